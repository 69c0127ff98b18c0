/*
 * Walks the category tab of `MainActivity`. The test selects a top-level category, checks the
 * second-level list, and checks where the hot-list link and a nested goods tile lead. Each target
 * screen is checked through the intent the click started, and the hot list is then built from that
 * same intent.
 */
package cn.com.dordanor.restaurant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.com.dordanor.restaurant.AppTest;
import cn.com.dordanor.restaurant.R;

public class CategoryTest extends AppTest {

    @Test
    public void categoriesShowTwoLevelsTheHotListAndOpenTheGoodsList() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Tab bar child 1 switches to the fragment at index 1 of `getMFragments()`, which the next
        // lines read.
        click(((ViewGroup) main.findViewById(R.id.mainTabBar)).getChildAt(1));
        layout(main);
        View tab = main.getMFragments().get(1).getView();
        RecyclerView first = (RecyclerView) tab.findViewById(R.id.recyclerView);
        RecyclerView second = (RecyclerView) tab.findViewById(R.id.recyclerView1);
        assertEquals("蔬菜水果|肉禽蛋品|厨房用品|", texts(first));
        assertTrue(texts(second).startsWith("新鲜蔬菜|热销榜|"));
        // Selecting the second top-level category reloads the second list. Its row 0 then holds
        // that subcategory's header, its hot-list link and its nested goods.
        click(row(first, 1));
        layout(main);
        View meat = row(second, 0);
        assertEquals("猪牛羊肉|热销榜|猪肉|牛肉|", texts(meat));

        click(meat.findViewById(R.id.tv_hot_list));
        Intent hot = opened(main, HotListActivity.class);
        // The hot list receives the subcategory id, and its title is the subcategory name followed
        // by "热销榜".
        assertEquals("21", hot.getStringExtra("gid"));
        HotListActivity list = Robolectric.buildActivity(HotListActivity.class, hot).setup().get();
        settle();
        layout(list);
        RecyclerView goods = (RecyclerView) list.findViewById(R.id.recyclerView);
        assertEquals("猪牛羊肉热销榜", text(root(list), R.id.title));
        assertEquals("五花肉", text(row(goods, 0), R.id.name));
        assertEquals("牛腩", text(row(goods, 1), R.id.name));
        click(row(goods, 1));
        assertEquals("6", opened(list, GoodsDetailActivity.class).getStringExtra("gid"));

        // A tile in the nested grid opens the goods list with the tile's own id and name, not the
        // parent subcategory's.
        click(row((RecyclerView) meat.findViewById(R.id.recyclerView), 1).findViewById(R.id.layout));
        Intent select = opened(main, GoodsDetailSelectActivity.class);
        assertEquals("212", select.getStringExtra("gid"));
        assertEquals("牛肉", select.getStringExtra("name"));
    }
}
