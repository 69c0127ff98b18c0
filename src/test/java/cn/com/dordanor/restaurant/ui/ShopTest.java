/*
 * Robolectric test for a shop's goods grid: default order, re-sorting by price from a drop-down
 * list, filtering by a price range set in FiltrateActivity, and opening a goods. The filter bounds
 * pass through static min and max fields on ShoppingMallActivity, and the filter screen's result
 * code is handed back with receiveResult so the grid reloads. shown runs settle and layout twice
 * before reading the grid text.
 */
package cn.com.dordanor.restaurant.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.com.dordanor.restaurant.AppTest;
import cn.com.dordanor.restaurant.R;

public class ShopTest extends AppTest {

    @Test
    public void shopListsItsGoodsSortedAndFilteredByPriceAndOpensOne() {
        signIn();
        ShoppingMallActivity mall = Robolectric.buildActivity(ShoppingMallActivity.class,
                new Intent().putExtra("id", "2")).setup().get();
        RecyclerView grid = (RecyclerView) mall.findViewById(R.id.recyclerView);
        // Shop 2 lists its four goods in the server's order, followed by the footer.
        assertEquals("五花肉|￥28.00|牛腩|￥58.00|散养鸡蛋|￥1.20|不锈钢炒锅|￥168.00|没有更多了|", shown(mall, grid));

        click(mall.findViewById(R.id.list));
        // Row 3 of the sort list orders the goods by rising price.
        click(row((RecyclerView) mall.findViewById(R.id.recyclerView1), 3));
        assertEquals("散养鸡蛋|￥1.20|五花肉|￥28.00|牛腩|￥58.00|不锈钢炒锅|￥168.00|没有更多了|", shown(mall, grid));

        FiltrateActivity filter = filter(mall);
        click(row((RecyclerView) filter.findViewById(R.id.recyclerView), 2));
        click(filter.findViewById(R.id.btn_submit));
        // Range row 2 sets 500 to 1000, which none of the goods fall in, so the grid then shows
        // nothing.
        assertEquals("500|1000", ShoppingMallActivity.min + "|" + ShoppingMallActivity.max);
        shadowOf(mall).receiveResult(shadowOf(mall).getNextStartedActivity(), shadowOf(filter).getResultCode(), null);
        assertEquals("", shown(mall, grid));

        filter = filter(mall);
        ((EditText) filter.findViewById(R.id.low)).setText("100");
        ((EditText) filter.findViewById(R.id.high)).setText("10");
        click(filter.findViewById(R.id.btn_submit));
        shadowOf(mall).receiveResult(shadowOf(mall).getNextStartedActivity(), shadowOf(filter).getResultCode(), null);
        assertEquals("五花肉|￥28.00|牛腩|￥58.00|没有更多了|", shown(mall, grid));

        click(row(grid, 1));
        // Row 1 of the filtered grid is 牛腩, which opens with gid 6.
        assertEquals("6", shadowOf(mall).getNextStartedActivity().getStringExtra("gid"));

        filter = filter(mall);
        ((EditText) filter.findViewById(R.id.low)).setText("50");
        click(filter.findViewById(R.id.btn_submit));
        // Typing only a low bound leaves max empty.
        assertEquals("50|", ShoppingMallActivity.min + "|" + ShoppingMallActivity.max);
    }

    /**
     * peekNextStartedActivity leaves the intent queued, so the caller's later
     * getNextStartedActivity can pass that same intent to receiveResult.
     */
    private static FiltrateActivity filter(ShoppingMallActivity mall) {
        click(mall.findViewById(R.id.filtrate));
        FiltrateActivity filter = Robolectric.buildActivity(FiltrateActivity.class,
                shadowOf(mall).peekNextStartedActivity()).setup().get();
        layout(filter);
        return filter;
    }

    private static String shown(ShoppingMallActivity mall, RecyclerView grid) {
        // Two settle and layout rounds let a reload started during the first round be bound before
        // the text is read.
        for (int i = 0; i < 2; i++) {
            settle();
            layout(mall);
        }
        return texts(grid);
    }
}
