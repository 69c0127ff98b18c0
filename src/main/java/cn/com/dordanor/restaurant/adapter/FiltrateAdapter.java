/*
 * Shows filter options as a list. Options whose isClick is true get the right-hand icon and orange
 * text; the others get a hidden icon and black text.
 */
package cn.com.dordanor.restaurant.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.FiltrateModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class FiltrateAdapter extends BaseQuickAdapter<FiltrateModel,BaseViewHolder>{

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.icon_right)
    ImageView iconRight;

    public FiltrateAdapter() {
        super(R.layout.item_goods_detail_select, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, FiltrateModel item) {
        // The fields are shared by all rows, so they are pointed at this row's views on each bind.
        ButterKnife.bind(this,helper.getConvertView());
        name.setText(item.getName());
        // Both branches set both views, because a recycled row still shows the last item's state.
        if (item.isClick()){
            iconRight.setVisibility(View.VISIBLE);
            name.setTextColor(ContextCompat.getColor(mContext,R.color.orage));
        }else {
            iconRight.setVisibility(View.GONE);
            name.setTextColor(ContextCompat.getColor(mContext,R.color.text_black_color));
        }
    }
}
