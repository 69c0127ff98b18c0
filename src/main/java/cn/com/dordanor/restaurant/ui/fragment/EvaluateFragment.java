/*
 * Shows the comments of one product in a paged list with pull-to-refresh, plus a count label for
 * each comment category. The product is identified by the "gid" extra of the hosting activity.
 * initView reads gid, sets up the list, loads the counts once and starts the first page. page,
 * refreshState and ptype are shared by the refresh, load-more and tab-click paths and by the
 * response callback: onRefresh restarts at page 1 and replaces the list, while onLoadMoreRequested
 * asks for the next page and appends it. A tab click sets ptype, refreshes, and recolours the five
 * tabs so only the chosen one is red.
 */
package cn.com.dordanor.restaurant.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.adapter.EvaluateAdapter;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseFragment;
import cn.com.dordanor.restaurant.model.GoodsEvaluateModel;
import cn.com.dordanor.restaurant.model.GoodsEvaluateNumModel;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.net.JsonCallback;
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

/**
 * Acts as both its own refresh listener and its own load-more listener, so both gestures lead into
 * initPort through onRefresh and onLoadMoreRequested.
 */
public class EvaluateFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.all_evaluate)
    TextView allEvaluate;
    @BindView(R.id.good_evaluate)
    TextView goodEvaluate;
    @BindView(R.id.mid_evaluate)
    TextView midEvaluate;
    @BindView(R.id.bad_evaluate)
    TextView badEvaluate;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.all_laoyut)
    LinearLayout allLaoyut;
    @BindView(R.id.good_laoyut)
    LinearLayout goodLaoyut;
    @BindView(R.id.mid_laoyut)
    LinearLayout midLaoyut;
    @BindView(R.id.bad_laoyut)
    LinearLayout badLaoyut;
    @BindView(R.id.pic_laoyut)
    LinearLayout picLaoyut;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.show_pic)
    TextView showPic;

    private EvaluateAdapter mAdapter;
    private String gid;
    /**
     * Number of the next page to request: onRefresh resets it to 1, and each successful page
     * response adds 1.
     */
    private int page = 1;
    /**
     * STATE_REFRESH makes the next response replace the list; STATE_LOAD_MORE makes it append.
     */
    public int refreshState = Constants.RefreshState.STATE_REFRESH;
    /**
     * Category filter sent with every page request, 0 to 4, set by onClick from the tapped tab; 0
     * belongs to the all tab.
     */
    private int ptype = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only on the first call and reuses the cached rootView after that; binding runs
        // each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_evaluate, container, false);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initView() {
        // gid must be read first, because initNum and onRefresh both send it. initData must also
        // run before onRefresh, whose callback uses mAdapter and refresh.
        gid = getActivity().getIntent().getStringExtra("gid");
        initData();
        initNum();
        onRefresh();
    }

    private void initData() {
        mAdapter = new EvaluateAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 5, ContextCompat.getColor(getContext(), R.color.bg)));
        //给recyclerView设置动画效果
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        refresh.setOnRefreshListener(this);
        //关联recyclerView和adapter
        recyclerView.setAdapter(mAdapter);
    }

    private void initPort() {
        Map<String, String> params = new HashMap<>();
        params.put("gid", gid);
        params.put("page", String.valueOf(page));
        params.put("ptype", String.valueOf(ptype));
        // Only gid goes into the digest; page and ptype are sent as parameters but are not part of
        // requestCheck.
        String encryptMD5ToString = EncryptUtils.encryptMD5ToString(gid + MyApplication.Companion.getSalt());
        params.put("requestCheck", encryptMD5ToString.toLowerCase());
        OkGo.post("https://www.shop-server.example/app.php/home/Goods/gcomment")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<NetEntity<List<GoodsEvaluateModel>>>() {
                    @Override
                    public void onSuccess(NetEntity<List<GoodsEvaluateModel>> listNetEntity, Call call, Response response) {
                        // Pull-to-refresh is enabled again here because onLoadMoreRequested turned
                        // it off while the page loaded.
                        refresh.setEnabled(true);
                        refresh.setRefreshing(false);
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == listNetEntity.getCode()) {
                            if (refreshState == Constants.RefreshState.STATE_REFRESH) {
                                mAdapter.setNewData(listNetEntity.getData());
                            } else {
                                mAdapter.addData(listNetEntity.getData());
                            }
                            // Only an OK page advances page. After a refresh returns page 1, page
                            // becomes 2; the next load more then requests page 2 and leaves page
                            // at 3.
                            page++;
                            mAdapter.loadMoreComplete();
                        } else if (FusionCode.HttpResultCode.EMPTY_ERROR == listNetEntity.getCode()) {
                            if (refreshState == Constants.RefreshState.STATE_REFRESH) {
                                mAdapter.setNewData(listNetEntity.getData());
                            }
                            mAdapter.loadMoreEnd();
                        } else {
                            // Any other code marks the load as failed and keeps page, so the next
                            // attempt asks for the same page again.
                            mAdapter.loadMoreFail();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On a request error the same failure state is shown, and pull-to-refresh
                        // is enabled again.
                        mAdapter.loadMoreFail();
                        refresh.setEnabled(true);
                    }
                });
    }

    /**
     * Fetches the five category counts for gid, called only from initView; tab clicks and
     * refreshes do not call it, so the counts stay as first loaded.
     */
    private void initNum() {
        Map<String, String> params = new HashMap<>();
        params.put("gid", gid);
        String encryptMD5ToString = EncryptUtils.encryptMD5ToString(gid + MyApplication.Companion.getSalt());
        params.put("requestCheck", encryptMD5ToString.toLowerCase());
        OkGo.post("https://www.shop-server.example/app.php/home/Goods/c_count")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<NetEntity<GoodsEvaluateNumModel>>(getActivity()) {

                    @Override
                    public void onSuccess(NetEntity<GoodsEvaluateNumModel> goodsEvaluateNumModelNetEntity, Call call, Response response) {
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == goodsEvaluateNumModelNetEntity.getCode()) {
                            // Fills the labels in this order: count to all, count1 to good, count2
                            // to middle, count3 to bad, and count4 to the picture label.
                            allEvaluate.setText(goodsEvaluateNumModelNetEntity.getData().getCount());
                            goodEvaluate.setText(goodsEvaluateNumModelNetEntity.getData().getCount1());
                            midEvaluate.setText(goodsEvaluateNumModelNetEntity.getData().getCount2());
                            badEvaluate.setText(goodsEvaluateNumModelNetEntity.getData().getCount3());
                            showPic.setText(goodsEvaluateNumModelNetEntity.getData().getCount4());
                        }
                    }
                });
    }


    @Override
    public void onRefresh() {
        // Hides the spinner at once; the list is replaced only when the response arrives. page and
        // refreshState are set before initPort because it reads both.
        refresh.setRefreshing(false);
        page = 1;
        refreshState = Constants.RefreshState.STATE_REFRESH;
        initPort();
    }

    @Override
    public void onLoadMoreRequested() {
        // Disabling pull-to-refresh stops a refresh from changing refreshState and page while this
        // page loads; the success and error callbacks enable it again. page is not changed here
        // because it already holds the next number.
        refresh.setEnabled(false);
        refreshState = Constants.RefreshState.STATE_LOAD_MORE;
        initPort();
    }

    @OnClick({R.id.all_laoyut, R.id.good_laoyut, R.id.mid_laoyut, R.id.bad_laoyut, R.id.pic_laoyut})
    public void onClick(View view) {
        // Each case sets ptype before onRefresh, because initPort reads ptype when it builds the
        // request. For example, tapping bad_laoyut sends ptype 3 for page 1, turns textView4 and
        // badEvaluate red, and turns the other eight labels gray.
        switch (view.getId()) {
            case R.id.all_laoyut:
                ptype = 0;
                onRefresh();
                textView1.setTextColor(getResources().getColor(R.color.red));
                allEvaluate.setTextColor(getResources().getColor(R.color.red));
                textView2.setTextColor(getResources().getColor(R.color.txt_gray));
                goodEvaluate.setTextColor(getResources().getColor(R.color.txt_gray));
                textView3.setTextColor(getResources().getColor(R.color.txt_gray));
                midEvaluate.setTextColor(getResources().getColor(R.color.txt_gray));
                textView4.setTextColor(getResources().getColor(R.color.txt_gray));
                badEvaluate.setTextColor(getResources().getColor(R.color.txt_gray));
                textView5.setTextColor(getResources().getColor(R.color.txt_gray));
                showPic.setTextColor(getResources().getColor(R.color.txt_gray));
                break;
            // Good tab: ptype 1; its label textView2 and count goodEvaluate turn red.
            case R.id.good_laoyut:
                ptype = 1;
                onRefresh();
                textView1.setTextColor(getResources().getColor(R.color.txt_gray));
                allEvaluate.setTextColor(getResources().getColor(R.color.txt_gray));
                textView2.setTextColor(getResources().getColor(R.color.red));
                goodEvaluate.setTextColor(getResources().getColor(R.color.red));
                textView3.setTextColor(getResources().getColor(R.color.txt_gray));
                midEvaluate.setTextColor(getResources().getColor(R.color.txt_gray));
                textView4.setTextColor(getResources().getColor(R.color.txt_gray));
                badEvaluate.setTextColor(getResources().getColor(R.color.txt_gray));
                textView5.setTextColor(getResources().getColor(R.color.txt_gray));
                showPic.setTextColor(getResources().getColor(R.color.txt_gray));
                break;
            // Middle tab: ptype 2; textView3 and midEvaluate turn red.
            case R.id.mid_laoyut:
                ptype = 2;
                onRefresh();
                textView1.setTextColor(getResources().getColor(R.color.txt_gray));
                allEvaluate.setTextColor(getResources().getColor(R.color.txt_gray));
                textView2.setTextColor(getResources().getColor(R.color.txt_gray));
                goodEvaluate.setTextColor(getResources().getColor(R.color.txt_gray));
                textView3.setTextColor(getResources().getColor(R.color.red));
                midEvaluate.setTextColor(getResources().getColor(R.color.red));
                textView4.setTextColor(getResources().getColor(R.color.txt_gray));
                badEvaluate.setTextColor(getResources().getColor(R.color.txt_gray));
                textView5.setTextColor(getResources().getColor(R.color.txt_gray));
                showPic.setTextColor(getResources().getColor(R.color.txt_gray));
                break;
            // Bad tab: ptype 3; textView4 and badEvaluate turn red.
            case R.id.bad_laoyut:
                ptype = 3;
                onRefresh();
                textView1.setTextColor(getResources().getColor(R.color.txt_gray));
                allEvaluate.setTextColor(getResources().getColor(R.color.txt_gray));
                textView2.setTextColor(getResources().getColor(R.color.txt_gray));
                goodEvaluate.setTextColor(getResources().getColor(R.color.txt_gray));
                textView3.setTextColor(getResources().getColor(R.color.txt_gray));
                midEvaluate.setTextColor(getResources().getColor(R.color.txt_gray));
                textView4.setTextColor(getResources().getColor(R.color.red));
                badEvaluate.setTextColor(getResources().getColor(R.color.red));
                textView5.setTextColor(getResources().getColor(R.color.txt_gray));
                showPic.setTextColor(getResources().getColor(R.color.txt_gray));
                break;
            // Picture tab: ptype 4; textView5 and showPic turn red, and the other four tabs go
            // gray.
            case R.id.pic_laoyut:
                ptype = 4;
                onRefresh();
                textView1.setTextColor(getResources().getColor(R.color.txt_gray));
                allEvaluate.setTextColor(getResources().getColor(R.color.txt_gray));
                textView2.setTextColor(getResources().getColor(R.color.txt_gray));
                goodEvaluate.setTextColor(getResources().getColor(R.color.txt_gray));
                textView3.setTextColor(getResources().getColor(R.color.txt_gray));
                midEvaluate.setTextColor(getResources().getColor(R.color.txt_gray));
                textView4.setTextColor(getResources().getColor(R.color.txt_gray));
                badEvaluate.setTextColor(getResources().getColor(R.color.txt_gray));
                textView5.setTextColor(getResources().getColor(R.color.red));
                showPic.setTextColor(getResources().getColor(R.color.red));
                break;
        }
    }
}
