/*
 * Shows each category as a heading over a three-column grid of its entries. The grid is backed by
 * a new ClassifyThreeAdapter filled from item.getList(). The tv_hot_list view opens
 * HotListActivity for that category, passing its id and name.
 */
package cn.com.dordanor.restaurant.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.GoodsTwoPlusModel;
import cn.com.dordanor.restaurant.ui.HotListActivity;
import cn.com.dordanor.restaurant.view.CustomLoadMoreView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class ClassifyTwoAdapter extends BaseQuickAdapter<GoodsTwoPlusModel, BaseViewHolder> {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.tv_hot_list)
    TextView tvHotList;
    /**
     * Holds only the grid adapter of the row converted last, because every convert replaces it.
     */
    private ClassifyThreeAdapter adapter;

    public ClassifyTwoAdapter() {
        super(R.layout.item_classify_two, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsTwoPlusModel item) {
        ButterKnife.bind(this, helper.getConvertView());
        name.setText(item.getTname());

        // A new adapter and layout manager for each convert mean a recycled row shows only the
        // current category's entries.
        adapter = new ClassifyThreeAdapter();
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(manager);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getList());

        // The click extras come from the captured item, so the link opens the category this row
        // was last bound to.
        tvHotList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HotListActivity.class);
                intent.putExtra("gid", item.getId());
                intent.putExtra("name", item.getTname());
                mContext.startActivity(intent);
            }
        });

    }
}
