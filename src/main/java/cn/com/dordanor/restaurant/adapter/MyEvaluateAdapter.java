/*
 * Shows each evaluated order as a row with the shop name and a nested vertical list of that
 * order's comments, each rendered by MyEvaluateDetailAdapter.
 */
package cn.com.dordanor.restaurant.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.MyEvaluateModel;

/**
 * One row per evaluated order: the shop's name and its evaluated goods.
 */
public class MyEvaluateAdapter extends BaseQuickAdapter<MyEvaluateModel, BaseViewHolder> {

    public MyEvaluateAdapter() {
        super(R.layout.item_my_evaluate, new ArrayList<MyEvaluateModel>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MyEvaluateModel item) {
        helper.setText(R.id.name, item.getSname());
        // The inner list is rebuilt on every bind with a fresh layout manager and adapter, so a
        // recycled row never keeps the previous order's comments.
        RecyclerView recyclerView = (RecyclerView) helper.getConvertView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MyEvaluateDetailAdapter adapter = new MyEvaluateDetailAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getComments());
    }
}
