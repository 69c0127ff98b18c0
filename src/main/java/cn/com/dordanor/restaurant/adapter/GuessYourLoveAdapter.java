/*
 * Fills grid cells with a suggested goods' picture, name and price, and wires a RecyclerView for
 * two-column paging and taps. The adapter begins with an empty list that the base adapter fills;
 * showIn attaches it, installs the footer and load-more listener, and adds the tap handler.
 */
package cn.com.dordanor.restaurant.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.GuessLoveModel;
import cn.com.dordanor.restaurant.ui.GoodsDetailActivity;
import cn.com.dordanor.restaurant.view.CustomLoadMoreView;

/**
 * A grid cell of a suggested goods: picture, name and price.
 */
public class GuessYourLoveAdapter extends BaseQuickAdapter<GuessLoveModel, BaseViewHolder> {

    public GuessYourLoveAdapter() {
        // A mutable ArrayList, so the base adapter can later add items to it.
        super(R.layout.item_guess_love, new ArrayList<GuessLoveModel>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessLoveModel item) {
        ((SimpleDraweeView) helper.getConvertView().findViewById(R.id.pic)).setImageURI(item.getPic());
        helper.setText(R.id.name, item.getGname());
        // For example, price "12.5" shows as ￥12.5, and a null price shows as ￥null.
        helper.setText(R.id.price, String.format("￥%s", item.getPrice()));
    }

    /**
     * Shows the goods in recyclerView as a two-column grid whose load-more row asks listener for the
     * next page; a tapped goods opens its product screen.
     */
    public void showIn(final RecyclerView recyclerView, RequestLoadMoreListener listener) {
        // Items 0 and 1 share the first row, and items 2 and 3 share the second.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(this);
        setOnLoadMoreListener(listener, recyclerView);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Context context = recyclerView.getContext();
                // position indexes getData() directly, and the goods id goes out as the "gid"
                // extra.
                context.startActivity(new Intent(context, GoodsDetailActivity.class).putExtra("gid", getData().get(position).getId()));
            }
        });
    }
}
