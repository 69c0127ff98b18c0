/*
 * Robolectric tests for the cart fragment inside GoodsCarActivity: goods, shop and select-all
 * checkboxes, the running total, delete mode and checkout. box lays out and then reaches into a
 * shop row's nested RecyclerView for a goods checkbox, or returns the shop checkbox when goods is
 * negative. The second test sets data straight into the adapter and calls the static setAllPrice
 * and changeSelectedAll helpers.
 */
package cn.com.dordanor.restaurant.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import cn.com.dordanor.restaurant.AppTest;
import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.ShoppingCarModel;
import cn.com.dordanor.restaurant.ui.GoodsCarActivity;

public class ShoppingCarTest extends AppTest {

    private static ShoppingCarFragment cart() {
        signIn();
        GoodsCarActivity activity = Robolectric.buildActivity(GoodsCarActivity.class).setup().get();
        settle();
        layout(activity);
        return (ShoppingCarFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static View box(ShoppingCarFragment cart, int shop, int goods) {
        layout(cart.getActivity());
        View row = row(cart.recyclerView, shop);
        return goods < 0 ? row.findViewById(R.id.checkbox1) : row(((RecyclerView) row.findViewById(R.id.recyclerView)), goods).findViewById(R.id.checkbox);
    }

    private static String total(ShoppingCarFragment cart) {
        return cart.allPrice.getText().toString();
    }

    @Test
    public void cartChecksGoodsShopsAndAllThenDeletesAndChecksOut() {
        for (String gid : new String[]{"1", "3", "5"}) {
            // Adds goods 1 twice and goods 3 and 5 once each, all with spec 1, through the server
            // before the cart opens.
            call("Scart/add", "uid", "1", "gid", gid, "number", gid.equals("1") ? "2" : "1", "spec", "1");
        }
        ShoppingCarFragment cart = cart();
        // The count shows three goods lines.
        assertEquals("(3)", cart.sum.getText().toString());
        assertTrue(texts(cart.recyclerView).startsWith("鲜丰蔬果|上海青|500g/袋|6.50元|−|2|+|红富士苹果|80mm|9.90元|"));
        // Checkout with nothing checked only shows a toast.
        click(cart.button);
        assertEquals("请选择商品！", toast());

        click(box(cart, 0, 0));
        assertEquals("13.00", total(cart));
        // Checking both goods of shop 0 also marks that shop as checked.
        click(box(cart, 0, 1));
        assertTrue(((ShoppingCarModel) ((BaseQuickAdapter) cart.recyclerView.getAdapter()).getData().get(0)).isCheck_one());
        click(box(cart, 1, -1));
        // Checking shop 1 adds its 28.00 to 13.00 + 9.90, giving 50.90.
        assertEquals("50.90", total(cart));
        // Select-all unchecked gives 0.00, and checking it again restores 50.90.
        click(cart.checkbox);
        assertEquals("0.00", total(cart));
        click(cart.checkbox);
        assertEquals("50.90", total(cart));
        // Unchecking shop 0 leaves only shop 1's 28.00.
        click(box(cart, 0, -1));
        assertEquals("28.00", total(cart));

        // addFriend toggles delete mode and relabels the button 删除; deleting removes the checked
        // 五花肉, and the server's cart data then has one entry.
        click(cart.addFriend);
        assertEquals("删除", cart.button.getText().toString());
        click(cart.button);
        settle();
        layout(cart.getActivity());
        assertFalse(texts(cart.recyclerView).contains("五花肉"));
        assertEquals(1, call("Scart/index", "uid", "1").getJSONArray("data").size());

        // Leaving delete mode and checking only the apple sends just that one goods, with its
        // number, to the order screen.
        click(cart.addFriend);
        click(box(cart, 0, 1));
        click(cart.button);
        List<ShoppingCarModel> order = JSON.parseArray(shadowOf(cart.getActivity()).getNextStartedActivity().getStringExtra("data"), ShoppingCarModel.class);
        assertEquals("红富士苹果|1", order.get(0).getGoods().get(0).getGname() + "|" + order.get(0).getGoods().get(0).getNumber());
        assertEquals(1, order.get(0).getGoods().size());
    }

    @Test
    public void totalIsCheckedPriceTimesNumberToTwoDecimalsAndAllIsCheckedOnlyWhenEveryGoodsIs() {
        ShoppingCarFragment cart = cart();
        // An empty cart does not count as all checked.
        assertFalse(ShoppingCarFragment.changeSelectedAll(cart));
        // The total adds price × number for checked goods only: 6.50 × 2 = 13.00, the unchecked
        // 9.90 is skipped, the empty price adds nothing, 1.25 × 3 = 3.75 and 0.333 × 3 = 0.999, so
        // 17.749 is shown as 17.75.
        List<ShoppingCarModel> shops = JSON.parseArray("[{goods:[{price:'6.50',number:'2',check:true},{price:'9.90',number:'1'}]},"
                + "{goods:[{price:'',number:'3',check:true},{price:'1.25',number:'3',check:true},{price:'0.333',number:'3',check:true}]}]", ShoppingCarModel.class);
        ((BaseQuickAdapter) cart.recyclerView.getAdapter()).setNewData(shops);
        ShoppingCarFragment.setAllPrice(cart);
        assertEquals("17.75", total(cart));
        assertFalse(ShoppingCarFragment.changeSelectedAll(cart));
        // Checking the last unchecked goods makes every goods checked, so all counts as checked.
        shops.get(0).getGoods().get(1).setCheck(true);
        assertTrue(ShoppingCarFragment.changeSelectedAll(cart));
    }
}
