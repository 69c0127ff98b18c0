/*
 * Robolectric tests for sign-in, registration and password reset against the stub shop server.
 * start opens LoginActivity, types the credentials when a phone is given and returns the
 * MainActivity intent once login finishes; signIn clears the saved LOGIN preferences first, while
 * start(null, null) without clearing checks sign-in from the saved password. Verification codes
 * are read from ShopServer.codeFor, and updates are injected with
 * TMSelfUpdateManager.setUpdateForTest and detected as a showing AlertDialog.
 */
package cn.com.dordanor.restaurant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.tmselfupdatesdk.TMSelfUpdateManager;
import com.tencent.tmselfupdatesdk.model.TMSelfUpdateUpdateInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import cn.com.dordanor.restaurant.AppTest;
import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.view.MyWebViewActivity;
import io.rong.imkit.RongIM;
import shopstub.ShopServer;

public class SignInTest extends AppTest {

    /**
     * Polls until the activity is finishing, for steps whose server reply arrives after the click.
     */
    private static void finished(final Activity a) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        });
    }

    /** Starts the launcher; the screen it goes on to once signed in, or null. */
    private static Intent start(String phone, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        if (phone != null) {
            type(root(login), R.id.phoneNum, phone);
            type(root(login), R.id.pwd, pwd);
            click(login.findViewById(R.id.btn_login));
        }
        settle();
        return login.isFinishing() ? opened(login, MainActivity.class) : null;
    }

    private static Intent signIn(String phone, String pwd) {
        SPUtils.getInstance("LOGIN").clear();
        return start(phone, pwd);
    }

    /**
     * Returns "111111" only when the real code is "000000" and "000000" otherwise, so the result
     * never equals the code sent.
     */
    private static String wrongCode(String phone) {
        return "000000".equals(ShopServer.codeFor(phone)) ? "111111" : "000000";
    }

    /**
     * Any AlertDialog still showing counts as an update offer, so other alert dialogs left open
     * would make this true.
     */
    private static boolean updateOffered() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) return true;
        }
        return false;
    }

    @Test
    public void startSignsInReachesTheTabsAndSignsInFromTheSavedPasswordNextTime() {
        TMSelfUpdateManager.setUpdateForTest(null);
        // An empty password keeps the login screen open, so start returns null.
        assertNull(signIn("13800000000", ""));
        assertEquals("请输入密码", toast());
        Intent next = signIn("13800000000", "123456");
        assertEquals("1", MyApplication.Companion.getUid());
        assertEquals("测试用户", MyApplication.Companion.getUserName());
        assertEquals("13800000000", MyApplication.Companion.getUser().getPhone());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        assertEquals("首页|分类|购物车|我的|", texts(main.findViewById(R.id.mainTabBar)));
        // Signing in also connects chat with the user's token.
        assertEquals("rytoken-1", RongIM.getConnectedToken());
        assertFalse(updateOffered());

        // With uid cleared and no credentials typed, start must sign in from the saved password.
        // The injected update info makes MainActivity offer an update, and it is reset to null
        // afterwards.
        MyApplication.Companion.setUid("");
        TMSelfUpdateManager.setUpdateForTest(new TMSelfUpdateUpdateInfo(0, 999));
        next = start(null, null);
        assertEquals("1", MyApplication.Companion.getUid());
        Robolectric.buildActivity(MainActivity.class, next).setup();
        assertTrue(updateOffered());
        TMSelfUpdateManager.setUpdateForTest(null);
    }

    @Test
    public void registerWithACityAndTheCodeSentAndOpenTheAgreement() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View v = root(a);
        settle();
        assertEquals("北京", text(v, R.id.address));
        click(v.findViewById(R.id.layout_address));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 3 of the city picker is 深圳, as the next assertion shows.
        picker.getListView().performItemClick(null, 3, 3);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("深圳", text(v, R.id.address));

        click(v.findViewById(R.id.btn_code));
        assertEquals("请输入手机号", toast());
        type(v, R.id.phoneNum, "13700000000");
        click(v.findViewById(R.id.btn_code));
        // Once a code is sent, the code button shows a 重发( countdown.
        assertTrue(text(v, R.id.btn_code).startsWith("重发("));
        type(v, R.id.account_name, "王五");
        type(v, R.id.setPassWord, "abc123");
        type(v, R.id.sure_pwd, "abc123");
        type(v, R.id.et_code, wrongCode("13700000000"));
        click(v.findViewById(R.id.btn_register));
        assertEquals("验证码错误", toast());
        type(v, R.id.et_code, ShopServer.codeFor("13700000000"));
        click(v.findViewById(R.id.btn_register));
        finished(a);
        assertEquals("注册成功", toast());
        assertNotNull(signIn("13700000000", "abc123"));
        // The new account keeps the city picked above, which reads back as cid 4.
        assertEquals("4", MyApplication.Companion.getCid());

        // On the register screen the forget_pwd view opens the agreement web page.
        click(v.findViewById(R.id.forget_pwd));
        MyWebViewActivity web = Robolectric.buildActivity(MyWebViewActivity.class, opened(a, MyWebViewActivity.class)).setup().get();
        ViewGroup page = (ViewGroup) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("用户协议", ((TextView) page.getChildAt(0)).getText().toString());
        assertEquals("http://www.shop-api.example/agreement.html", shadowOf((WebView) page.getChildAt(1)).getLastLoadedUrl());
    }

    @Test
    public void resetAForgottenPasswordWithTheCodeSent() {
        ForgetPassWordActivity a = Robolectric.buildActivity(ForgetPassWordActivity.class).setup().get();
        View v = root(a);
        type(v, R.id.phoneNum, "13900000000");
        click(v.findViewById(R.id.btn_code));
        assertTrue(text(v, R.id.btn_code).startsWith("重发("));
        type(v, R.id.new_pwd, "newpass");
        type(v, R.id.sure_pwd, "newpass");
        type(v, R.id.et_code, wrongCode("13900000000"));
        click(v.findViewById(R.id.commit));
        assertEquals("验证码错误", toast());
        type(v, R.id.et_code, ShopServer.codeFor("13900000000"));
        click(v.findViewById(R.id.commit));
        finished(a);
        assertEquals("密码修改成功", toast());
        // After the reset the old password fails with 手机号或密码错误, and only the new one signs in.
        assertNull(signIn("13900000000", "123456"));
        assertEquals("手机号或密码错误", toast());
        assertNotNull(signIn("13900000000", "newpass"));
    }
}
