/*
 * Registration screen: the user enters a phone number, requests a verification code, fills in name
 * and password, picks a city and submits. init builds the 60-second resend countdown, requests the
 * city list and configures the picker over cityNames. The city reply later fills cityNames and
 * list and preselects the first city into cid. getCode checks the phone number and starts the
 * countdown only on an OK reply. btn_register checks the password pair and the code before
 * initPort posts everything with cid. Every request is tagged with the activity and carries a
 * lowercase MD5 check built from some of its fields plus the application salt.
 */
package cn.com.dordanor.restaurant.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseActivity;
import cn.com.dordanor.restaurant.model.Agree;
import cn.com.dordanor.restaurant.model.CityModel;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.net.JsonCallback;
import cn.com.dordanor.restaurant.utill.FusionCode;
import cn.com.dordanor.restaurant.utill.StringUtil;
import cn.com.dordanor.restaurant.view.ClearWriteEditText;
import cn.com.dordanor.restaurant.view.CustomProgress;
import cn.com.dordanor.restaurant.view.MyWebViewActivity;
import cn.com.szw.lib.myframework.view.MyWebActivity;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_friend)
    TextView addFriend;
    @BindView(R.id.phoneNum)
    ClearWriteEditText phoneNum;
    @BindView(R.id.account_name)
    ClearWriteEditText accountName;
    @BindView(R.id.setPassWord)
    ClearWriteEditText setPassWord;
    @BindView(R.id.sure_pwd)
    ClearWriteEditText surePwd;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.forget_pwd)
    TextView forgetPwd;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.et_code)
    ClearWriteEditText etCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    /**
     * Display names, kept index-aligned with list. getAddress fills this list in place and never
     * replaces it.
     */
    ArrayList<String> cityNames = new ArrayList<>();
    OptionsPickerView cityPicker;
    /**
     * City models whose positions match cityNames. The server response replaces this list as a
     * whole.
     */
    List<CityModel> list = new ArrayList<>();
    /**
     * Selected city id sent on registration. It defaults to the first city and stays null if no
     * city arrives or the city request does not succeed.
     */
    private String cid;
    private TimeCount time;


    @Override
    protected void initToolbar() {
        title.setText("注册");
        title.setTextSize(18);
    }

    @Override
    public void init() {
        super.init();

        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        // The city request is asynchronous; its reply fills the same cityNames list that initView
        // gives to the picker.
        getAddress();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls that would touch btnCode after the
        // screen is gone.
        time.cancel();
        super.onDestroy();
    }

    private void initView() {
        cityPicker = new OptionsPickerView(this);

        cityPicker.setPicker(cityNames);//一级选择器
        cityPicker.setCyclic(false);//是否循环滚动
        cityPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                if (options1 >= list.size()) {
                    return;
                }
                // Reached only when options1 indexes into list. The check above skips selections
                // made before the cities have loaded, for example list empty and options1 0.
                address.setText(cityNames.get(options1));
                cid = list.get(options1).getId();
            }
        });
    }

    /**
     * Countdown for the resend button. Each tick disables the button and shows the seconds left;
     * when time is up the button is enabled again with a yellow background.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            btnCode.setText("重新获取");
            btnCode.setBackground(getResources().getDrawable(R.drawable.shape_yellow));
            btnCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division truncates, so 42500 ms left shows 42s. Clickability is cleared on
            // every tick, so the button stays off for the whole run.
            btnCode.setText("重发(" + millisUntilFinished / 1000 + "s)");
            btnCode.setClickable(false);
        }
    }

    private void getCode() {
        // Requires a non-blank trimmed number that also passes StringUtil.isPhone on the raw text.
        // Otherwise only a prompt is shown and no request is made.
        if (!TextUtils.isEmpty(phoneNum.getText().toString().trim()) && StringUtil.isPhone(phoneNum.getText().toString())) {
            CustomProgress.show(this, "加载中", true, null);
            Map<String, String> params = new HashMap<>();
            String phone = phoneNum.getText().toString().trim();
            params.put("phone", TextUtils.isEmpty(phone) ? "" : phone);
            params.put("type", "1");
            // The check value is the lowercase MD5 of the trimmed phone followed by the salt.
            params.put("requestCheck", EncryptUtils.encryptMD5ToString(phone + MyApplication.Companion.getSalt()).toLowerCase());
            OkGo.<NetEntity<Void>>post("https://www.app-server.example/vcode/vcode.php")
                    .tag(this)
                    .params(params)
                    .execute(new DialogCallback<NetEntity<Void>>(this) {
                        @Override
                        public void onSuccess(NetEntity<Void> responseNetEntity, Call call, Response response) {
                            if (FusionCode.HttpResultCode.HTTP_RESULT_OK == responseNetEntity.getCode()) {
                                // The countdown starts only after the server accepts the request,
                                // so a refused send leaves the button usable. EMPTY_ERROR shows
                                // the server message; any other code shows nothing.
                                time.start();
                            } else if (FusionCode.HttpResultCode.EMPTY_ERROR == responseNetEntity.getCode()) {
                                Toast.makeText(mContext, responseNetEntity.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();

        }
    }

    private void getAddress() {
        Map<String, String> params = new HashMap<>();
        // This check is the MD5 of the salt alone, with no request fields.
        params.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<List<CityModel>>>post("https://www.app-server.example/app.php/home/Login/city")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<NetEntity<List<CityModel>>>(this) {
                    @Override
                    public void onSuccess(NetEntity<List<CityModel>> entity, Call call, Response response) {
                        if (entity.getCode() == FusionCode.HttpResultCode.HTTP_RESULT_OK) {
                            // Names are appended in server order, so index i in cityNames matches
                            // index i in list, which the picker listener relies on.
                            for (int i = 0; i < entity.getData().size(); i++) {
                                cityNames.add(entity.getData().get(i).getTname());
                            }
                            list = entity.getData();
                            // Preselects the first city so registration has a cid even if the
                            // picker is never opened. An empty reply leaves cid null and the
                            // address text unchanged.
                            if (list.size() > 0) {
                                cid = list.get(0).getId();
                                address.setText(list.get(0).getTname());
                            }

                        }
                    }

                });
    }


    public void initPort() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNum.getText().toString().trim());
        params.put("code", etCode.getText().toString().trim());
        params.put("pwd", setPassWord.getText().toString().trim());
        params.put("user", accountName.getText().toString().trim());
        params.put("cid", cid);
        // The check value is the lowercase MD5 of the trimmed phone, the code text as typed and
        // then the salt.
        params.put("requestCheck", EncryptUtils.encryptMD5ToString(phoneNum.getText().toString().trim() + etCode.getText().toString() + MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<Void>>post("https://www.app-server.example/app.php/home/Login/save")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<NetEntity<Void>>() {
                    @Override
                    public void onSuccess(NetEntity<Void> responseNetEntity, Call call, Response response) {
                        if (responseNetEntity.getCode() == FusionCode.HttpResultCode.HTTP_RESULT_OK) {
                            Toast.makeText(mContext, "注册成功", Toast.LENGTH_SHORT).show();
                            // On success the screen closes without setting a result.
                            finish();
                        } else {
                            Toast.makeText(mContext, responseNetEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Whenever onError is invoked, the base handling runs first and then the
                        // wrong-code message is shown, whatever the failure was.
                        Toast.makeText(mContext, "验证码不正确！", Toast.LENGTH_SHORT).show();

                    }
                });

    }


    @OnClick({R.id.btn_back, R.id.layout_address, R.id.btn_register, R.id.btn_code, R.id.forget_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.layout_address:
                // The keyboard is hidden first so it does not cover the picker.
                KeyboardUtils.hideSoftInput(this);
                cityPicker.show();
                break;
            case R.id.btn_code:
                getCode();
                break;
            case R.id.forget_pwd:
                // This click fetches the user agreement and opens MyWebViewActivity with the
                // returned content as the URL extra and a fixed title. A non-OK reply does
                // nothing.
                Map<String, String> params = new HashMap<>();
                params.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.Companion.getSalt()).toLowerCase());
                OkGo.<NetEntity<Agree>>post("https://www.app-server.example/app.php/home/login/agree")
                        .tag(this)
                        .params(params)
                        .execute(new JsonCallback<NetEntity<Agree>>() {
                            @Override
                            public void onSuccess(NetEntity<Agree> responseNetEntity, Call call, Response response) {
                                if (responseNetEntity.getCode() == FusionCode.HttpResultCode.HTTP_RESULT_OK) {
                                    Intent intent = new Intent(RegisterActivity.this, MyWebViewActivity.class);
                                    intent.putExtra(MyWebActivity.Intent_Url, responseNetEntity.getData().getContent());
                                    intent.putExtra(MyWebActivity.Intent_Title, "用户协议");
                                    startActivity(intent);
                                }
                            }
                        });
                break;
            case R.id.btn_register:
                // Checks run in order. First the two password fields must match exactly as typed,
                // then the code must be non-empty; only then is initPort called.
                if (!setPassWord.getText().toString().equals(surePwd.getText().toString())) {
                    Toast.makeText(mContext, "两次输入密码不一致！", Toast.LENGTH_SHORT).show();
                } else if (etCode.getText().toString().equals("")) {
                    Toast.makeText(mContext, "请输入验证码！", Toast.LENGTH_SHORT).show();
                } else {
                    initPort();
                }
                break;
        }
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_register;
    }
}
