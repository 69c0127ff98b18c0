/*
 * Signs the user in. init restores the saved phone, and if a password is also saved it fills it in
 * and calls login() at once. login() checks both fields and posts them with a requestCheck hash to
 * LOGIN. On an OK code it sets the uid, cid, user and user name held by MyApplication, saves
 * phone, password and city to the "LOGIN" preferences, and opens MainActivity. A non-OK code shows
 * the server's message and keeps the screen open.
 */
package cn.com.dordanor.restaurant.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseActivity;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.model.UserMessageModel;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.utill.FusionCode;
import cn.com.dordanor.restaurant.utill.FusionField;
import cn.com.dordanor.restaurant.utill.Utils;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 登录 (the launcher): signs in with phone and password, kept in SPUtils "LOGIN" so the next start
 * signs in from them; links to register and to the forgotten password.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText phoneNum, pwd;
    private SPUtils sp;

    @Override
    public int setInflateId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    public void init() {
        // Named preferences file. The same keys are written only after a successful login.
        sp = SPUtils.getInstance("LOGIN");
        phoneNum = (EditText) findViewById(R.id.phoneNum);
        pwd = (EditText) findViewById(R.id.pwd);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.register).setOnClickListener(this);
        findViewById(R.id.forget_pwd).setOnClickListener(this);
        phoneNum.setText(sp.getString("phone"));
        // Automatic sign-in happens only when a password is stored, and login() stores one only
        // after an OK reply.
        if (!TextUtils.isEmpty(sp.getString("pwd"))) {
            pwd.setText(sp.getString("pwd"));
            login();
        }
    }

    @Override
    public void onClick(View v) {
        // Only these three views are registered with this listener.
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.register:
                Utils.startActivity(this, RegisterActivity.class);
                break;
            case R.id.forget_pwd:
                Utils.startActivity(this, ForgetPassWordActivity.class);
                break;
        }
    }

    private void login() {
        // Both fields are trimmed, and the trimmed values are the ones sent and saved.
        final String phone = phoneNum.getText().toString().trim();
        final String password = pwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("pwd", password);
        // requestCheck is the lowercase hex MD5 of the phone followed by the app salt.
        params.put("requestCheck", EncryptUtils.encryptMD5ToString(phone + MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<JSONObject>>post(FusionField.LOGIN).tag(this).params(params)
                .execute(new DialogCallback<NetEntity<JSONObject>>(this) {
                    @Override
                    public void onSuccess(NetEntity<JSONObject> entity, Call call, Response response) {
                        // On a rejected login nothing is written, so the stored phone and password
                        // stay as they were.
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK != entity.getCode()) {
                            Toast.makeText(mContext, entity.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        JSONObject data = entity.getData();
                        // The session values go into MyApplication before MainActivity starts.
                        // Other screens, such as the hot list and message list, read uid and cid
                        // from there.
                        MyApplication.Companion.setUid(data.getString("uid"));
                        MyApplication.Companion.setCid(data.getString("cid"));
                        MyApplication.Companion.setUser(data.toJavaObject(UserMessageModel.class));
                        MyApplication.Companion.setUserName(data.getString("user"));
                        sp.put("phone", phone);
                        sp.put("pwd", password);
                        sp.put("city", data.getString("city"));
                        Utils.startActivity(mContext, MainActivity.class);
                        // Finishing removes the login screen from the back stack, so pressing back
                        // in MainActivity does not return here.
                        finish();
                    }
                });
    }
}
