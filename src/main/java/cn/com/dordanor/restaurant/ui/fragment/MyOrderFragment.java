/*
 * Shows one category of the user's orders as a paged list that can be swiped to refresh, and lets
 * the user act on each order through its button. newInstance stores a category string, and
 * initView reads it and builds the adapter and listeners. onRefresh restarts at page 1 and
 * onLoadMoreRequested asks for the next page; both go through initPort, which replaces or appends
 * adapter data according to refreshState and advances page after each successful fetch. Item
 * buttons open payment, dialing, evaluation, or a confirm dialog that posts through the static
 * Order_Ctrl, whose success callback reloads the list.
 */
package cn.com.dordanor.restaurant.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.adapter.MyOrderAdapter;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseFragment;
import cn.com.dordanor.restaurant.listener.OnSuccessListener;
import cn.com.dordanor.restaurant.model.GordersBean;
import cn.com.dordanor.restaurant.model.MyOrderModel;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.ui.EvaluateActivity;
import cn.com.dordanor.restaurant.ui.OrderDetailActivity;
import cn.com.dordanor.restaurant.ui.OrderPayActivity;
import cn.com.dordanor.restaurant.utill.Constants;
import cn.com.dordanor.restaurant.utill.Dialog;
import cn.com.dordanor.restaurant.utill.FusionCode;
import cn.com.dordanor.restaurant.utill.RecycleViewDivider;
import cn.com.dordanor.restaurant.view.CustomLoadMoreView;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.yanzhenjie.permission.AndPermission;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The fragment is its own swipe-refresh, load-more and order-action listener, so each of those
 * paths ends in a call to initPort.
 */
public class MyOrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OnSuccessListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * Rows are indexed by adapter position, and the click handlers read the order for a clicked
     * row straight from getData().
     */
    private MyOrderAdapter mAdapter;

    //默认页码
    private int page = 1;
    //刷新状态-默认是刷新
    public int refreshState = Constants.RefreshState.STATE_REFRESH;
    /**
     * Argument key under which newInstance stores the category that initView reads back.
     */
    public static final String FRAGMENT_TYPE = "type";
    /**
     * Sent as sta on every list request; it must be non-null, because initPort calls equals on it.
     */
    private String type;

    /**
     * Used as the request code when opening the detail and pay screens, and as the result code
     * that onActivityResult waits for before reloading.
     */
    public static final int RESULTCODE_PAY     = 1001;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in rootView and reused, so a recreated view hierarchy keeps
        // the same root; ButterKnife still rebinds the fields each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_myorder, container, false);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Creating the fragment this way is what supplies the category; without these arguments,
     * initView would fail when it reads them.
     */
    public static MyOrderFragment newInstance(String type){
        Bundle bundle = new Bundle();
        MyOrderFragment fragment = new MyOrderFragment();
        bundle.putString(FRAGMENT_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        type = getArguments().getString(FRAGMENT_TYPE);
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, it reloads page 1 so the list reflects changes
        // made elsewhere.
        if (!hidden)
            onRefresh();
    }

    private void initData() {
        mAdapter = new MyOrderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecycleViewDivider(this.getContext(), LinearLayoutManager.HORIZONTAL, 5, ContextCompat.getColor(this.getContext(), R.color.bg)));
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Binding load-more to the recycler view makes the adapter call onLoadMoreRequested when
        // the user scrolls to the last row.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        refresh.setOnRefreshListener(this);
        // The empty layout appears whenever the adapter holds no orders, for example after a
        // refresh that returns the empty-result code.
        mAdapter.setEmptyView(R.layout.empty_bg);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("oid", mAdapter.getData().get(position).getOid());
                startActivityForResult(intent, RESULTCODE_PAY);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final String sta = mAdapter.getData().get(position).getSta();
                final MyOrderModel model = mAdapter.getData().get(position);
                List<GordersBean> gorders = model.getGorders();
                // Sums price times quantity over the order's items, so prices 12.5×2 and 3×1 give
                // 28.0, which the pay case formats as "28.00"; a non-numeric price or quantity
                // throws NumberFormatException.
                double total = 0;
                if(gorders!=null){
                    for (GordersBean bean :
                            model.getGorders()) {
                        total = total+Double.valueOf(bean.getPrice())*(Integer.valueOf(bean.getNumber()));
                    }
                }
                // Only the view with id button reacts, and status strings not listed below do
                // nothing.
                if (view.getId() == R.id.button) {
                    switch (sta){
                        case "6":
                            // The pay screen receives the order id and the computed total, and it
                            // is started for a result so that a matching result code reloads the
                            // list.
                            startActivityForResult(new Intent(getActivity(), OrderPayActivity.class).putExtra(OrderPayActivity.Intet_Pay_Id,model.getOid()).putExtra(OrderPayActivity.Intet_Pay_Price,new DecimalFormat("0.00").format(total)), RESULTCODE_PAY);
                            break;
                        case "0":
                            final String  shopPhone = model.getSphone();
                            // With no shop phone, a toast is shown and no dialog opens.
                            if(TextUtils.isEmpty(shopPhone)){
                                Toast.makeText(getActivity(), "暂无电话", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Dialog.Builder builder0 = new Dialog.Builder(getActivity());
                            builder0.setMessage("您是否要拨打电话:"+shopPhone);
                            builder0.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Dialing happens only after the user confirms in the dialog.
                                    Call(shopPhone);
                                }
                            });
                            builder0.setNegativeButton(R.string.cancel, null);
                            builder0.create().show();
                            break;
                        case "2":
                            Intent intent = new Intent(getActivity(), EvaluateActivity.class);
                            intent.putExtra("oid", mAdapter.getData().get(position).getOid());
                            // This is started from the activity without a result, so returning
                            // from the evaluation screen does not reload the list here.
                            getActivity().startActivity(intent);
                            break;
                        case "1":
                            Dialog.Builder builder1 = new Dialog.Builder(getActivity());
                            builder1.setMessage("您确认要收货？");
                            builder1.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Posts a status change with sta "2", not a delete; on success
                                    // the fragment's onSuccess reloads the list from page 1.
                                    Order_Ctrl(getActivity(), mAdapter.getData().get(position).getOid(), MyApplication.Companion.getUid(), "2",false, MyOrderFragment.this);
                                }
                            });
                            builder1.setNegativeButton(R.string.cancel, null);
                            builder1.create().show();
                            break;
                    }
                }
            }
        });
    }
    /**
     * Dials the number directly when CALL_PHONE is already granted. Otherwise it requests the
     * permission and returns without dialing, so the user must tap again after granting.
     */
    public void Call(String phone){
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            Log.i("Tag", "申请权限.");
            AndPermission.with(this).requestCode(100)
                    .permission(Manifest.permission.CALL_PHONE)
                    .send();
            return;
        }
        startActivity(intent);
    }
    /**
     * Static so that other screens can change or delete an order and supply their own listener;
     * the listener is notified only when the server reports success.
     */
    public static void Order_Ctrl(final Activity context, String oid, String uid, String sta, boolean isDelete, final OnSuccessListener listener){
        Map<String, String> map = new HashMap<>();
        String url ;
        map.put("oid", oid);
        // A status update sends oid, uid and sta to one endpoint, while a delete sends only oid to
        // another.
        if(!isDelete) {
            url = "https://www.restaurant-shop.example/app.php/home/User/osta";
            map.put("uid", uid);
            map.put("sta", sta);
        }else url = "https://www.restaurant-shop.example/app.php/home/User/odel";
        // The check value is the lowercase MD5 hex of the order id followed by the application
        // salt.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(oid + MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<List<MyOrderModel>>>post(url).tag(context)
                .params(map)
                .execute(new DialogCallback<NetEntity<List<MyOrderModel>>>(context) {
                    @Override
                    public void onSuccess(NetEntity<List<MyOrderModel>> entity, Call call, Response response) {
                        // Any result code other than success shows the server's message as a toast
                        // instead of calling the listener.
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) {
                            listener.onSuccess();
                        } else {
                            Toast.makeText(context, entity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Fetches one page of orders for the current category. Whether the data replaces or extends
     * the list depends on refreshState, which the caller sets before calling.
     */
    private void initPort() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", MyApplication.Companion.getUid());
        map.put("page", String.valueOf(page));
        map.put("sta", type);
        // Only the category "2" adds the wl_points parameter.
        if (type.equals("2")) {
            map.put("wl_points", "0");
        }
        // Here the check value is the MD5 of the user id plus salt, not of an order id.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.Companion.getUid() + MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<List<MyOrderModel>>>post("https://www.restaurant-shop.example/app.php/home/User/orders").tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<List<MyOrderModel>>>(getActivity()) {
                    @Override
                    public void onSuccess(NetEntity<List<MyOrderModel>> entity, Call call, Response response) {
                        // Swipe refresh was disabled during load-more, so it is re-enabled on
                        // every response, and the spinner is stopped.
                        refresh.setEnabled(true);
                        refresh.setRefreshing(false);
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) {
                            if (refreshState == Constants.RefreshState.STATE_REFRESH) {
                                mAdapter.setNewData(entity.getData());
                            } else {
                                mAdapter.addData(entity.getData());
                            }
                            // After a refresh sends page 1 and succeeds, page becomes 2, so the
                            // next load-more asks for page 2 and then moves page to 3.
                            page++;
                            mAdapter.loadMoreComplete();
                        } else if (FusionCode.HttpResultCode.EMPTY_ERROR == entity.getCode()) {
                            if (refreshState == Constants.RefreshState.STATE_REFRESH) {
                                mAdapter.setNewData(entity.getData());
                            }
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mAdapter.loadMoreFail();
                        refresh.setEnabled(true);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Clears the swipe spinner at once, then resets paging so that initPort replaces the
        // adapter data.
        refresh.setRefreshing(false);
        page = 1;
        refreshState = Constants.RefreshState.STATE_REFRESH;
        initPort();
    }

    @Override
    public void onLoadMoreRequested() {
        // Turning off swipe refresh stops a refresh from running during a load-more and resetting
        // page mid-request.
        refresh.setEnabled(false);
        refreshState = Constants.RefreshState.STATE_LOAD_MORE;
        initPort();
    }

    @Override
    public void onSuccess() {
        // Called by Order_Ctrl after a successful order action, so the list is reloaded from the
        // first page.
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any activity returning 1001 triggers a reload,
        // whatever request code was used.
        switch (resultCode) {
            case RESULTCODE_PAY:
                onRefresh();
                break;
        }
    }
    private Dialog.Builder ibuilder;
}
