/*
 * Shows the user's own reviews in a paged list with pull-to-refresh and load-more on scroll.
 * onRefresh and onLoadMoreRequested both lead to initPort, which posts uid, page and requestCheck.
 * The shared fields page and refreshState tell the response handler whether to replace the list or
 * append to it. page goes back to 1 on refresh and rises only after a page loads successfully, so
 * a failed load asks for the same page again. Pull-to-refresh is switched off while more items
 * load and switched back on when the response or error arrives.
 */
package cn.com.dordanor.restaurant.ui;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.adapter.MyEvaluateAdapter;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseActivity;
import cn.com.dordanor.restaurant.model.MyEvaluateModel;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.utill.Constants;
import cn.com.dordanor.restaurant.utill.FusionCode;
import cn.com.dordanor.restaurant.utill.RecycleViewDivider;
import cn.com.dordanor.restaurant.view.CustomLoadMoreView;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MyEvaluateActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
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
    private MyEvaluateAdapter mAdapter;
    /**
     * Number of the next page to request; it starts at 1 and onRefresh sets it back to 1.
     */
    private int page = 1;
    /**
     * Set before every initPort call; STATE_REFRESH makes the handler replace the data and
     * STATE_LOAD_MORE makes it append.
     */
    public int refreshState = Constants.RefreshState.STATE_REFRESH;

    @Override
    protected void initToolbar() {
        title.setText("我的评价");
        title.setTextSize(18);
    }

    @Override
    public void init() {
        super.init();
        initData();
        // The first load goes through the refresh path, so page 1 replaces the adapter's empty
        // data.
        onRefresh();
    }

    private void initData() {
        mAdapter = new MyEvaluateAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Draws a 5-unit divider in the bg colour between rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 5, ContextCompat.getColor(mContext, R.color.bg)));
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        refresh.setOnRefreshListener(this);
        recyclerView.setAdapter(mAdapter);
    }


    @OnClick({R.id.btn_back})
    public void onClick() {
        finish();
    }

    private void initPort() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", MyApplication.Companion.getUid());
        map.put("page", String.valueOf(page));
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.Companion.getUid() + MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<List<MyEvaluateModel>>>post("https://www.restaurant-app.example/app.php/home/User/comments")
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<List<MyEvaluateModel>>>(this) {
                    @Override
                    public void onSuccess(NetEntity<List<MyEvaluateModel>> entity, Call call, Response response) {
                        // Turns refresh back on after onLoadMoreRequested turned it off.
                        refresh.setEnabled(true);
                        refresh.setRefreshing(false);
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) {
                            if (MyEvaluateActivity.this.refreshState == Constants.RefreshState.STATE_REFRESH) {
                                mAdapter.setNewData(entity.getData());
                            } else {
                                mAdapter.addData(entity.getData());
                            }
                            // After page 1 loads, page becomes 2, so the next load-more asks for
                            // page 2; the empty and failure branches leave page unchanged.
                            page++;
                            mAdapter.loadMoreComplete();
                        } else if (FusionCode.HttpResultCode.EMPTY_ERROR == entity.getCode()) {
                            // 100: no more pages
                            if (MyEvaluateActivity.this.refreshState == Constants.RefreshState.STATE_REFRESH) {
                                // On a refresh with nothing to show, the server's data replaces
                                // the old list so stale reviews are not left showing.
                                mAdapter.setNewData(entity.getData());
                            }
                            // Tells the adapter there is no more data, so it stops asking for
                            // further pages.
                            mAdapter.loadMoreEnd();
                        } else {
                            // Any other code marks the load as failed so the footer can offer a
                            // retry of the same page.
                            mAdapter.loadMoreFail();
                        }
                    }

                    /**
                     * 请求网络失败后调用
                     */
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The failure is passed to the adapter and refresh is turned back on, as
                        // on the success path.
                        mAdapter.loadMoreFail();
                        refresh.setEnabled(true);
                    }
                });
    }


    @Override
    public void onRefresh() {
        // The swipe spinner is cleared at once instead of waiting for the response.
        refresh.setRefreshing(false);
        this.page = 1;
        this.refreshState = Constants.RefreshState.STATE_REFRESH;
        initPort();
    }

    @Override
    public void onLoadMoreRequested() {
        // Stops a pull-to-refresh from resetting page and refreshState while a page request is in
        // flight; both callbacks turn it back on.
        refresh.setEnabled(false);
        this.refreshState = Constants.RefreshState.STATE_LOAD_MORE;
        initPort();
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_my_evaluate;
    }
}
