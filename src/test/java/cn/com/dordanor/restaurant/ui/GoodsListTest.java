/*
 * Checks the goods list of one category: sorting, the sales sort, the price filter screen and its
 * returned result, and opening a product. `open` pages the list to its end so that `names` reads
 * every item. `names` reads the adapter's data in display order, so each sort or filter is checked
 * as an exact ordered string.
 */
package cn.com.dordanor.restaurant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.com.dordanor.restaurant.AppTest;
import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.GuessLoveModel;

public class GoodsListTest extends AppTest {

    /**
     * Joins each `GuessLoveModel` name followed by "|". It throws ClassCastException if the
     * adapter holds any other type.
     */
    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (Object goods : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            names.append(((GuessLoveModel) goods).getGname()).append('|');
        }
        return names.toString();
    }

    /** Opens the goods list of category 1 and waits for all its pages. */
    private static GoodsDetailSelectActivity open() {
        Intent intent = new Intent().putExtra("gid", "1").putExtra("name", "蔬菜水果");
        GoodsDetailSelectActivity a = Robolectric.buildActivity(GoodsDetailSelectActivity.class, intent).setup().get();
        pagedToEnd(a, (RecyclerView) a.findViewById(R.id.recyclerView));
        return a;
    }

    @Test
    public void goodsListSortsFiltersByPricePagesAndOpensAProduct() {
        signIn();
        GoodsDetailSelectActivity a = open();
        View v = root(a);
        RecyclerView goods = (RecyclerView) a.findViewById(R.id.recyclerView);
        assertEquals("上海青|土豆|红富士苹果|砂糖橘|", names(goods));
        // The sort button opens the menu panel. The layout pass is needed so that menu rows exist
        // before row 3, the low-to-high price sort, is tapped.
        click(v.findViewById(R.id.list));
        assertEquals(View.VISIBLE, v.findViewById(R.id.layout).getVisibility());
        layout(a);
        click(row((RecyclerView) a.findViewById(R.id.recyclerView1), 3));
        assertEquals("价格由低到高", text(v, R.id.list));
        assertEquals("土豆|上海青|砂糖橘|红富士苹果|", names(goods));
        // Sorting by sales replaces the price order; it is not applied on top of it.
        click(v.findViewById(R.id.sell_first));
        assertEquals("土豆|红富士苹果|砂糖橘|上海青|", names(goods));

        click(v.findViewById(R.id.filtrate));
        Intent filter = opened(a, Filtrate1Activity.class);
        Filtrate1Activity price = Robolectric.buildActivity(Filtrate1Activity.class, filter).setup().get();
        // The low bound is entered above the high one. The filter still submits and finishes, and
        // the list then narrows to the two goods shown.
        type(root(price), R.id.low, "8");
        type(root(price), R.id.high, "5");
        click(price.findViewById(R.id.btn_submit));
        assertTrue(price.isFinishing());
        // Robolectric does not route results on its own, so the filter's result is handed back by
        // hand with code 1 and no data intent. The bounds therefore reach the list without
        // travelling in the result.
        shadowOf(a).receiveResult(filter, 1, null);
        settle();
        assertEquals("砂糖橘|上海青|", names(goods));
        layout(a);
        click(row(goods, 0));
        assertEquals("4", opened(a, GoodsDetailActivity.class).getStringExtra("gid"));

        // A fresh activity shows the default sort label and the original order, so neither sort
        // nor filter carries over to a new instance.
        GoodsDetailSelectActivity next = open();
        assertEquals("综合排序", text(root(next), R.id.list));
        assertEquals("上海青|土豆|红富士苹果|砂糖橘|", names((RecyclerView) next.findViewById(R.id.recyclerView)));
    }
}
