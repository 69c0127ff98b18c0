/*
 * Shows comments on a product: the avatar, user name, text, product name and star rating, plus a
 * nested three-column grid of the comment's pictures backed by GoodsDetailGoodsPicAdapter. The
 * grid is hidden on every bind and shown again only when the first picture has a non-empty path.
 */
package cn.com.dordanor.restaurant.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.GoodsDetailGoodsModel;
import cn.com.dordanor.restaurant.view.CustomLoadMoreView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class GoodsDetailGoodsAdapter extends BaseQuickAdapter<GoodsDetailGoodsModel.CommentBean,BaseViewHolder>{

    private GoodsDetailGoodsPicAdapter goodsDetailGoodsPicAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_head_img)
    SimpleDraweeView ivHeadImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.good_name)
    TextView goodName;
    @BindView(R.id.ratingBar)
    XLHRatingBar ratingBar;

    public GoodsDetailGoodsAdapter() {
        super(R.layout.item_goods_pingjia, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailGoodsModel.CommentBean item) {
        // Rebinding points the shared view fields at this row before any of them is written.
        ButterKnife.bind(this,helper.getConvertView());
        ivHeadImg.setImageURI(item.getU_pic());
        content.setText(item.getComment());
        name.setText(item.getUser());
        goodName.setText(item.getGname());
        // Points must be an integer string. For example, "4" selects four stars, while a
        // non-numeric or null value throws NumberFormatException.
        ratingBar.setCountSelected(Integer.parseInt(item.getPoints()));
        // Hiding the grid first keeps a recycled row from showing an earlier comment's grid.
        recyclerView.setVisibility(View.GONE);

        // A new nested adapter is made on each bind, so this field refers only to the grid of the
        // row bound most recently.
        goodsDetailGoodsPicAdapter = new GoodsDetailGoodsPicAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(gridLayoutManager);//创建并设置Adapter
        goodsDetailGoodsPicAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//单独设置加载动画
        goodsDetailGoodsPicAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(goodsDetailGoodsPicAdapter);
        goodsDetailGoodsPicAdapter.setNewData(item.getPics());

        // only show the picture grid when there is a non-empty picture
        if (item.getPics().size() != 0 ) {
           // Only the first entry is checked: pics [""] keep the grid hidden, while ["a.jpg"] show
           // it.
           if (!item.getPics().get(0).getPic().equals(""))
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
