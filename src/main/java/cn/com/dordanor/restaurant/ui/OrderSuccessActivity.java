/*
 * Confirms a submitted order. It shows the order price in a header above a two-column grid of
 * recommended items. The grid loads page by page from the server with pull-to-refresh and
 * load-more. init reads the price and order id extras, builds the adapter and header holder, then
 * requests page 1. One request method, initPort, serves both refresh and load-more. The shared
 * page and refreshState fields decide whether the results replace or extend the list.
 */
package cn.com.dordanor.restaurant.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.adapter.GuessYourLoveAdapter;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseActivity;
import cn.com.dordanor.restaurant.model.GuessLoveModel;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.utill.Constants;
import cn.com.dordanor.restaurant.utill.FusionCode;
import cn.com.dordanor.restaurant.view.CustomLoadMoreView;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements both the swipe-refresh callback and the adapter's load-more callback. Both end in
 * initPort.
 */
public class OrderSuccessActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_friend)
    TextView addFriend;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Created in initData. Anything that uses it must run after initData.
     */
    private ViewHolder headerHolder;

    private String price;
    private String oid;

    @Override
    public int setInflateId() {
        return R.layout.activity_order_success;
    }

    @Override
    protected void initToolbar() {
        title.setText("订单提交成功");
        title.setTextSize(18);

    }

    @Override
    public void init() {
        super.init();

        price = getIntent().getStringExtra("price");
        oid = getIntent().getStringExtra("oid");
        // initData has to run first: it creates headerHolder, which the price line below uses.
        initData();

        initPort();
        // Displays the price extra. A missing extra shows "￥null".
        headerHolder.orderPrice.setText(String.format("￥%s", price));

    }

    private GuessYourLoveAdapter guessYourLoveAdapter;

    private void initData() {
        guessYourLoveAdapter = new GuessYourLoveAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(layoutManager);
        View view = LayoutInflater.from(mContext).inflate(R.layout.heard_order, null);
        headerHolder = new ViewHolder(view, OrderSuccessActivity.this);
        guessYourLoveAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        guessYourLoveAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The inflated header becomes the first adapter row, above the recommendation grid.
        guessYourLoveAdapter.addHeaderView(view);
        recyclerView.setAdapter(guessYourLoveAdapter);
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
        // user scrolls near the end.
        guessYourLoveAdapter.setOnLoadMoreListener(this, recyclerView);

        refresh.setOnRefreshListener(this);

    }

    /**
     * Next page to request. It starts at 1, rises by one after each successful load, and onRefresh
     * resets it to 1.
     */
    private int page = 1;
    /**
     * Chooses whether a successful reply replaces the list (refresh) or appends to it (load-more).
     */
    public int refreshState = Constants.RefreshState.STATE_REFRESH;

    private void initPort() {
        Map params = new HashMap();
        params.put("oid", oid);
        params.put("page", String.valueOf(page));
        // Unlike the payment requests, this check value is the lowercase MD5 of the salt alone.
        params.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<List<GuessLoveModel>>>post("https://www.restaurant-api.example/app.php/home/Orders/interest")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<NetEntity<List<GuessLoveModel>>>(this) {
                    @Override
                    public void onSuccess(NetEntity<List<GuessLoveModel>> listNetEntity, Call call, Response response) {
                        // Re-enables swipe-refresh, which load-more turned off, and stops any
                        // spinner.
                        refresh.setEnabled(true);
                        refresh.setRefreshing(false);
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == listNetEntity.getCode()) {
                            // In refresh mode the list is replaced; otherwise results are
                            // appended. For example, page 1 after a refresh sets the data, and
                            // page 2 from load-more adds to it.
                            if (refreshState == Constants.RefreshState.STATE_REFRESH) {
                                guessYourLoveAdapter.setNewData(listNetEntity.getData());
                            } else {
                                guessYourLoveAdapter.addData(listNetEntity.getData());
                            }
                            // The page only advances on success. A failed load retries the same
                            // page next time.
                            page++;
                            guessYourLoveAdapter.loadMoreComplete();
                        } else if (FusionCode.HttpResultCode.EMPTY_ERROR == listNetEntity.getCode()) {
                            // EMPTY_ERROR still replaces the list on refresh, so an empty first
                            // page clears stale items.
                            if (refreshState == Constants.RefreshState.STATE_REFRESH) {
                                guessYourLoveAdapter.setNewData(listNetEntity.getData());
                            }
                            // Tells the adapter that no more pages exist, which stops further
                            // load-more calls.
                            guessYourLoveAdapter.loadMoreEnd();
                        } else {
                            // Any other code marks the load as failed so the adapter can offer a
                            // retry.
                            guessYourLoveAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On a network error, the load-more state is failed and swipe-refresh is
                        // re-enabled, as in the success path.
                        guessYourLoveAdapter.loadMoreFail();
                        refresh.setEnabled(true);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Hides the swipe spinner right away instead of waiting for the reply.
        refresh.setRefreshing(false);
        refreshState = Constants.RefreshState.STATE_REFRESH;
        // Restarts paging from the first page. Together with STATE_REFRESH, this makes the reply
        // replace the list.
        page = 1;
        initPort();
    }

    @Override
    public void onLoadMoreRequested() {
        // Turning off swipe-refresh during a load-more keeps a refresh from resetting page while
        // the request is in flight. The reply callbacks turn it back on.
        refresh.setEnabled(false);
        refreshState = Constants.RefreshState.STATE_LOAD_MORE;
        initPort();
    }

    @OnClick({R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /**
     * Holds the header's views and handles its two buttons. It keeps the activity so it can finish
     * it or start another one.
     */
    static class ViewHolder {
        private Activity activity;

        ViewHolder(View view, Activity activity) {
            // Binds this holder's fields against the inflated header view, not the activity
            // window.
            ButterKnife.bind(this, view);
            this.activity = activity;
        }

        @BindView(R.id.btn_back_to_home)
        Button btnBackToHome;
        @BindView(R.id.btn_see_order)
        Button btnSeeOrder;
        @BindView(R.id.order_price)
        TextView orderPrice;

        @OnClick({R.id.btn_back_to_home, R.id.btn_see_order})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.btn_back_to_home:
                    // "Back to home" only closes this screen.
                    activity.finish();
                    break;
                case R.id.btn_see_order:
                    Intent intent = new Intent(activity, MyOrderActivity.class);
                    // Opens the order list with type "1", then closes this screen.
                    intent.putExtra("type", "1");
                    activity.startActivity(intent);
                    activity.finish();
                    break;
            }
        }
    }
}
