/*
 * Drives the order screens against the test server. Orders are created, paid, shipped and set to
 * status 2 through server calls. `MyOrderActivity`'s tabs are then checked, and each row button is
 * checked by the intent, dialog or server state it produces. The second test fills in an
 * evaluation with ratings, text and picked pictures, then reads the comments back from the server
 * and downloads the uploaded picture. `shown` must follow every action that loads data, because
 * assertions read rendered rows.
 */
package cn.com.dordanor.restaurant.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ImagePicker;
import com.yanzhenjie.permission.PermissionActivity;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import cn.com.dordanor.restaurant.AppTest;
import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.TestApp;
import cn.com.dordanor.restaurant.ui.fragment.MyOrderFragment;

public class MyOrderTest extends AppTest {

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shown(activity);
        return activity;
    }

    /**
     * Runs settle and layout three times, so that data arriving after one layout pass is laid out
     * before any assertion reads rows.
     */
    private static void shown(Activity activity) {
        for (int i = 0; i < 3; i++) {
            settle();
            layout(activity);
        }
    }

    /**
     * Taps the tab strip child at `tab` and returns the list of the fragment at the same index in
     * `activity.list`. The strip order and the fragment list must match.
     */
    private static RecyclerView tab(MyOrderActivity activity, int tab) {
        click(((ViewGroup) activity.findViewById(R.id.tab_stub)).getChildAt(tab));
        shown(activity);
        return (RecyclerView) activity.list.get(tab).getView().findViewById(R.id.recyclerView);
    }

    private static void button(RecyclerView orders, int row) {
        click(row(orders, row).findViewById(R.id.button));
    }

    /**
     * Checks the latest dialog's text before confirming it. The settle afterwards lets the request
     * the confirm starts finish before the server is queried.
     */
    private static void confirm(String message) {
        assertEquals(message, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
        settle();
    }

    /**
     * Pays offline right after ordering, so the order leaves the unpaid status.
     */
    private static String paid(String goods) {
        String oid = OrderTest.order(goods);
        call("User/orderspay/offlinePay", "uid", "1", "oid", oid);
        return oid;
    }

    @Test
    public void myOrdersPerStatusPagedWithPayCallReceiveEvaluateAndDetailWithCancel() {
        String[] oid = new String[12];
        // Orders 0 to 2 are paid and 3 to 11 are not. Shipping orders 1 and 2 and setting order 2
        // to status 2 leaves one order per later tab: 0 unshipped, 1 shipped, 2 received.
        for (int i = 0; i < 12; i++) {
            oid[i] = i < 3 ? paid("{id:'2',number:'5'}") : OrderTest.order("{id:'2',number:'5'}");
        }
        TestApp.server.ship(oid[1]);
        TestApp.server.ship(oid[2]);
        call("User/osta", "uid", "1", "oid", oid[2], "sta", "2");
        MyOrderActivity activity = open(MyOrderActivity.class, new Intent().putExtra("type", "0"));
        String all = texts(tab(activity, 0));
        // Splitting on the shop name yields one more piece than there are occurrences, because the
        // text ends with the no-more footer. 13 pieces therefore means 12 orders.
        assertEquals(12, all.split("鲜丰蔬果").length - 1);
        // The three oldest orders come last, which shows the list is newest first.
        assertTrue(all.endsWith("|未评价|土豆|￥16.00|x|5|共5件商品|合计:|￥16.00|去评价|鲜丰蔬果|未收货|土豆|￥16.00|x|5|共5件商品|合计:|￥16.00|确认收货|"
                + "鲜丰蔬果|未发货|土豆|￥16.00|x|5|共5件商品|合计:|￥16.00|联系卖家|没有更多了|"));

        RecyclerView unpaid = tab(activity, 1);
        assertEquals(9, texts(unpaid).split("未付款\\|").length - 1);
        assertTrue(texts(unpaid).startsWith("鲜丰蔬果|未付款|土豆|￥16.00|x|5|共5件商品|合计:|￥16.00|去付款|"));
        button(unpaid, 0);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        // Newest first again: the first unpaid row is order 11.
        assertEquals(oid[11] + "|16.00", pay.getStringExtra(OrderPayActivity.Intet_Pay_Id) + "|" + pay.getStringExtra(OrderPayActivity.Intet_Pay_Price));

        RecyclerView paid = tab(activity, 2);
        // The first tap on contact seller, before the permission is granted, only launches the
        // permission activity asking for CALL_PHONE. The dial intent appears only after the grant
        // and a second tap.
        button(paid, 0);
        confirm("您是否要拨打电话:010-88880001");
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), asked.getComponent().getClassName());
        assertEquals(Manifest.permission.CALL_PHONE, asked.getStringArrayExtra("KEY_INPUT_PERMISSIONS")[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        button(paid, 0);
        confirm("您是否要拨打电话:010-88880001");
        assertEquals("tel:010-88880001", shadowOf(activity).getNextStartedActivity().getDataString());

        RecyclerView shipped = tab(activity, 3);
        button(shipped, 0);
        // Confirming receipt sets order 1 to status 2 on the server and removes its button from
        // the shipped tab.
        confirm("您确认要收货？");
        shown(activity);
        assertEquals("2", call("User/osel", "oid", oid[1]).getJSONObject("data").getString("sta"));
        assertTrue(!texts(shipped).contains("确认收货"));

        button(tab(activity, 4), 0);
        assertEquals(oid[2], shadowOf(activity).getNextStartedActivity().getStringExtra("oid"));

        click(row(tab(activity, 1), 0));
        // The detail screen is built from the intent the row tap started, so it shows order 11.
        OrderDetailActivity detail = open(OrderDetailActivity.class, shadowOf(activity).getNextStartedActivity());
        assertTrue(texts(detail.recyclerView).matches("未付款\\|收货人:\\|张三\\|13800000001\\|北京 长安街1号\\|土豆\\|￥16.00\\|x\\|5\\|买家留言: \\|合计: \\|￥16.00\\|订单编号: \\|\\d+\\|下单时间: \\|.+"));
        click(detail.cancel);
        confirm("您确定要去取消订单？");
        // Cancelling sets status 5, returns `RESULTCODE_PAY` and closes the detail screen. A fresh
        // order list then counts 11, so the cancelled order is no longer listed.
        assertEquals("5", call("User/osel", "oid", oid[11]).getJSONObject("data").getString("sta"));
        assertEquals(MyOrderFragment.RESULTCODE_PAY, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());
        assertEquals(11, texts(tab(open(MyOrderActivity.class, new Intent().putExtra("type", "0")), 0)).split("鲜丰蔬果").length - 1);
        // Uses an oid that matches no created order. The test only requires that tapping its
        // button does not throw.
        click(open(OrderDetailActivity.class, new Intent().putExtra("oid", "0")).button);
    }

    /** Taps a comment's add-photo tile, as a finger does, and picks one new picture of one byte. */
    private static String pick(EvaluateActivity evaluate, View tile, int content) throws Exception {
        // Sends a real down and up touch at the tile's centre in window coordinates, instead of
        // `performClick`, so the tap goes through the view tree's touch handling.
        int[] at = new int[2];
        tile = tile.findViewById(R.id.icon_head);
        tile.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            root(evaluate).dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + tile.getWidth() / 2, at[1] + tile.getHeight() / 2, 0));
        }
        settle();
        // Each picture is a one-byte file whose byte is `content`, so a later download can tell
        // which pick was uploaded.
        File picture = File.createTempFile("pick", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) content});
        ImageItem item = new ImageItem();
        item.path = picture.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // Hands back the picker result with one item, as the image picker would, replying to the
        // intent the tap started.
        shadowOf(evaluate).receiveResult(shadowOf(evaluate).getNextStartedActivity(), ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        shown(evaluate);
        return picture.getPath();
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void evaluatingAReceivedOrderSendsRatingsTextAndPicturesAndMarksItEvaluated() throws Exception {
        String oid = paid("{id:'1',number:'2'},{id:'3',number:'1'}");
        TestApp.server.ship(oid);
        call("User/osta", "uid", "1", "oid", oid, "sta", "2");
        EvaluateActivity evaluate = open(EvaluateActivity.class, new Intent().putExtra("oid", oid));
        assertEquals("鲜丰蔬果", evaluate.shopName.getText().toString());
        click(evaluate.ratingBar.getChildAt(3));
        click(evaluate.ratingBar1.getChildAt(4));
        ViewGroup apple = (ViewGroup) row(evaluate.recyclerView, 1);
        // Tapping child 1 gives two stars and the label "差". The server later stores the points as
        // 2.
        click(((ViewGroup) apple.findViewById(R.id.ratingBar)).getChildAt(1));
        assertEquals("差", ((TextView) apple.findViewById(R.id.star_name)).getText().toString());
        ((TextView) apple.findViewById(R.id.evaluate)).setText("个头偏小");
        // With this box checked, the comment is stored with anonymity 0.
        click(apple.findViewById(R.id.checkbox));
        ViewGroup greens = (ViewGroup) row(evaluate.recyclerView, 0);
        ((TextView) greens.findViewById(R.id.evaluate)).setText("很新鲜");
        RecyclerView pictures = (RecyclerView) greens.findViewById(R.id.recyclerView);
        // Three picks: two into the first row's list and one into the second row's. After the
        // second pick the first list holds two pictures plus its add tile, which gives 3 items.
        String picture = pick(evaluate, row(pictures, 0), 1);
        pick(evaluate, row((RecyclerView) apple.findViewById(R.id.recyclerView), 0), 2);
        pick(evaluate, row(pictures, 1), 3);
        assertEquals(3, pictures.getAdapter().getItemCount());
        // The second delete icon is captured before the first tap, and both taps run with no
        // layout between them. The outcome is one remaining picture, the first one picked, plus
        // the add tile.
        View second = row(pictures, 1).findViewById(R.id.icon_delete);
        row(pictures, 0).findViewById(R.id.icon_delete).performClick();
        second.performClick();
        shown(evaluate);
        assertEquals(2, pictures.getAdapter().getItemCount());
        click(row(pictures, 0).findViewById(R.id.icon_head));
        ImageViewActivity view = open(ImageViewActivity.class, shadowOf(evaluate).getNextStartedActivity());
        assertEquals(picture, view.getIntent().getStringExtra("img_url"));
        click(view.findViewById(R.id.pic));
        assertTrue(view.isFinishing());
        // The view held in `addFriend` submits the evaluation; success shows a toast and finishes
        // the screen.
        click(evaluate.addFriend);
        settle();
        assertEquals("评论成功", toast());
        assertTrue(evaluate.isFinishing());

        // The new comment is read at index 0. Stars left untouched are stored as 5, and the first
        // row keeps a single picture.
        JSONObject mine = call("Goods/gcomment", "gid", "3").getJSONArray("data").getJSONObject(0);
        assertEquals("2|个头偏小|0", mine.getString("points") + "|" + mine.getString("comment") + "|" + mine.getString("anonymity"));
        mine = call("Goods/gcomment", "gid", "1").getJSONArray("data").getJSONObject(0);
        assertEquals("5|很新鲜|1", mine.getString("points") + "|" + mine.getString("comment") + "|" + mine.getJSONArray("pics").size());
        // Downloading the stored picture URL and getting byte 1 shows that the upload carried the
        // kept first pick, not a deleted one.
        Request sent = new Request.Builder().url(mine.getJSONArray("pics").getJSONObject(0).getString("pic")).build();
        try (Response response = new OkHttpClient().newCall(sent).execute()) {
            assertArrayEquals(new byte[]{1}, response.body().bytes());
        }
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("oid", oid));
        assertEquals("已评价", detail.button.getText().toString());
    }
}
