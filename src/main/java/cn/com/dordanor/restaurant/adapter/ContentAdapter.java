/*
 * Shows recommended goods as picture-and-name cells sized to a third of the usable screen width.
 * Tapping a cell opens GoodsDetailActivity with the goods id as "gid" and its picture URL as
 * "pic".
 */
package cn.com.dordanor.restaurant.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.FreshRecommendModel;
import cn.com.dordanor.restaurant.ui.GoodsDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class ContentAdapter extends BaseQuickAdapter<FreshRecommendModel.GoodsBean, BaseViewHolder> {
    @BindView(R.id.photo)
    SimpleDraweeView photo;
    @BindView(R.id.name)
    TextView name;

    public ContentAdapter() {
        super(R.layout.item_fresh_recommend_content, new ArrayList<>());
    }


    @Override
    protected void convert(BaseViewHolder helper, final FreshRecommendModel.GoodsBean item) {
        ButterKnife.bind(this, helper.getConvertView());
        // Example: with a screen 1080 px wide, width is 950, so each photo is 316 px wide (integer
        // division) and 336 px tall. The extra 20 px makes the photo slightly taller than it is
        // wide.
        int width = mContext.getResources().getDisplayMetrics().widthPixels-130;
        // The cast needs the photo's parent in item_fresh_recommend_content to be a LinearLayout;
        // with any other parent it throws ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) photo.getLayoutParams();
        linearParams.width = width / 3;
        linearParams.height=linearParams.width+20;
        photo.setLayoutParams(linearParams);
        photo.setImageURI(item.getPic());
        name.setText(item.getGname());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("gid", item.getId());
                intent.putExtra("pic", item.getPic());
                mContext.startActivity(intent);
            }
        });

    }
}
