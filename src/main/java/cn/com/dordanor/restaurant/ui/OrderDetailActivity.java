/*
 * Shows one order's details: it posts the order id with an MD5 check value, then fills a header
 * (status, name, phone, address), a footer (number, time, message, total) and a goods list from
 * the response. The response's status string picks the header text and the label of a single
 * action button. The stored response later decides what that button does: pay, phone the shop,
 * confirm receipt, or open the evaluation screen. Cancelling and confirming receipt go through
 * MyOrderFragment.Order_Ctrl with this activity as listener, and its onSuccess returns a result
 * code and closes the screen.
 */
package cn.com.dordanor.restaurant.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.adapter.MyOrderGoodAdapter;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseActivity;
import cn.com.dordanor.restaurant.listener.OnSuccessListener;
import cn.com.dordanor.restaurant.model.GordersBean;
import cn.com.dordanor.restaurant.model.MyOrderDetailModel;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.ui.fragment.MyOrderFragment;
import cn.com.dordanor.restaurant.utill.Dialog;
import cn.com.dordanor.restaurant.utill.FusionCode;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 订单详细页面
 */

public class OrderDetailActivity extends BaseActivity implements OnSuccessListener {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_friend)
    TextView addFriend;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llLay)
    LinearLayout llLay;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    /**
     * The holders wrap views inflated in init rather than the activity layout, so they stay null
     * until init runs; the response callback writes into them.
     */
    private HeaderHolder headerHolder;
    private FooterHolder footerHolder;
    private MyOrderGoodAdapter mAdapter;
    /**
     * Raw price text from the response, kept for the payment screen; it stays an empty string
     * until a successful load, so paying earlier passes an empty price.
     */
    private String price = "";
    /**
     * Shop phone from the response; while it is still the empty string, the contact branch treats
     * the order as having no number.
     */
    private String shopPhone = "";

    @Override
    protected void initToolbar() {
        title.setText("订单详情");
        title.setTextSize(18);
    }

    @Override
    public void init() {
        mAdapter = new MyOrderGoodAdapter();
        // The adapter is bound first because setEmptyView by layout id inflates its view against
        // the bound RecyclerView.
        mAdapter.bindToRecyclerView(recyclerView);

        // Header and footer are inflated without a parent and handed to the adapter, so they
        // scroll with the goods rows.
        View headerView = View.inflate(mContext, R.layout.header_order_detail, null);
        View footerView = View.inflate(mContext, R.layout.footer_order_detail, null);
        headerHolder = new HeaderHolder(headerView);
        footerHolder = new FooterHolder(footerView);

        mAdapter.addHeaderView(headerView);
        mAdapter.addFooterView(footerView);
        // Keeps header and footer visible next to the empty view when the goods list has no rows.
        mAdapter.setHeaderFooterEmpty(true, true);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.setEmptyView(R.layout.view_empty);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                // The position counts adapter data only, so the header row does not shift the
                // index into getData; the tapped row's gid is passed on.
                intent.putExtra("gid", ((GordersBean) adapter.getData().get(position)).getGid());
                startActivity(intent);
            }
        });


        // The request runs last, after the holders and adapter exist, because its callback writes
        // into both.
        initPort();
    }

    private void initPort() {
        Map<String, String> map = new HashMap<>();
        map.put("oid", getIntent().getStringExtra("oid"));
        // requestCheck is the lowercase hex MD5 of the order id combined with the application
        // salt; the same oid extra feeds both parameters.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(getIntent().getStringExtra("oid"), MyApplication.Companion.getSalt()).toLowerCase());

        // Tagged with this activity so OkGo can cancel the request by that tag.
        OkGo.post("https://www.restaurant-api.example/app.php/home/User/osel")
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<MyOrderDetailModel>>(OrderDetailActivity.this) {
                    @Override
                    public void onSuccess(NetEntity<MyOrderDetailModel> entity, Call call, Response response) {
                        // Only a code equal to HTTP_RESULT_OK touches the screen; any other code
                        // leaves data null, so the action button then ignores taps.
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) {
                            data = entity.getData();
                            // Status "6" shows llLay and hides the action button, while "0", "1"
                            // and "2" only relabel it; any other status leaves header status and
                            // button text as they were but still fills the remaining fields.
                            switch (data.getSta()) {
                                case "6":
                                    //待支付
                                    headerHolder.status.setText("未付款");
                                    button.setText("去付款");
                                    llLay.setVisibility(View.VISIBLE);
                                    button.setVisibility(View.GONE);
                                    break;
                                case "0":
                                    //待发货
                                    headerHolder.status.setText("未发货");
                                    button.setText("联系卖家");
                                    break;
                                case "1":
                                    //待收货
                                    headerHolder.status.setText("未收货");
                                    button.setText("确认收货");
                                    break;
                                case "2":
                                    //待评价
                                    if (data.getC_sta().equals("1")) {
                                        headerHolder.status.setText("未评价");
                                        button.setText("去评价");
                                    } else {
                                        headerHolder.status.setText("已评价");
                                        button.setText("已评价");
                                    }
                                    break;
                            }


                            headerHolder.name.setText(entity.getData().getName());
                            headerHolder.address.setText(entity.getData().getAddress());
                            headerHolder.phoneNum.setText(entity.getData().getPhone());
                            footerHolder.orderNum.setText(entity.getData().getOrdernumber());
                            // The raw string is stored for payment, while the footer shows it with
                            // a yuan sign, e.g. "25.00" appears as "￥25.00".
                            price = entity.getData().getPrice();
                            footerHolder.allPrice.setText(String.format("￥%s", entity.getData().getPrice()));
                            footerHolder.orderMessage.setText(entity.getData().getDescs());
                            footerHolder.orderTime.setText(entity.getData().getTime());
                            shopPhone = entity.getData().getSphone();
                            // Replaces every goods row with the order's list.
                            mAdapter.setNewData(entity.getData().getGorder());
                        }
                    }

                });
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_order_detail;
    }

    /**
     * One handler serves all four views wired by the binding and dispatches on the tapped view's
     * id.
     */
    @OnClick({R.id.btn_back, R.id.cancel, R.id.pay, R.id.button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.cancel:
                Dialog.Builder builder = new Dialog.Builder(mContext);
                builder.setMessage("您确定要去取消订单？");
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Asks Order_Ctrl to apply operation "5" to this order for the current
                        // user; on success it calls this activity's onSuccess, which closes the
                        // screen.
                        MyOrderFragment.Order_Ctrl(OrderDetailActivity.this, getIntent().getStringExtra("oid"), MyApplication.Companion.getUid(), "5", false, OrderDetailActivity.this);
                    }
                });
                builder.setNegativeButton(R.string.cancel, null);
                builder.create().show();
                break;
            case R.id.pay:
                // Same launch as the action button for status "6": order id plus the stored price.
                Intent intent = new Intent(OrderDetailActivity.this, OrderPayActivity.class);
                intent.putExtra(OrderPayActivity.Intet_Pay_Id, getIntent().getStringExtra("oid"));
                intent.putExtra(OrderPayActivity.Intet_Pay_Price, price);
                startActivity(intent);
                break;
            case R.id.button:
                // Until a successful response arrives, data is null and the action button does
                // nothing.
                if (data == null) {
                    break;
                }
                switch (data.getSta()) {
                    case "6":
                        Intent intent1 = new Intent(OrderDetailActivity.this, OrderPayActivity.class);
                        intent1.putExtra(OrderPayActivity.Intet_Pay_Id, getIntent().getStringExtra("oid"));
                        intent1.putExtra(OrderPayActivity.Intet_Pay_Price, price);
                        startActivity(intent1);
                        break;
                    case "0":
                        // Without a shop number only a toast appears and no dialog is built.
                        if (TextUtils.isEmpty(shopPhone)) {
                            Toast.makeText(this, "暂无电话", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Dialog.Builder builder1 = new Dialog.Builder(mContext);
                        builder1.setMessage("您是否要拨打电话:" + shopPhone);
                        builder1.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Dialing happens only after the user confirms the number in the
                                // dialog.
                                Call(shopPhone);
                            }
                        });
                        builder1.setNegativeButton(R.string.cancel, null);
                        builder1.create().show();
                        break;
                    case "1":
                        Dialog.Builder builder2 = new Dialog.Builder(mContext);
                        builder2.setMessage("您确认要收货？");
                        builder2.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Confirming receipt sends operation "2" through the same
                                // Order_Ctrl path and callback as cancelling.
                                MyOrderFragment.Order_Ctrl(OrderDetailActivity.this, getIntent().getStringExtra("oid"), MyApplication.Companion.getUid(), "2", false, OrderDetailActivity.this);
                            }
                        });
                        builder2.setNegativeButton(R.string.cancel, null);
                        builder2.create().show();
                        break;
                    case "2":
                        // Only orders not yet evaluated open EvaluateActivity; otherwise the tap
                        // has no effect.
                        if (data.getC_sta().equals("1")) {
                            Intent intent2 = new Intent(mContext, EvaluateActivity.class);
                            intent2.putExtra("oid", getIntent().getStringExtra("oid"));
                            startActivity(intent2);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 拨号
     *
     * @param phone
     */
    public void Call(String phone) {
        // ACTION_CALL dials at once without the dialer's confirmation, which is why CALL_PHONE
        // must be granted at runtime.
        Intent intent2 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));//直接拨打电话
        //检查拨打电话的权限
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // 申请权限
            Log.i("Tag", "申请权限.");
            // When the permission is missing, it is requested with code 100 and the method
            // returns, so no call is placed in this invocation.
            AndPermission.with(this).requestCode(100).permission(Manifest.permission.CALL_PHONE).send();
            return;
        }
        startActivity(intent2);
    }

    @Override
    public void onSuccess() {
        // Any successful order operation started here reports RESULTCODE_PAY to the caller and
        // then closes the screen.
        setResult(MyOrderFragment.RESULTCODE_PAY);
        finish();
    }

    /**
     * Its fields are filled by ButterKnife from the inflated header view; being static, it holds
     * no reference to the activity.
     */
    static class HeaderHolder {
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.phoneNum)
        TextView phoneNum;
        @BindView(R.id.address)
        TextView address;

        HeaderHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same pattern as HeaderHolder, for the footer's order number, time, message and total.
     */
    static class FooterHolder {
        @BindView(R.id.order_num)
        TextView orderNum;
        @BindView(R.id.orderTime)
        TextView orderTime;
        @BindView(R.id.order_message)
        TextView orderMessage;
        @BindView(R.id.all_price)
        TextView allPrice;

        FooterHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Last successful detail response; it stays null until loaded and is read by onClick to choose
     * the action button's behaviour.
     */
    private MyOrderDetailModel data;
}
