package cn.com.dordanor.restaurant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import cn.com.dordanor.restaurant.AppTest;
import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.view.MyWebViewActivity;
import shopstub.ShopServer;

public class SignUpTest extends AppTest {

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    private static Callable<Boolean> finished(final Activity a) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        };
    }

    @Test
    public void registerWithACityAndTheCodeSentAndOpenTheAgreement() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        settle();
        assertEquals("北京", text(a.getWindow().getDecorView(), R.id.address));
        click(a, R.id.layout_address);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getListView().performItemClick(null, 3, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("深圳", text(a.getWindow().getDecorView(), R.id.address));

        click(a, R.id.btn_code);
        assertEquals("请输入手机号", toast());
        type(a, R.id.phoneNum, "13700000000");
        click(a, R.id.btn_code);
        assertTrue(text(a.getWindow().getDecorView(), R.id.btn_code).startsWith("重发("));
        type(a, R.id.account_name, "王五");
        type(a, R.id.setPassWord, "abc123");
        type(a, R.id.sure_pwd, "abc123");
        type(a, R.id.et_code, ShopServer.codeFor("13700000000"));
        click(a, R.id.btn_register);
        waitFor(finished(a));
        assertEquals("注册成功", toast());

        click(a, R.id.forget_pwd);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), page.getComponent().getClassName());
        MyWebViewActivity web = Robolectric.buildActivity(MyWebViewActivity.class, page).setup().get();
        assertTrue(texts(web.getWindow().getDecorView()).contains("用户协议"));
        WebView view = (WebView) ((android.view.ViewGroup) ((android.view.ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertEquals("http://www.shop-api.example/agreement.html", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void resetAForgottenPasswordWithTheCodeSent() {
        ForgetPassWordActivity a = Robolectric.buildActivity(ForgetPassWordActivity.class).setup().get();
        type(a, R.id.phoneNum, "13900000000");
        click(a, R.id.btn_code);
        assertTrue(text(a.getWindow().getDecorView(), R.id.btn_code).startsWith("重发("));
        type(a, R.id.new_pwd, "newpass");
        type(a, R.id.sure_pwd, "newpass");
        type(a, R.id.et_code, "000000".equals(ShopServer.codeFor("13900000000")) ? "111111" : "000000");
        click(a, R.id.commit);
        assertEquals("验证码错误", toast());
        type(a, R.id.et_code, ShopServer.codeFor("13900000000"));
        click(a, R.id.commit);
        waitFor(finished(a));
        assertEquals("密码修改成功", toast());
    }
}
