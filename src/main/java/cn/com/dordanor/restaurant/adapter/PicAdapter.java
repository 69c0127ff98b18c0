/*
 * Shows a list of evaluation pictures, one item_pics row per PicsBean. On each convert it binds
 * the photo field to the row's view and loads the bean's picture URI into it.
 */
package cn.com.dordanor.restaurant.adapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.GoodsEvaluateModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class PicAdapter extends BaseQuickAdapter<GoodsEvaluateModel.PicsBean, BaseViewHolder> {
    @BindView(R.id.photo)
    SimpleDraweeView photo;

    public PicAdapter() {
        super(R.layout.item_pics, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsEvaluateModel.PicsBean item) {
        // Points the shared photo field at this row's view before it is used, since otherwise the
        // field holds the last row bound.
        ButterKnife.bind(this, baseViewHolder.itemView);
        photo.setImageURI(item.getPic());
    }
}
