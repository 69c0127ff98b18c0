/*
 * Shows the order confirmation screen: cart groups passed in as JSON under the "data" extra are
 * listed, a total price is computed, and the user's delivery address is fetched from the server.
 * The OrderSubModel field mData is the order being built and is shared across the flow. initData
 * fills its item list and request check, and the address callback adds the address id, cid and
 * uid. Tapping commit posts the whole mData as JSON, and an OK reply opens the payment screen on
 * top of a success screen and closes this one. Coming back from either address screen with request
 * code 100 fetches the address again.
 */
package cn.com.dordanor.restaurant.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.adapter.OrderAdapter;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseActivity;
import cn.com.dordanor.restaurant.model.AddressModel;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.model.OrderHaveModel;
import cn.com.dordanor.restaurant.model.OrderModel;
import cn.com.dordanor.restaurant.model.OrderSubModel;
import cn.com.dordanor.restaurant.model.ShoppingCarModel;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.utill.FusionCode;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.EncryptUtils;
import com.lzy.okgo.OkGo;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class OrderActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_friend)
    TextView addFriend;
    @BindView(R.id.no_add_layout)
    RelativeLayout noAddLayout;
    @BindView(R.id.add_name)
    TextView addName;
    @BindView(R.id.add_phone)
    TextView addPhone;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.yes_add_layout)
    RelativeLayout yesAddLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.all_price_bottom)
    TextView allPriceBottom;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @Override
    public int setInflateId() {
        return R.layout.activity_order;
    }
    /**
     * Adapter over the cart groups; the total loop reads its getData() rather than the data field.
     */
    private OrderAdapter<ShoppingCarModel> adapter;
    /**
     * Cart groups parsed from the launching intent; the same list goes to the adapter and into the
     * order payload.
     */
    private List<ShoppingCarModel> data;

    @Override
    protected void initToolbar() {
        title.setText("填写订单");
        title.setTextSize(18);
    }

    @Override
    public void init() {
        super.init();
        // Starts in the no-address state. Only an OK fetch with data switches to the address card,
        // and commit relies on that visibility to tell whether an address exists.
        noAddLayout.setVisibility(View.VISIBLE);
        yesAddLayout.setVisibility(View.GONE);
        // initAddress only starts an asynchronous request. Its callback therefore runs after
        // initData has put an OrderModel into mData, which is where the address ids get written.
        initAddress();
        initData();
    }

    private void initData() {
        // The "data" extra holds a JSON array of ShoppingCarModel groups, each with its own goods
        // list.
        data = JSON.parseArray(getIntent().getStringExtra("data"),ShoppingCarModel.class);
        adapter = new OrderAdapter<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setNewData(data);
        // The sum is posted to the view's message queue, so it runs after init returns and reads
        // whatever the adapter then holds.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                double total = 0;
                for (ShoppingCarModel shoppingCarModel : adapter.getData()) {
                    // A lone group with a lone item counts whether or not it is checked. In every
                    // other case only items whose isCheck is true are added.
                    if (adapter.getData().size() == 1 && shoppingCarModel.getGoods().size() == 1) {
                        ShoppingCarModel.GoodsBean goodsBean = shoppingCarModel.getGoods().get(0);
                        // Empty price or number strings count as 0. For example, price "12.5" and
                        // number "2" add 25.0 to the total.
                        total += Double.valueOf(TextUtils.isEmpty(goodsBean.getPrice()) ? "0" : goodsBean.getPrice()) * Double.valueOf(TextUtils.isEmpty(goodsBean.getNumber()) ? "0" : goodsBean.getNumber());
                    } else {
                        for (ShoppingCarModel.GoodsBean goodsBean : shoppingCarModel.getGoods()) {
                            if (goodsBean.isCheck()) {
                                total += Double.valueOf(TextUtils.isEmpty(goodsBean.getPrice()) ? "0" : goodsBean.getPrice()) * Double.valueOf(TextUtils.isEmpty(goodsBean.getNumber()) ? "0" : goodsBean.getNumber());
                            }
                        }
                    }
                }
                // Always two decimals: a total of 25.0 shows as ￥25.00, and an empty cart shows
                // ￥0.00.
                DecimalFormat df = new DecimalFormat("0.00");
                allPriceBottom.setText(String.format("￥%s", df.format(total)));
            }
        });


        // A fresh OrderModel replaces any earlier payload body; the address callback later adds
        // aid, cid and uid to this object.
        mData.setData(new OrderModel());
        // The request check is the lowercase hex MD5 of the uid followed by the salt, the same
        // value initAddress sends.
        mData.setRequestCheck(
                EncryptUtils.encryptMD5ToString(MyApplication.Companion.getUid() + MyApplication.Companion.getSalt()).toLowerCase());
        // Stores the full parsed cart list as the order's items.
        mData.getData().setData(data);
    }

    /**
     * 初始化地址
     */
    private void initAddress() {
        // Form parameters are the uid plus the same MD5 request check that initData builds.
        Map<String, String> map = new HashMap<>();
        map.put("uid", MyApplication.Companion.getUid());
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.Companion.getUid() + MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<AddressModel>>post("https://restaurant-api.example/app.php/home/User/udata")
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<AddressModel>>(this) {
                    @Override
                    public void onSuccess(NetEntity<AddressModel> entity, Call call, Response response) {
                        // Any other result code leaves both layouts as they were.
                        if (entity.getCode() == FusionCode.HttpResultCode.HTTP_RESULT_OK) {
                            // An OK reply without data keeps the add-address prompt showing.
                            if (entity.getData() == null) {
                                noAddLayout.setVisibility(View.VISIBLE);
                                yesAddLayout.setVisibility(View.GONE);
                            } else {
                                noAddLayout.setVisibility(View.GONE);
                                yesAddLayout.setVisibility(View.VISIBLE);
                                addName.setText(entity.getData().getName());
                                addPhone.setText(entity.getData().getPhone());
                                add.setText(entity.getData().getAddress());
                                // The address id, cid and uid are set only on this branch, so
                                // until an address loads the payload lacks them.
                                mData.getData().setAid(entity.getData().getId());
                                mData.getData().setCid(MyApplication.Companion.getCid());
                                mData.getData().setUid(MyApplication.Companion.getUid());
                            }

                        }
                    }
                });
    }


    /**
     * All four clickable views route here. Both address screens are opened with request code 100,
     * so onActivityResult reloads the address when they return.
     */
    @OnClick({R.id.btn_back, R.id.btn_commit,
            R.id.no_add_layout, R.id.yes_add_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_add_layout:
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                intent.putExtra("type", "0");
                startActivityForResult(intent, 100);
                break;
            case R.id.yes_add_layout:
                Intent ad = new Intent(mContext, AdressActivity.class);
                startActivityForResult(ad, 100);
                break;
            case R.id.btn_commit:
                // With no address card shown, commit opens the add-address screen instead of
                // posting the order.
                if(yesAddLayout.getVisibility() == View.GONE){
                    Intent i = new Intent(mContext, AddAddressActivity.class);
                    i.putExtra("type", "0");
                    startActivityForResult(i,100);
                    return;
                }
                orderHave();
                break;
            case R.id.btn_back:
                finish();
                break;
            default:
        }
    }

    //订单bean
    private OrderSubModel mData = new OrderSubModel();

    private void orderHave() {
        Map<String, String> map = new HashMap<>();
        // The whole payload, requestCheck included, is sent as one JSON string under the "datas"
        // key.
        map.put("datas", JSON.toJSONString(mData));
        OkGo.<NetEntity<OrderHaveModel>>post("https://restaurant-api.example/app.php/home/Orders/add")
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<OrderHaveModel>>(this) {
                    @Override
                    public void onSuccess(NetEntity<OrderHaveModel> entity, Call call, Response response) {
                        if (entity.getCode() == FusionCode.HttpResultCode.HTTP_RESULT_OK) {
                            // The success screen receives the money and oid as its "price" and
                            // "oid" extras.
                            Intent success = new Intent(mContext, OrderSuccessActivity.class);
                            success.putExtra("price", entity.getData().getMoney());
                            success.putExtra("oid", entity.getData().getOid());
                            Intent intent = new Intent(mContext, OrderPayActivity.class);
                            intent.putExtra(OrderPayActivity.Intet_Pay_Id, entity.getData().getOid());
                            intent.putExtra(OrderPayActivity.Intet_Pay_Price, entity.getData().getMoney());
                            // startActivities stacks the intents in array order, so the payment
                            // screen is on top and backing out of it lands on the success screen.
                            // finish then drops this screen from the stack.
                            startActivities(new Intent[]{success, intent});
                            finish();
                            Toast.makeText(mContext, "下单成功，商品已进入待付款列表", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return from the address screens, a cancel included,
        // triggers a fresh address fetch.
        if (requestCode == 100) {
            initAddress();
        }
    }

}
