/*
 * Shows selectable options on a product detail screen, using the same row layout as
 * FiltrateAdapter. The option whose isClick is true gets the right-hand icon and orange text; the
 * rest get a hidden icon and black text.
 */
package cn.com.dordanor.restaurant.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.GoodsDetailSelectModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class GoodsDetailSelectAdapter extends BaseQuickAdapter<GoodsDetailSelectModel,BaseViewHolder> {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.icon_right)
    ImageView iconRight;

    public GoodsDetailSelectAdapter() {
        super(R.layout.item_goods_detail_select, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailSelectModel item) {
        // The shared fields are pointed at this row's views before they are written.
        ButterKnife.bind(this,helper.getConvertView());
        name.setText(item.getName());
        // Both branches set the icon and the colour, since a recycled row keeps whatever the
        // previous item left.
        if (item.isClick()){
            iconRight.setVisibility(View.VISIBLE);
            name.setTextColor(ContextCompat.getColor(mContext,R.color.orage));
        }else {
            iconRight.setVisibility(View.GONE);
            name.setTextColor(ContextCompat.getColor(mContext,R.color.text_black_color));
        }
    }
}
