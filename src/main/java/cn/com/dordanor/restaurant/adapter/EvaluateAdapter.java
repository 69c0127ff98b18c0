/*
 * Shows one review per row with the reviewer's avatar and name, the star count, the comment, the
 * goods name and two times. Reviews marked "0" for anonymity have the name masked. Any attached
 * pictures go into a nested three-column grid backed by a new PicAdapter, and the grid is shown
 * only when the first picture has a URL.
 */
package cn.com.dordanor.restaurant.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.GoodsEvaluateModel;
import cn.com.dordanor.restaurant.view.CustomLoadMoreView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class EvaluateAdapter extends BaseQuickAdapter<GoodsEvaluateModel, BaseViewHolder> {

    @BindView(R.id.iv_head_img)
    SimpleDraweeView ivHeadImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.ratingBar)
    XLHRatingBar ratingBar;
    @BindView(R.id.dateTime)
    TextView dateTime;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.goodName)
    TextView goodName;
    @BindView(R.id.buy_time)
    TextView buyTime;
    /**
     * Refers only to the picture adapter of the row converted last; each convert replaces it.
     */
    private PicAdapter adapter;

    public EvaluateAdapter() {
        super(R.layout.item_evaluate, new ArrayList<>());
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsEvaluateModel item) {
        ButterKnife.bind(this, helper.getConvertView());
        ivHeadImg.setImageURI(item.getU_pic());
        name.setText(item.getUser());
        dateTime.setText(item.getTime());
        content.setText(item.getComment());
        // getPoints() must hold a plain integer string such as "4"; any other text makes parseInt
        // throw NumberFormatException.
        ratingBar.setCountSelected(Integer.parseInt(item.getPoints()));
        goodName.setText(item.getGname());
        buyTime.setText(item.getTime2());
        // Mask the first character of the user name
        if (item.getAnonymity().equals("0")) {
            // The name is read back from the TextView after it is set. For example, "Alice"
            // becomes "*lice", a one-letter name becomes "*", and an empty name stays empty.
            String realName = name.getText().toString();
            StringBuilder maskedName = new StringBuilder();
            for (int i = 0; i < realName.length(); i++) {
                char temp = realName.charAt(i);
                if (i == 0) {
                    maskedName.append('*');
                } else {
                    maskedName.append(temp);
                }
            }
            name.setText(maskedName.toString());
        }

        // The grid is hidden first so that a recycled row does not keep the previous review's
        // pictures visible.
        recyclerView.setVisibility(View.GONE);
        adapter = new PicAdapter();
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(manager);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getPics());
        // getPics() must not be null. Only the first picture's URL is checked, so a list whose
        // first entry has an empty URL keeps the whole grid hidden.
        if (item.getPics().size() != 0 && !item.getPics().get(0).getPic().equals("")) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
