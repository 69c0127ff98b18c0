/*
 * Shows one category name per row and highlights the item whose isCheck flag is set: a bg
 * background with yellow text, otherwise white with black text.
 */
package cn.com.dordanor.restaurant.adapter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.GoodsOnePlusModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class ClassifyAdapter extends BaseQuickAdapter<GoodsOnePlusModel, BaseViewHolder> {
    @BindView(R.id.Name)
    TextView Name;

    public ClassifyAdapter() {
        super(R.layout.item_classify, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsOnePlusModel item) {
        ButterKnife.bind(this, helper.getConvertView());
        Name.setText(item.getTname());
        // Both branches set both colours, so a recycled row never keeps the highlight of the row
        // it showed before.
        if (item.isCheck()) {
            Name.setBackgroundColor(mContext.getResources().getColor(R.color.bg));
            Name.setTextColor(mContext.getResources().getColor(R.color.yellow));
        } else {
            Name.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            Name.setTextColor(mContext.getResources().getColor(R.color.text_black_color));
        }
    }

}
