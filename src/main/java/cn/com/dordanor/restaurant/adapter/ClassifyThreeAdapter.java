/*
 * Shows one goods entry per cell, with its picture and name. Tapping the cell opens
 * GoodsDetailSelectActivity with the entry's id as "gid" and its name as "name".
 * ClassifyTwoAdapter creates one of these for each row and lays the cells out three to a line.
 */
package cn.com.dordanor.restaurant.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.GoodsTwoPlusModel;
import cn.com.dordanor.restaurant.ui.GoodsDetailSelectActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class ClassifyThreeAdapter extends BaseQuickAdapter<GoodsTwoPlusModel.Data1Bean, BaseViewHolder> {
    @BindView(R.id.photo)
    SimpleDraweeView photo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.layout)
    LinearLayout layout;

    public ClassifyThreeAdapter() {
        super(R.layout.item_classify_three, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsTwoPlusModel.Data1Bean item) {
        ButterKnife.bind(this, helper.getConvertView());
        photo.setImageURI(item.getPic());
        name.setText(item.getTname());
        // The listener keeps the final item, not the shared view fields, so each cell opens its
        // own entry even after the fields are rebound to other rows.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsDetailSelectActivity.class);
                intent.putExtra("gid", item.getId());
                intent.putExtra("name", item.getTname());
                mContext.startActivity(intent);
            }
        });
    }
}
