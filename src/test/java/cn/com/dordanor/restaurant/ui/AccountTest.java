package cn.com.dordanor.restaurant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.util.TypedValue;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.lzy.imagepicker.ui.ImageCropActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import cn.com.dordanor.restaurant.AppTest;
import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.TestApp;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.model.UserMessageModel;
import cn.com.dordanor.restaurant.ui.fragment.MyInfoFrament;
import okhttp3.FormBody;
import okhttp3.Request;

public class AccountTest extends AppTest {

    /** A form post straight to the shop stand-in (data the user made on other screens). */
    private static JSONObject post(String path, String... kv) throws IOException {
        // Pairs are read two at a time, name then value; an odd count has no value for the last
        // name and throws an index error.
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        Request request = new Request.Builder().url("http://shop/app.php/home/" + path).post(form.build()).build();
        return JSON.parseObject(OkGo.getInstance().getOkHttpClient().newCall(request).execute().body().string());
    }

    /**
     * Starts whichever activity the intent names, running its full create, start and resume setup;
     * the cast is unchecked, so the caller's T must match that class.
     */
    private static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void profileShowsUserSavesEditsAndNewAvatar() throws Exception {
        signIn();
        // The user model starts empty; the phone and name checked below only appear once the
        // screen has loaded them.
        MyApplication.Companion.setUser(new UserMessageModel());
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        View root = info.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.phoneNum).equals("13800000000"));
        assertEquals("测试用户", text(root, R.id.userName));

        // Three parallel arrays, matched by index: the row to tap, the text view that should show
        // the result, and the value to type.
        int[] rows = {R.id.layout_name, R.id.layout_qq, R.id.layout_mail};
        int[] shown = {R.id.userName, R.id.qq, R.id.e_mail};
        String[] values = {"王五", "12345", "ww@example.com"};
        for (int i = 0; i < 3; i++) {
            root.findViewById(rows[i]).performClick();
            // The row starts its edit screen for a result, so the asked intent is started here by
            // hand to drive that screen.
            Intent asked = shadowOf(info).getNextStartedActivityForResult().intent;
            Activity edit = start(asked);
            ((EditText) edit.findViewById(R.id.ed_name)).setText(values[i]);
            // Only in the first round: pressing back with unsaved text asks for confirmation, and
            // cancel must leave the edit screen open.
            if (i == 0) {
                edit.findViewById(R.id.btn_back).performClick();
                Dialog ask = ShadowDialog.getLatestDialog();
                assertEquals("修改了信息还未保存，确认现在返回吗？", text(ask.getWindow().getDecorView(), R.id.message));
                ask.findViewById(R.id.cancel_btn).performClick();
                waitFor(() -> !ask.isShowing());
                assertFalse(edit.isFinishing());
            }
            // Tapping add_friend finishes the edit screen. Its result code is then handed back to
            // the profile, which must come to show the new value.
            edit.findViewById(R.id.add_friend).performClick();
            waitFor(edit::isFinishing);
            shadowOf(info).receiveResult(asked, shadowOf(edit).getResultCode(), null);
            int view = shown[i];
            String value = values[i];
            waitFor(() -> text(root, view).equals(value));
        }

        // a wide picture, red at both sides and blue in its middle square
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The folder is made first so that the PNG can be written into it.
        pictures.mkdirs();
        BufferedImage wide = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D paint = wide.createGraphics();
        paint.setColor(Color.RED);
        paint.fillRect(0, 0, 400, 200);
        paint.setColor(Color.BLUE);
        // Red fills the whole 400×200 picture, then blue covers x 100 to 299, a 200×200 square in
        // the middle.
        paint.fillRect(100, 0, 200, 200);
        paint.dispose();
        ImageIO.write(wide, "png", new File(pictures, "head.png"));
        root.findViewById(R.id.layout).performClick();
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        ImageGridActivity gallery = Robolectric.buildActivity(ImageGridActivity.class, picker).setup().get();
        // The grid is found by position, as the second child of the gallery's content root.
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // Item 0 is picked. The crop screen this asks for is started by hand and its result handed
        // back to the gallery, which must then finish.
        grid.performItemClick(null, 0, 0);
        Intent crop = shadowOf(gallery).getNextStartedActivityForResult().intent;
        ImageCropActivity cut = Robolectric.buildActivity(ImageCropActivity.class, crop).setup().get();
        shadowOf(gallery).receiveResult(crop, shadowOf(cut).getResultCode(), shadowOf(cut).getResultIntent());
        assertTrue(gallery.isFinishing());
        // The gallery's result then goes to the profile; the test waits until the user's pic is
        // set.
        shadowOf(info).receiveResult(picker, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        waitFor(() -> MyApplication.Companion.getUser().getPic() != null);
        String url = MyApplication.Companion.getUser().getPic();
        // The head view's controller must mention the new URL in its string form, showing that the
        // head image was pointed at it.
        assertTrue(String.valueOf(((com.facebook.drawee.view.SimpleDraweeView) root.findViewById(R.id.icon_head)).getController()).contains(url));
        BufferedImage avatar = ImageIO.read(OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().byteStream());
        // The avatar must be a square 300 dp wide, in pixels for the test display; at density 1
        // that is 300×300.
        int side = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, info.getResources().getDisplayMetrics());
        assertEquals(side + "x" + side, avatar.getWidth() + "x" + avatar.getHeight());
        // Samples the left edge, the centre and the right edge of the middle row. All three must
        // be blue, so the crop kept the central square and dropped the red sides.
        for (int x : new int[]{2, side / 2, side - 3}) {
            Color seen = new Color(avatar.getRGB(x, side / 2));
            assertTrue(seen.toString(), seen.getBlue() > 200 && seen.getRed() < 60);
        }
        // The server's own record for user 1 must hold the same picture URL.
        assertEquals(url, post("User/index", "uid", "1").getJSONObject("data").getString("pic"));
    }

    @Test
    public void myEvaluationsPageAndOneOpensWithTextStarsAndPictures() throws Exception {
        signIn();
        // Adds an address for user 1 and reads back the id of the first address listed, which the
        // orders below use.
        post("User/uadd", "uid", "1", "name", "张三", "phone", "13800000000", "cid", "1", "address", "路1号", "sta", "1");
        String aid = post("User/address", "uid", "1").getJSONArray("data").getJSONObject(0).getString("id");
        for (int i = 0; i < 11; i++) {
            String oid = post("Orders/add", "datas", "{\"data\":{\"uid\":\"1\",\"aid\":\"" + aid
                    + "\",\"data\":[{\"goods\":[{\"gid\":\"1\",\"number\":\"2\"}]}]}}").getJSONObject("data").getString("oid");
            post("User/orderspay/offlinePay", "oid", oid, "uid", "1");
            TestApp.server.ship(oid);
            post("User/osta", "oid", oid, "uid", "1", "sta", "2");
            post("User/caddsave", "datas", "{\"data\":{\"oid\":\"" + oid + "\",\"gorder\":[{\"gid\":\"1\",\"points\":\"4\",\"comment\":\"评价"
                    + i + "\",\"pics\":[\"AQID\",\"BAUG\"]}]}}");
        }
        MyEvaluateActivity list = Robolectric.buildActivity(MyEvaluateActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        // Laying out on each pass lets the list keep loading until all 11 evaluations are in.
        waitFor(() -> {
            layout(list);
            return ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 11;
        });
        // settle and a second count check make sure no further page added rows after the eleventh.
        settle();
        layout(list);
        assertEquals(11, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
        View first = row(rows, 0);
        // Row 0's texts must begin with the shop name and then the goods name.
        assertTrue(texts(first).startsWith("鲜丰蔬果|上海青|"));

        first.findViewById(R.id.btn_see_evaluate).performClick();
        Activity detail = start(shadowOf(list).getNextStartedActivity());
        View root = detail.getWindow().getDecorView();
        // The first row holds the last evaluation added, so its detail shows 评价10.
        waitFor(() -> text(root, R.id.content).equals("评价10"));
        // 4 points show as four filled stars and one empty star.
        assertEquals("★|★|★|★|☆|", texts(root.findViewById(R.id.ratingBar)));
        assertEquals("上海青", text(root, R.id.goodName));
        // Both pictures sent with the evaluation are listed.
        assertEquals(2, ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void myMessagesListAndDeleteOne() throws Exception {
        signIn();
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) messages.findViewById(R.id.recyclerView);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rows.getAdapter();
        waitFor(() -> adapter.getData().size() == 2);
        settle();
        layout(messages);
        assertTrue(texts(row(rows, 0)).endsWith("|春季促销活动已开始，满500元包邮。|"));

        // Deleting row 0 moves the other message to the top and toasts 删除成功. The server's list
        // must then hold one message too.
        row(rows, 0).findViewById(R.id.delete).performClick();
        waitFor(() -> adapter.getData().size() == 1);
        layout(messages);
        assertTrue(texts(row(rows, 0)).endsWith("|欢迎使用餐饮正品采购平台。|"));
        assertEquals("删除成功", toast());
        assertEquals(1, post("User/news", "uid", "1").getJSONArray("data").size());
    }

    /** MainActivity started signed in, its fourth tab chosen; answers the "me" tab's view. */
    private static View meTab(MainActivity main) {
        // Child 3 of the tab bar is the fourth tab; click also settles what the tap starts.
        click(((CommonTabLayout) main.findViewById(R.id.mainTabBar)).getChildAt(3));
        // Index 3 of getMFragments is the fragment behind that tab.
        MyInfoFrament me = (MyInfoFrament) main.getMFragments().get(3);
        assertTrue(me.isVisible());
        return me.getView();
    }

    @Test
    public void meTabShowsUserAndOpensEachEntry() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View me = meTab(main);
        waitFor(() -> text(me, R.id.userName).equals("测试用户"));
        assertEquals("测试用户", MyApplication.Companion.getUserName());
        // Each order entry passes its position in this array as the type extra, from all_order "0"
        // to order_evaluate "4".
        int[] orders = {R.id.all_order, R.id.order_unpaid, R.id.order_unsent, R.id.order_sent, R.id.order_evaluate};
        for (int i = 0; i < orders.length; i++) {
            click(me.findViewById(orders[i]));
            assertEquals(String.valueOf(i), opened(main, MyOrderActivity.class).getStringExtra("type"));
        }
        // Each entry must open the screen at the same index of the array below.
        int[] entries = {R.id.layout_head, R.id.my_address, R.id.my_evaluate, R.id.my_message};
        Class<?>[] screens = {MyInfoActivity.class, AdressActivity.class, MyEvaluateActivity.class, MyMessageActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(me.findViewById(entries[i]));
            opened(main, screens[i]);
        }
    }

    @Test
    public void signOutForgetsPasswordAndOpensLogin() {
        signIn();
        // A phone and a password are saved under LOGIN. Sign-out must drop only the password, then
        // open the login screen and finish main.
        SPUtils sp = SPUtils.getInstance("LOGIN");
        sp.put("phone", "13800000000");
        sp.put("pwd", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(meTab(main).findViewById(R.id.exit));
        assertFalse(sp.contains("pwd"));
        assertEquals("13800000000", sp.getString("phone"));
        opened(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }
}
