/*
 * Receives the WeChat SDK's callback intent. onCreate and onNewIntent both pass the intent to an
 * IWXAPI made with Urls.APP_ID, which calls onResp. For a pay response, onResp posts the error
 * code as a string on the bus under OrderPayActivity.Pay_Finish. The activity finishes after every
 * response.
 */
package cn.com.dordanor.restaurant.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.com.dordanor.restaurant.ui.OrderPayActivity;
import cn.com.dordanor.restaurant.utill.RxBus;
import cn.com.szw.lib.myframework.config.Urls;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Called back by the WeChat app after a payment: tells the pay screen the result code ("0" = paid).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Urls.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback rather than the one that
        // first created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode is sent as text, so an int 0 arrives at the pay screen as the string "0".
            RxBus.get().post(OrderPayActivity.Pay_Finish, String.valueOf(resp.errCode));
        }
        finish();
    }
}
