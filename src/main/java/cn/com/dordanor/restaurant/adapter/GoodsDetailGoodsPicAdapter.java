/*
 * Shows each picture of a product comment in a single image view, loaded by Glide from the
 * picture's pic value. GoodsDetailGoodsAdapter uses it for its nested grid.
 */
package cn.com.dordanor.restaurant.adapter;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.GoodsDetailGoodsModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class GoodsDetailGoodsPicAdapter extends BaseQuickAdapter<GoodsDetailGoodsModel.CommentBean.PicsBean,BaseViewHolder>{

    @BindView(R.id.photo)
    ImageView photo;

    public GoodsDetailGoodsPicAdapter() {
        super(R.layout.item_pic, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailGoodsModel.CommentBean.PicsBean item) {
        ButterKnife.bind(this,helper.getConvertView());
        // The photo field was just pointed at this tile, so each load goes into the tile being
        // bound.
        Glide.with(mContext)
                .load(item.getPic())
                .into(photo);
    }
}
