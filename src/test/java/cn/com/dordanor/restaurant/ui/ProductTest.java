/*
 * Robolectric tests for the goods detail screen and the buy sheet it opens. product signs in,
 * opens the detail screen for a gid and polls until the first page shows a goods name; the tests
 * then read the pages held in activity.list (goods, web details, evaluations) and drive
 * add-to-cart and buy-now through BuyGoodsNowActivity, checking the cart screen and the order
 * total. Sharing and chat are checked through static last-call fields on OnekeyShare and RongIM.
 */
package cn.com.dordanor.restaurant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import cn.com.dordanor.restaurant.AppTest;
import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.model.ShoppingCarModel;
import cn.com.dordanor.restaurant.model.UserMessageModel;
import cn.sharesdk.onekeyshare.OnekeyShare;
import io.rong.imkit.RongIM;

public class ProductTest extends AppTest {

    /**
     * The poll lays out again on each try, since the goods load after setup and the name only
     * shows once the bound view is laid out; it ends when goods is set, the name view exists and
     * its text is not empty.
     */
    private static GoodsDetailActivity product(String gid) {
        signIn();
        final GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("gid", gid)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layout(activity);
                return activity.goods != null && activity.findViewById(R.id.goodName) != null
                        && text(activity.list.get(0).getView(), R.id.goodName).length() > 0;
            }
        });
        return activity;
    }

    @Test
    public void productShowsGoodsEvaluationsDetailsAndSharesAndChats() {
        // A user with an empty picture is set before the screen opens, since the chat step later
        // reads the current user.
        UserMessageModel user = new UserMessageModel();
        user.setPic("");
        MyApplication.Companion.setUser(user);
        GoodsDetailActivity activity = product("1");
        final View goods = activity.list.get(0).getView();
        assertEquals("上海青", text(goods, R.id.goodName));
        assertEquals("￥6.50", text(goods, R.id.price));
        TextView oldPrice = (TextView) goods.findViewById(R.id.oldPrice);
        assertEquals("￥8.00", oldPrice.getText().toString());
        // The old price must be drawn with the strike-through paint flag.
        assertTrue((oldPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("500", text(goods, R.id.goodNumber));
        assertEquals("产品限制在全国购买", text(goods, R.id.address));
        assertEquals("商品评价(3)", text(goods, R.id.check_num));
        // Evaluations load after the goods, so the test polls until both expected review texts are
        // shown.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layout(activity);
                return texts(goods).contains("送货太慢了。|") && texts(goods).contains("很新鲜，下次还买。|");
            }
        });
        assertTrue(texts(goods).contains("|*四|"));

        // The see-evaluate button moves the pager to page 2, the evaluations page.
        click(goods.findViewById(R.id.btn_see_evaluate));
        settle();
        assertEquals(2, activity.pager.getCurrentItem());
        final View evaluations = activity.list.get(2).getView();
        assertEquals("3", text(evaluations, R.id.all_evaluate));
        // Good, middle, bad and with-picture counts are each 1, out of 3 evaluations in all.
        assertEquals("1|1|1|1", text(evaluations, R.id.good_evaluate) + "|" + text(evaluations, R.id.mid_evaluate)
                + "|" + text(evaluations, R.id.bad_evaluate) + "|" + text(evaluations, R.id.show_pic));
        // The with-picture filter keeps 很新鲜，下次还买。 and drops 送货太慢了。.
        click(evaluations.findViewById(R.id.pic_laoyut));
        settle();
        layout(activity);
        assertTrue(texts(evaluations).contains("很新鲜，下次还买。|"));
        assertTrue(!texts(evaluations).contains("送货太慢了。|"));

        // Page 1 is a WebView fed HTML as data rather than loaded from a URL.
        WebView details = (WebView) activity.list.get(1).getView();
        assertTrue(shadowOf(details).getLastLoadDataWithBaseURL().data.contains("当日采摘的上海青"));

        click(goods.findViewById(R.id.bt_share));
        assertEquals("上海青", OnekeyShare.lastShown.getText());
        assertTrue(OnekeyShare.lastShown.getUrl().endsWith("/Goods/ginfo/id/1"));
        assertEquals("正品采购-中国餐饮行业正品采购查询网", OnekeyShare.lastShown.getTitle());

        settle();
        // Chat opens a conversation with seller1 while the current user id is "1".
        click(activity.findViewById(R.id.rongTalk));
        assertEquals("seller1", RongIM.getInstance().getLastConversationTargetId());
        assertEquals("1", RongIM.getInstance().getCurrentUserInfo().getUserId());
    }

    /**
     * Amount view children are minus, count and plus in that order. The first case adds goods 1 to
     * the cart; the second buys goods 8 at once.
     */
    @Test
    public void addToCartAndBuyNowKeepTheCountBetweenMinimumAndStock() {
        GoodsDetailActivity activity = product("1");
        click(activity.findViewById(R.id.set_to_car));
        BuyGoodsNowActivity buy = buy(shadowOf(activity).getNextStartedActivity());
        ViewGroup amount = (ViewGroup) buy.findViewById(R.id.amount_view);
        // Pressing minus first still shows 2, the lower bound; plus then makes 3, which the cart
        // row later shows.
        click(amount.getChildAt(0));
        assertEquals("2", ((TextView) amount.getChildAt(1)).getText().toString());
        click(amount.getChildAt(2));
        // Size child 1 is 5kg/箱, the spec that appears in the cart row.
        click(((ViewGroup) buy.findViewById(R.id.size_flow_layout)).getChildAt(1));
        click(buy.findViewById(R.id.btn_commit));
        settle();
        assertEquals("加入购物车成功", toast());
        assertTrue(buy.isFinishing());
        GoodsCarActivity car = Robolectric.buildActivity(GoodsCarActivity.class).setup().get();
        settle();
        layout(car);
        assertTrue(texts(car.getWindow().getDecorView()).contains("上海青|5kg/箱|6.50元|−|3|+|"));

        activity = product("8");
        click(activity.findViewById(R.id.buy_now));
        buy = buy(shadowOf(activity).getNextStartedActivity());
        amount = (ViewGroup) buy.findViewById(R.id.amount_view);
        // Twenty-five presses of plus stop at 20 for goods 8, and 20 × 168.00 gives the 3360.00
        // total checked on the order screen.
        for (int i = 0; i < 25; i++) {
            click(amount.getChildAt(2));
        }
        click(buy.findViewById(R.id.btn_commit));
        Intent order = shadowOf(buy).getNextStartedActivity();
        // The buy-now intent carries the same shop and goods JSON the cart uses, so it parses as a
        // ShoppingCarModel list.
        ShoppingCarModel.GoodsBean bought = JSON.parseArray(order.getStringExtra("data"), ShoppingCarModel.class).get(0).getGoods().get(0);
        assertEquals("20|32cm|8", bought.getNumber() + "|" + bought.getTname() + "|" + bought.getId());
        OrderActivity orderActivity = Robolectric.buildActivity(OrderActivity.class, order).setup().get();
        settle();
        assertEquals("￥3360.00", text(orderActivity.getWindow().getDecorView(), R.id.all_price_bottom));
    }

    /**
     * Polls until the size list has children, since the specs load after setup and the size step
     * clicks one of them.
     */
    private static BuyGoodsNowActivity buy(Intent intent) {
        final BuyGoodsNowActivity buy = Robolectric.buildActivity(BuyGoodsNowActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ViewGroup) buy.findViewById(R.id.size_flow_layout)).getChildCount() > 0;
            }
        });
        return buy;
    }
}
