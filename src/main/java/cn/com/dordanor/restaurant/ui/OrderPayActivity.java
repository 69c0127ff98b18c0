/*
 * Lets the user pay for one order, whose id and price arrive as intent extras, by WeChat, Alipay
 * or offline payment, picked through a radio group. Each payment method posts the user id, the
 * order id and an MD5 check value to its own server endpoint. WeChat builds a PayReq from the
 * returned JSON and hands it to the WeChat SDK. Alipay runs the returned order string through
 * PayTask on a background thread. Offline payment only waits for the server's reply. A successful
 * payment sets MyOrderFragment.RESULTCODE_PAY as the activity result and closes the screen. For
 * WeChat this happens when a "0" arrives on the Pay_Finish event-bus tag.
 */
package cn.com.dordanor.restaurant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseActivity;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.ui.fragment.MyOrderFragment;
import cn.com.dordanor.restaurant.utill.FusionCode;
import cn.com.szw.lib.myframework.config.Urls;
import cn.com.szw.lib.myframework.utils.PayResult;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.EncryptUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPayActivity extends BaseActivity {

    /**
     * Intent extra key for the order id. Every payment request reads this key again. It is a
     * non-final static, so any code can reassign it.
     */
    public static String Intet_Pay_Id = "id";
    /**
     * Intent extra key for the amount, which is shown as text and never parsed as a number.
     */
    public static String Intet_Pay_Price = "price";
    /**
     * Event-bus tag that PayFinish subscribes to.
     */
    public static final String Pay_Finish = "Pay_Finish";


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.price)
    TextView price;
    /**
     * Stays null until isWXAppInstalledAndSupported runs. That method replaces it with a new
     * instance on every WeChat attempt.
     */
    IWXAPI msgApi;

    @Override
    public int setInflateId() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void initToolbar() {
        title.setText("支付");
        title.setTextSize(18);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the price with a yuan sign. If the extra is missing, string concatenation shows
        // "￥null".
        price.setText("￥" + getIntent().getStringExtra(Intet_Pay_Price));
    }

    @OnClick({R.id.btn_back, R.id.pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.pay:
                // The payment method is chosen by the checked button's position in the group: the
                // first child means WeChat, the second Alipay and the third offline. If nothing is
                // checked, the id is -1 and no branch runs.
                if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(0).getId()) {
                    weChatPay();
                } else if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(1).getId()) {
                    aliPay();
                } else if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(2).getId()) {
                    offlinePay();
                }
                break;
        }
    }


    /**
     * 线下支付
     */
    private void offlinePay() {
        Map map = new HashMap();
        map.put("uid", MyApplication.Companion.getUid());
        map.put("oid", getIntent().getStringExtra(Intet_Pay_Id));
        // The check value is the lowercase MD5 hex of uid + order id + salt, concatenated in that
        // order. The same formula appears in aliPay and weChatPay.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.Companion.getUid() + getIntent().getStringExtra(Intet_Pay_Id) + MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<String>>post("https://www.restaurant-api.example/app.php/home/User/orderspay/offlinePay")
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<String>>(this) {
                    @Override
                    public void onSuccess(NetEntity<String> stringNetEntity, Call call, Response response) {
                        // Only HTTP_RESULT_OK closes the screen with RESULTCODE_PAY, which tells
                        // the caller the order was paid.
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == stringNetEntity.getCode()) {
                            setResult(MyOrderFragment.RESULTCODE_PAY);
                            finish();
                        }
                        // Runs for every reply code, so the server's message appears on both
                        // success and failure.
                        Toast.makeText(mContext, stringNetEntity.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void aliPay() {
        Map map = new HashMap();
        map.put("uid", MyApplication.Companion.getUid());
        map.put("oid", getIntent().getStringExtra(Intet_Pay_Id));
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.Companion.getUid() + getIntent().getStringExtra(Intet_Pay_Id) + MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<String>>post("https://www.restaurant-api.example/app.php/home/User/alipaySignature")
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<String>>(this) {
                    @Override
                    public void onSuccess(NetEntity<String> stringNetEntity, Call call, Response response) {
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == stringNetEntity.getCode()) {
                            // The data field holds the signed Alipay order string, which is passed
                            // as-is to the PayTask pipeline.
                            pay(stringNetEntity.getData());
                        } else if (FusionCode.HttpResultCode.EMPTY_ERROR == stringNetEntity.getCode()) {
                            Toast.makeText(mContext, stringNetEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void weChatPay() {
        Map map = new HashMap();
        map.put("uid", MyApplication.Companion.getUid());
        map.put("oid", getIntent().getStringExtra(Intet_Pay_Id));
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.Companion.getUid() + getIntent().getStringExtra(Intet_Pay_Id) + MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<String>>post("https://www.restaurant-api.example/app.php/home/User/wechatpaySignature")
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<String>>(this) {
                    @Override
                    public void onSuccess(NetEntity<String> stringNetEntity, Call call, Response response) {
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == stringNetEntity.getCode()) {
                            PayReq request = new PayReq();
                            try {
                                // Missing keys become empty strings through optString. Only
                                // invalid JSON reaches the catch block.
                                JSONObject object = new JSONObject(stringNetEntity.getData());
                                String timestamp = object.optString("timestamp");
                                String app_id = object.optString("appid");
                                String partnerid = object.optString("partnerid");
                                String prepayid = object.optString("prepayid");
                                String noncestr = object.optString("noncestr");
                                String wxpackage = object.optString("package");
                                String sign = object.optString("sign");
                                request.appId = app_id;
                                // Urls.APP_ID is stored before the install check because that
                                // check registers Urls.APP_ID. This way the SDK registers the app
                                // id the server just returned.
                                Urls.APP_ID = app_id;
                                request.partnerId = partnerid;
                                request.prepayId = prepayid;
                                request.packageValue = wxpackage;
                                request.nonceStr = noncestr;
                                request.timeStamp = timestamp;
                                request.sign = sign;
                                // This call must come before sendReq, since it is what creates
                                // msgApi. Without it, msgApi could still be null on the first
                                // attempt.
                                if (isWXAppInstalledAndSupported()) {
                                    msgApi.registerApp(app_id);
                                    msgApi.sendReq(request);
                                } else {
                                    Toast.makeText(mContext, "没安装微信客户端", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                // A parse failure only prints the stack trace. No request is sent
                                // and the user sees no message.
                                e.printStackTrace();
                            }
                        } else if (FusionCode.HttpResultCode.EMPTY_ERROR == stringNetEntity.getCode()) {
                            Toast.makeText(mContext, stringNetEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private boolean isWXAppInstalledAndSupported() {
        // A fresh API object is created and registered with the current Urls.APP_ID each time the
        // check runs.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(Urls.APP_ID);
        // Both conditions must hold: the app is installed, and its supported API level is at least
        // the SDK's payment minimum.
        return msgApi.isWXAppInstalled() && msgApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
    }

    /**
     * Receives Pay_Finish events on the main thread, so finishing the activity here touches the UI
     * safely.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag(Pay_Finish)
            }
    )
    public void PayFinish(String pay) {
        // Only the exact string "0" closes the screen with RESULTCODE_PAY. Any other value leaves
        // the page open.
        if (pay.equals("0")) {
            setResult(MyOrderFragment.RESULTCODE_PAY);
            finish();
        }
    }

    private void pay(String data) {
        // Runs the blocking PayTask.pay call off the UI thread, then handles its result string
        // back on the main thread.
        Flowable
                .just(data)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String aliPayTrade) throws Exception {
                        PayTask alipay = new PayTask(OrderPayActivity.this);
                        // Blocks until the Alipay flow returns its raw result string. That is why
                        // the subscribeOn(io) below is needed.
                        return alipay.pay(aliPayTrade, true);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        PayResult payResult = new PayResult(result);
                        String resultStatus = payResult.getResultStatus();
                        // Only status "9000" counts as success. For example, "6001" shows the
                        // "payment cancelled" text and the screen stays open.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            //支付成功
                            Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                            setResult(MyOrderFragment.RESULTCODE_PAY);
                            // After success, opens the order list with type "2" and then finishes
                            // this screen.
                            Intent intent = new Intent(getApplicationContext(), MyOrderActivity.class);
                            intent.putExtra("type", "2");
                            startActivity(intent);
                            finish();
                        } else {
                            // This default failure text covers every status not listed below.
                            String text = "支付失败";
                            if (TextUtils.equals(resultStatus, "8000")) {
                                text = "支付结果确认中";
                            } else if (TextUtils.equals(resultStatus, "6001")) {
                                text = "支付被取消";
                            } else if (TextUtils.equals(resultStatus, "6002")) {
                                text = "网络连接出错";
                            }
                            Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
