package cn.com.dordanor.restaurant.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.CityModel;
import cn.com.dordanor.restaurant.ui.CityActivity;
import cn.com.dordanor.restaurant.utill.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * The same adapter class is reused for nested city lists, one level per row that has children.
 */
public class CityAdapter extends BaseQuickAdapter<CityModel, BaseViewHolder> {
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public CityAdapter() {
        super(R.layout.item_city, new ArrayList<>());
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CityModel item) {
        ButterKnife.bind(this, helper.itemView);
        // Rows with children get a grey header and a nested list of the same adapter type.
        if (item.getCitys() != null && item.getCitys().size() > 0) {

            city.setBackgroundColor(ContextCompat.getColor(mContext, R.color.MaterialGrey200));
            CityAdapter cityAdapter = new CityAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The divider is added on the first convert only (the tag marks it), so a recycled
            // row's list keeps a single one.
            if (recyclerView.getTag() == null) {
                recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 5, ContextCompat.getColor(mContext, R.color.bg)));
                recyclerView.setTag(Boolean.TRUE);
            }
            cityAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            recyclerView.setAdapter(cityAdapter);
            cityAdapter.setNewData(item.getCitys());
        } else {
            // A recycled holder may still show another row's grey header and nested list.
            city.setBackgroundResource(0);
            recyclerView.setAdapter(null);
        }
        city.setText(item.getTname());

        // Only a non-empty child list or a null one makes the row clickable; an empty list leaves
        // no listener, and a recycled row's old one is cleared.
        if (item.getCitys() == null || item.getCitys().size() > 0) {
            city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CityActivity) mContext).addCity(getData().get(helper.getAdapterPosition()));
                }
            });
        } else {
            city.setOnClickListener(null);
        }

    }
}
