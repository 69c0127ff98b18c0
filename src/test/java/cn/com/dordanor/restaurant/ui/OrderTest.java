/*
 * Robolectric tests that drive ordering from start to finish: placing an order from shop JSON
 * passed in the "data" extra, adding, choosing, editing and deleting delivery addresses, and
 * paying offline, by Alipay and by WeChat. Each next screen is built by hand from the intent the
 * previous screen recorded, and results are fed back with receiveResult, so the steps must run in
 * the order written. Server state is set up and read back through call against endpoint paths such
 * as User/uadd and User/osel, under the signed-in user "1".
 */
package cn.com.dordanor.restaurant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import cn.com.dordanor.restaurant.AppTest;
import cn.com.dordanor.restaurant.wxapi.WXPayEntryActivity;
import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.adapter.OrderAdapter;
import cn.com.dordanor.restaurant.model.ShoppingCarModel;
import cn.com.dordanor.restaurant.ui.fragment.MyOrderFragment;

public class OrderTest extends AppTest {

    /**
     * Builds and sets up the activity from the given intent, then runs settle and layout before
     * returning, so assertions see the screen after its startup loading and binding.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        layout(activity);
        return activity;
    }

    /**
     * Sets the text directly on the view rather than sending key events; the cast fails if the id
     * does not name a TextView.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void orderAsksForAnAddressTakesAChosenOneAndGoesToPay() {
        signIn();
        // The extra is a JSON array of shops, each with its goods; one goods at 6.50 with number 2
        // gives the 13.00 total asserted next.
        OrderActivity order = open(OrderActivity.class, new Intent().putExtra("data",
                "[{sname:'鲜丰蔬果',goods:[{id:'1',gname:'上海青',tname:'500g/袋',price:'6.50',number:'2',check:true}]}]"));
        assertEquals("￥13.00", text(order.getWindow().getDecorView(), R.id.all_price_bottom));
        // With no saved address the address layout stays hidden, so the first commit sends the
        // user to add one.
        assertEquals(View.GONE, order.yesAddLayout.getVisibility());
        click(order.btnCommit);
        Intent asked = shadowOf(order).getNextStartedActivity();
        AddAddressActivity add = open(AddAddressActivity.class, asked);
        type(add, R.id.ed_name, "张三");
        type(add, R.id.ed_phone, "13800000001");
        // A blank address with no area picked yet fails on the area first, which shows that the
        // area is checked before the address text.
        type(add, R.id.ed_address, " ");
        click(add.findViewById(R.id.btn_save));
        assertEquals("请选择所在地区", toast());
        click(add.findViewById(R.id.select_area));
        // Accepting the area dialog without changing it picks 北京, as the next assertion shows.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("北京", text(add.getWindow().getDecorView(), R.id.area));
        click(add.findViewById(R.id.btn_save));
        assertEquals("请填写完整的地址信息", toast());
        type(add, R.id.ed_address, "长安街1号");
        click(add.findViewById(R.id.btn_save));
        settle();
        assertTrue(add.isFinishing());
        // The result comes back as canceled with no data, yet the order screen shows the new
        // address, so the screen reloads the address on return rather than reading it from the
        // result.
        shadowOf(order).receiveResult(asked, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals("张三|13800000001|长安街1号", order.addName.getText() + "|" + order.addPhone.getText() + "|" + order.add.getText());

        // A second address is added straight through the server; its cid 2 shows as 上海 in the
        // list.
        call("User/uadd", "uid", "1", "name", "李四", "phone", "13900000002", "cid", "2", "address", "南京路2号");
        click(order.yesAddLayout);
        asked = shadowOf(order).getNextStartedActivity();
        AdressActivity list = open(AdressActivity.class, asked);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        // Each row reads name, phone, area with street, then the three labels, and the two rows
        // follow in insertion order.
        assertEquals("张三|13800000001|北京 长安街1号|默认地址|编辑|删除|李四|13900000002|上海 南京路2号|默认地址|编辑|删除|", texts(rows));
        // Row 1 is the 李四 address: it is made default and then edited, and deleting row 0
        // afterwards leaves only the edited row.
        click(row(rows, 1).findViewById(R.id.default_box));
        click(row(rows, 1).findViewById(R.id.bianji));
        AddAddressActivity edit = open(AddAddressActivity.class, shadowOf(list).getNextStartedActivity());
        type(edit, R.id.ed_name, "李四四");
        click(edit.findViewById(R.id.btn_save));
        click(row(rows, 0).findViewById(R.id.delete));
        settle();
        layout(list);
        assertEquals("李四四|13900000002|上海 南京路2号|默认地址|编辑|删除|", texts(rows));
        // The address list also returns canceled, and the order screen now shows the edited
        // address.
        shadowOf(order).receiveResult(asked, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals("李四四", order.addName.getText().toString());

        // With an address in place, commit places the order and starts the pay screen with the
        // order id and price as extras.
        click(order.btnCommit);
        settle();
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("13.00", pay.getStringExtra(OrderPayActivity.Intet_Pay_Price));
        // The new order's status read back from the server is "6".
        assertEquals("6", call("User/osel", "oid", pay.getStringExtra(OrderPayActivity.Intet_Pay_Id)).getJSONObject("data").getString("sta"));
    }

    /**
     * Forty shops with one goods each fill more rows than fit on screen, and the note typed in the
     * last row must be stored in shop 39's model only.
     */
    @Test
    public void aNoteTypedInARecycledRowGoesToThatShopOnly() {
        signIn();
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < 40; i++) data.append(",{sname:'店").append(i).append("',goods:[{id:'1',price:'6.50',number:'1'}]}");
        OrderActivity order = open(OrderActivity.class, new Intent().putExtra("data", "[" + data.substring(1) + "]"));
        RecyclerView list = (RecyclerView) order.findViewById(R.id.recyclerView);
        // Scrolling this far lays out row 39, whose view may have served an earlier shop, so a
        // note tied to the view instead of the position would land on the wrong shop.
        list.scrollBy(0, 12000);
        layout(order);
        ((TextView) row(list, 39).findViewById(R.id.ed_content)).setText("放门口");
        List<ShoppingCarModel> shops = ((OrderAdapter<ShoppingCarModel>) list.getAdapter()).getData();
        // Every shop except index 39 must still have a null note.
        for (int i = 0; i < 40; i++) assertEquals(i == 39 ? "放门口" : null, shops.get(i).getDescs());
    }

    /**
     * Creates an order for user 1 straight through the server and returns its oid. An address is
     * added only when udata returns none, and the aid passed to Orders/add is then read from
     * udata.
     */
    static String order(String goods) {
        signIn();
        if (call("User/udata", "uid", "1").get("data") == null) {
            call("User/uadd", "uid", "1", "name", "张三", "phone", "13800000001", "cid", "1", "address", "长安街1号");
        }
        String aid = call("User/udata", "uid", "1").getJSONObject("data").getString("id");
        // goods is spliced into the JSON string as is, so callers pass object literals such as
        // {id:'1',number:'2'}.
        return call("Orders/add", "datas", "{data:{uid:'1',aid:'" + aid + "',data:[{goods:[" + goods + "]}]}}")
                .getJSONObject("data").getString("oid");
    }

    /**
     * Opens the pay screen with the id and price, checks the radio child at index way and presses
     * pay. In these tests index 2 pays offline, 1 by Alipay and 0 by WeChat.
     */
    private static OrderPayActivity pay(String oid, String price, int way) {
        OrderPayActivity pay = open(OrderPayActivity.class, new Intent().putExtra(OrderPayActivity.Intet_Pay_Id, oid)
                .putExtra(OrderPayActivity.Intet_Pay_Price, price));
        pay.radioGroup.check(pay.radioGroup.getChildAt(way).getId());
        click(pay.findViewById(R.id.pay));
        settle();
        return pay;
    }

    @Test
    public void payOfflineByAlipayAndByWeChat() {
        // Two of goods 1 at 6.50 make the 13.00 passed as the price.
        String oid = order("{id:'1',number:'2'}");
        OrderPayActivity pay = pay(oid, "13.00", 2);
        assertEquals("￥13.00", pay.price.getText().toString());
        assertEquals("支付成功，等待卖家发货", toast());
        assertEquals(MyOrderFragment.RESULTCODE_PAY, shadowOf(pay).getResultCode());
        assertTrue(pay.isFinishing());
        // After offline payment the server reports status "0" for the order.
        assertEquals("0", call("User/osel", "oid", oid).getJSONObject("data").getString("sta"));

        oid = order("{id:'3',number:'1'}");
        pay = pay(oid, "9.90", 1);
        assertEquals("支付被取消", toast());
        // With no answer set, the first Alipay attempt reports a cancel, and the order info handed
        // to PayTask carries the order id as out_trade_no.
        assertTrue(PayTask.getLastOrderInfo().contains("\"out_trade_no\":\"" + oid + "\""));
        // A resultStatus of 9000 is read as success; the answer is reset to null right after the
        // click so later payments in the test do not reuse it.
        PayTask.setAnswerForTest("resultStatus={9000};memo={};result={}");
        click(pay.findViewById(R.id.pay));
        settle();
        PayTask.setAnswerForTest(null);
        assertEquals("支付成功", toast());
        // A successful Alipay payment starts the next screen with type "2" and finishes the pay
        // screen.
        assertEquals("2", shadowOf(pay).getNextStartedActivity().getStringExtra("type"));
        assertTrue(pay.isFinishing());

        pay = pay(oid, "9.90", 0);
        // With no WeChat app installed the pay screen stays open; a success response then
        // delivered to WXPayEntryActivity finishes both screens and sets RESULTCODE_PAY on the pay
        // screen.
        assertEquals("没安装微信客户端", toast());
        assertTrue(!pay.isFinishing());
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        entry.onResp(resp);
        settle();
        assertTrue(entry.isFinishing());
        assertEquals(MyOrderFragment.RESULTCODE_PAY, shadowOf(pay).getResultCode());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void placingAnOrderShowsItsSuccessBeneathPayWithSuggestionsAndLeadsToTheUnpaidOrders() {
        signIn();
        call("User/uadd", "uid", "1", "name", "张三", "phone", "13800000001", "cid", "1", "address", "长安街1号");
        // Two shops: 6.50 × 2 + 28.00 × 1 = 41.00, the price expected on the success screen.
        OrderActivity order = open(OrderActivity.class, new Intent().putExtra("data",
                "[{sname:'鲜丰蔬果',goods:[{id:'1',price:'6.50',number:'2',check:true}]},"
                        + "{sname:'优选肉食厨具',goods:[{id:'5',price:'28.00',number:'1',check:true}]}]"));
        click(order.btnCommit);
        settle();
        // One commit starts both the pay screen and the success screen and finishes the order
        // screen.
        Intent pay = opened(order, OrderPayActivity.class);
        Intent intent = opened(order, OrderSuccessActivity.class);
        assertTrue(order.isFinishing());
        assertEquals("41.00", intent.getStringExtra("price"));
        assertEquals(pay.getStringExtra(OrderPayActivity.Intet_Pay_Id), intent.getStringExtra("oid"));
        // With two shops the oid is more than one id joined by a comma, and the pay intent carries
        // the same string.
        assertTrue(intent.getStringExtra("oid").contains(","));
        OrderSuccessActivity done = open(OrderSuccessActivity.class, intent);
        settle();
        layout(done);
        assertEquals("￥41.00", text(done.recyclerView, R.id.order_price));
        // The suggestion goods listed below the result end with the footer 没有更多了.
        assertTrue(texts(done.recyclerView).endsWith("|散养鸡蛋|￥1.20|土豆|￥3.20|红富士苹果|￥9.90|砂糖橘|￥7.80|牛腩|￥58.00|不锈钢炒锅|￥168.00|没有更多了|"));
        click(done.recyclerView.findViewById(R.id.btn_see_order));
        // See-order starts a screen with type "1" and closes the success screen, so a fresh one is
        // opened to try back-to-home.
        assertEquals("1", shadowOf(done).getNextStartedActivity().getStringExtra("type"));
        assertTrue(done.isFinishing());
        done = open(OrderSuccessActivity.class, intent);
        click(done.recyclerView.findViewById(R.id.btn_back_to_home));
        assertTrue(done.isFinishing());
    }
}
