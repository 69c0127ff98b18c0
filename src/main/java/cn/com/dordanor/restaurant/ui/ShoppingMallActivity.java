/*
 * Shows one shop's goods as a paged list that can be sorted, limited to a price range and reloaded
 * by pull-to-refresh or by load-more at the list's end. The shop id from the intent, the next page
 * number and the static min, max and orders values are the inputs of initPort, the only method
 * that sends the request. onRefresh resets the page to 1 and calls initPort. onLoadMoreRequested
 * calls initPort with the page left where the last successful load put it. The sort list, the
 * sales-first button and the result from FiltrateActivity each change a static value and then call
 * onRefresh, so every change starts again from page 1.
 */
package cn.com.dordanor.restaurant.ui;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.adapter.GoodsDetailSelectAdapter;
import cn.com.dordanor.restaurant.adapter.GuessYourLoveAdapter;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseActivity;
import cn.com.dordanor.restaurant.model.GoodsDetailSelectModel;
import cn.com.dordanor.restaurant.model.GuessLoveModel;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.utill.FusionCode;
import cn.com.dordanor.restaurant.utill.FusionField;
import cn.com.dordanor.restaurant.utill.Utils;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * A shop's goods (`id` extra = the shop), with a sort list, sales first, and the price range that
 * FiltrateActivity sets in min and max.
 */
public class ShoppingMallActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Static, so they outlive this activity and can be written from another screen before
     * onActivityResult triggers a reload; an empty value is left out of the request.
     */
    public static String min = "", max = "", orders = "";
    /**
     * Indexed by the sort row's position, so the order must match the four names added in init:
     * row 0 sends no orders parameter, row 2 sends "price1".
     */
    private static final String[] ORDERS = {"", "c_number", "price1", "price2"};
    private final GuessYourLoveAdapter adapter = new GuessYourLoveAdapter();
    private final GoodsDetailSelectAdapter sortAdapter = new GoodsDetailSelectAdapter();
    private SwipeRefreshLayout refresh;
    private View layout;
    /**
     * Next page to request: 1 after a refresh, raised by one after each successful page.
     */
    private int page = 1;

    @Override
    protected void initToolbar() {
        ((TextView) findViewById(R.id.title)).setText("店铺");
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_goods_detail_select;
    }

    @Override
    public void init() {
        // Clears the filter and sort left in the statics by an earlier visit, so a new screen
        // starts unfiltered.
        min = "";
        max = "";
        orders = "";
        refresh = (SwipeRefreshLayout) findViewById(R.id.refresh);
        layout = findViewById(R.id.layout);
        refresh.setOnRefreshListener(this);
        // R.id.miss has no case of its own in onClick, so a tap on it falls to the default branch
        // and hides the sort list.
        for (int id : new int[]{R.id.btn_back, R.id.list, R.id.sell_first, R.id.filtrate, R.id.miss}) {
            findViewById(id).setOnClickListener(this);
        }
        adapter.showIn((RecyclerView) findViewById(R.id.recyclerView), this);
        RecyclerView sortList = (RecyclerView) findViewById(R.id.recyclerView1);
        sortList.setLayoutManager(new LinearLayoutManager(mContext));
        sortList.setAdapter(sortAdapter);
        for (String name : new String[]{"综合排序", "评价优先", "价格由高到低", "价格由低到高"}) {
            // The list is empty only while the first name is added, so only "综合排序" starts out
            // selected.
            sortAdapter.getData().add(new GoodsDetailSelectModel(name, name, sortAdapter.getData().isEmpty()));
        }
        sortList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter a, View view, int position) {
                // Selects only the tapped row and clears every other row, so just one sort stays
                // highlighted.
                for (int i = 0; i < sortAdapter.getData().size(); i++) {
                    sortAdapter.getData().get(i).setClick(i == position);
                }
                sortAdapter.notifyDataSetChanged();
                ((TextView) findViewById(R.id.list)).setText(sortAdapter.getData().get(position).getName());
                layout.setVisibility(View.GONE);
                // For example, tapping "价格由高到低" (position 2) sets orders to "price1" and reloads
                // from page 1.
                orders = ORDERS[position];
                onRefresh();
            }
        });
        // Loads the first page as soon as the screen is set up.
        onRefresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.list:
                // Toggles the sort list between shown and gone.
                layout.setVisibility(layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.sell_first:
                // "buy_number" is not in ORDERS, so the highlighted sort row and the list button's
                // text stay as they were.
                orders = "buy_number";
                onRefresh();
                break;
            case R.id.filtrate:
                startActivityForResult(new Intent(mContext, FiltrateActivity.class), 1);
                break;
            default:
                // Any other registered view, here R.id.miss, just closes the sort list.
                layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked; a result of 1 reloads page 1 with the min and max now held
        // in the statics, whatever the requestCode.
        if (resultCode == 1) {
            onRefresh();
        }
    }

    /**
     * Posts the shop id, page, filters and a check value, then either replaces the list (page 1)
     * or appends to it (later pages).
     */
    private void initPort() {
        String id = getIntent().getStringExtra("id");
        Map<String, String> map = new HashMap<>();
        map.put("uid", MyApplication.Companion.getUid());
        map.put("id", id);
        map.put("page", String.valueOf(page));
        // Empty filters are not sent at all, not even as empty strings.
        if (!TextUtils.isEmpty(min)) map.put("min", min);
        if (!TextUtils.isEmpty(max)) map.put("max", max);
        if (!TextUtils.isEmpty(orders)) map.put("orders", orders);
        // The check is the lowercase hex MD5 of the shop id followed by the app's salt; if the
        // "id" extra is missing, the string "null" is hashed.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(id + MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<List<GuessLoveModel>>>post(FusionField.SHOPPING_MALL).tag(this).params(map)
                .execute(new DialogCallback<NetEntity<List<GuessLoveModel>>>(this) {
                    @Override
                    public void onSuccess(NetEntity<List<GuessLoveModel>> entity, Call call, Response response) {
                        refresh.setEnabled(true);
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) {
                            // Page 1 replaces the list so a refresh drops the old rows; later
                            // pages are appended.
                            if (page == 1) {
                                adapter.setNewData(entity.getData());
                            } else {
                                adapter.addData(entity.getData());
                            }
                            // Advanced only on success, so a failed load-more asks for the same
                            // page again.
                            page++;
                            adapter.loadMoreComplete();
                        } else {
                            // A non-OK answer on page 1 still replaces the list with whatever data
                            // came back, so stale rows from an earlier filter are not left
                            // showing.
                            if (page == 1) {
                                adapter.setNewData(entity.getData());
                            }
                            // Any non-OK answer stops further load-more requests until the next
                            // refresh.
                            adapter.loadMoreEnd();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is cleared at once instead of when the response arrives.
        refresh.setRefreshing(false);
        page = 1;
        initPort();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while a load-more is running; onSuccess turns it back on,
        // so a refresh cannot reset the page in the middle of an append.
        refresh.setEnabled(false);
        initPort();
    }

    @Override
    protected void onDestroy() {
        Utils.delete(this, "list1", null);
        super.onDestroy();
    }
}
