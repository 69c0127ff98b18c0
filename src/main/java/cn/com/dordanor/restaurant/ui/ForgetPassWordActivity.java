/*
 * Password-reset screen: the user enters a phone number, requests a verification code, then
 * submits the code together with a new password typed twice. Both requests are sent as OkGo POSTs
 * with a requestCheck field, which is the lowercase MD5 hex of the phone (plus the code, for the
 * reset) followed by the app salt. A successful code request starts a 60-second countdown that
 * locks the code button, and a successful reset closes the screen. BaseActivity runs the setup
 * through setInflateId, initToolbar and init.
 */
package cn.com.dordanor.restaurant.ui;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseActivity;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.utill.FusionCode;
import cn.com.dordanor.restaurant.utill.StringUtil;
import cn.com.dordanor.restaurant.view.ClearWriteEditText;
import cn.com.dordanor.restaurant.view.CustomProgress;

import com.blankj.utilcode.util.EncryptUtils;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ForgetPassWordActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_friend)
    TextView addFriend;
    @BindView(R.id.phoneNum)
    ClearWriteEditText phoneNum;
    @BindView(R.id.et_code)
    ClearWriteEditText etCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.new_pwd)
    ClearWriteEditText newPwd;
    @BindView(R.id.sure_pwd)
    ClearWriteEditText surePwd;
    @BindView(R.id.commit)
    Button commit;
    /**
     * Countdown for the resend lock. It is created in init and cancelled in onDestroy.
     */
    private TimeCount time;

    @Override
    protected void initToolbar() {
        title.setText("忘记密码");
        title.setTextSize(18);
    }

    @Override
    public void init() {
        super.init();
        // 60000 ms in total with a tick every 1000 ms, so the label changes about once a second.
        time = new TimeCount(60000, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the ticks from touching the button after the activity is gone.
        time.cancel();
        super.onDestroy();
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_forget_pwd;
    }

    @OnClick({R.id.btn_back, R.id.btn_code, R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_code:
                getCode();
                break;
            case R.id.commit:
                resetPassword();
                break;
        }
    }

    private void getCode() {
        // The phone must be non-empty after trimming and must pass StringUtil.isPhone. Otherwise
        // the field shakes and no request is sent.
        if (TextUtils.isEmpty(phoneNum.getText().toString().trim()) || !StringUtil.isPhone(phoneNum.getText().toString())) {
            phoneNum.setShakeAnimation();
        } else {
            CustomProgress.show(this, "加载中", true, null);
            Map<String, String> params = new HashMap<>();
            String phone = phoneNum.getText().toString().trim();
            params.put("phone", TextUtils.isEmpty(phone) ? "" : phone);
            // Every code request from this screen sends type "2".
            params.put("type", "2");
            // The hashed input is the trimmed phone directly followed by the salt, with no
            // separator.
            String requestCheck = EncryptUtils.encryptMD5ToString(phone + MyApplication.Companion.getSalt()).toLowerCase();
            params.put("requestCheck", requestCheck);
            OkGo.post("https://www.restaurant-api.example/vcode/vcode.php")
                    .tag(this)
                    .params(params)
                    .execute(new DialogCallback<NetEntity<Void>>(this) {
                        @Override
                        public void onSuccess(NetEntity<Void> entity, Call call, Response response) {
                            if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) {
                                time.start();
                            } else if (FusionCode.HttpResultCode.EMPTY_ERROR == entity.getCode()) {
                                Toast.makeText(ForgetPassWordActivity.this.mContext, entity.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        }

                    });
        }
    }

    private void resetPassword() {
        // The checks run in order and stop at the first failure: phone, then code, then new
        // password, then confirmation.
        if (TextUtils.isEmpty(phoneNum.getText().toString().trim()) || !StringUtil.isPhone(phoneNum.getText().toString())) {
            phoneNum.setShakeAnimation();
        } else if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            etCode.setShakeAnimation();
        } else if (TextUtils.isEmpty(newPwd.getText().toString().trim())) {
            newPwd.setShakeAnimation();
        } else if (!surePwd.getText().toString().equals(newPwd.getText().toString())) {
            Toast.makeText(mContext, "两次输入密码不一致！", Toast.LENGTH_SHORT).show();
        } else {
            CustomProgress.show(this, "加载中", true, null);
            Map<String, String> params = new HashMap<>();
            String phone = phoneNum.getText().toString().trim();
            String code = etCode.getText().toString().trim();
            params.put("phone", phone);
            params.put("code", code);
            params.put("pwd", newPwd.getText().toString().trim());
            // For the reset, the hashed string is the phone, then the code, then the salt.
            String requestCheck = EncryptUtils.encryptMD5ToString(phone + code + MyApplication.Companion.getSalt()).toLowerCase();
            params.put("requestCheck", requestCheck);
            OkGo.post("https://www.restaurant-api.example/app.php/home/Login/repwd")
                    .tag(this)
                    .params(params)
                    .execute(new DialogCallback<NetEntity<Void>>(this) {
                        @Override
                        public void onSuccess(NetEntity<Void> entity, Call call, Response response) {
                            // The server message is shown for every reply, and only the success
                            // code closes the screen.
                            Toast.makeText(ForgetPassWordActivity.this.mContext, entity.getMessage(), Toast.LENGTH_SHORT).show();
                            if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) {
                                finish();
                            }

                        }

                    });
        }
    }

    /**
     * Drives the code button's label, background and clickability during the resend lock.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left using integer division, so 59400 ms shows 59.
            btnCode.setText("重发(" + millisUntilFinished / 1000 + "s)");
            btnCode.setClickable(false);
            btnCode.setBackground(getResources().getDrawable(R.drawable.shape_gray));
        }

        @Override
        public void onFinish() {
            // Restores the button's label, yellow background and clickability once the minute is
            // over.
            btnCode.setText("重新获取");
            btnCode.setBackground(getResources().getDrawable(R.drawable.shape_yellow));
            btnCode.setClickable(true);
        }
    }
}
