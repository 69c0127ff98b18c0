/*
 * These Robolectric tests drive the city picker, search and news screens and check what the user
 * sees. Each test builds an activity, lets pending work settle, lays it out, and then asserts on
 * rendered text or on the intent a click starts. A screen reached by a click is built from that
 * started intent, so each click must come before `opened` and the build. The LOGIN preferences and
 * `MyApplication`'s city id carry the choice from the city picker back to the home tab.
 */
package cn.com.dordanor.restaurant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.com.dordanor.restaurant.AppTest;
import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.adapter.CityAdapter;
import cn.com.dordanor.restaurant.app.MyApplication;

public class BrowseTest extends AppTest {

    /**
     * Counts the adapter's data list, not the attached child views, so rows scrolled off screen
     * are counted too. It throws ClassCastException unless the view is a RecyclerView backed by a
     * `BaseQuickAdapter`.
     */
    private static int rows(View list) {
        return ((BaseQuickAdapter) ((RecyclerView) list).getAdapter()).getData().size();
    }

    @Test
    public void aCityPickedFromTheListBecomesTheHomeCity() {
        signIn();
        // Seeds the stored city so that the picker's current-city label and the home tab start
        // from a known value.
        SPUtils.getInstance("LOGIN").put("city", "北京");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        View home = main.get().getMFragments().get(0).getView();
        click(home.findViewById(R.id.city));
        CityActivity city = Robolectric.buildActivity(CityActivity.class, opened(main.get(), CityActivity.class)).setup().get();
        settle();
        layout(city);
        assertEquals("当前城市：北京", text(root(city), R.id.address));
        assertEquals("北京|上海|广州|深圳|", texts(city.findViewById(R.id.size_flow_layout)));
        // Row 2 of the province list. Tapping its header only opens its nested city list, so the
        // picker must stay open at this point.
        View guangdong = row((RecyclerView) city.findViewById(R.id.recyclerView), 2);
        click(guangdong.findViewById(R.id.city));
        assertFalse(city.isFinishing());
        // Picking the second city in that nested list is what finishes the picker and sets the
        // global city id checked next.
        click(row((RecyclerView) guangdong.findViewById(R.id.recyclerView), 1).findViewById(R.id.city));
        assertTrue(city.isFinishing());
        assertEquals("4", MyApplication.Companion.getCid());
        // rows bound again on recycled holders: one divider, and no province's header or cities
        RecyclerView list = (RecyclerView) city.findViewById(R.id.recyclerView);
        CityAdapter provinces = (CityAdapter) list.getAdapter();
        provinces.notifyDataSetChanged();
        layout(city);
        RecyclerView cities = (RecyclerView) row(list, 2).findViewById(R.id.recyclerView);
        // The bottom decoration height adds up every item decoration on the child. A value of 5
        // means the rebind above left exactly one divider rather than stacking another one.
        assertEquals(5, cities.getLayoutManager().getBottomDecorationHeight(cities.getChildAt(0)));
        // Feeding city rows into the province adapter makes it reuse province holders. The next
        // two asserts show a reused holder keeps no background and shows only the city name.
        provinces.setNewData(provinces.getData().get(2).getCitys());
        layout(city);
        assertNull(row(list, 0).findViewById(R.id.city).getBackground());
        assertEquals("广州|", texts(row(list, 0)));

        // Pausing and resuming `MainActivity` is what makes the home tab reload for the newly
        // chosen city: its label changes and it shows 7 goods.
        main.pause().resume();
        settle();
        assertEquals("深圳", text(home, R.id.city));
        assertEquals(7, rows(home.findViewById(R.id.recyclerView)));
    }

    @Test
    public void searchShowsResultsKeepsHistoryNewestFirstAndClearsIt() {
        signIn();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View v = root(search);
        // Searching with an empty keyword shows a toast and adds nothing to the history.
        click(v.findViewById(R.id.btn_search));
        assertEquals("请输入搜索内容", toast());
        for (String word : new String[]{"苹果", "土豆", ""}) {
            type(v, R.id.keyword, word);
            // The empty word is typed but never submitted, so the history holds exactly two
            // entries, newest first.
            if (!word.isEmpty()) click(v.findViewById(R.id.btn_search));
        }
        assertEquals("土豆|苹果|", texts(v.findViewById(R.id.size_flow_layout)));
        // Child 1 is the older entry. Tapping it runs that search, which hides the history panel
        // and lists one result.
        click(((ViewGroup) v.findViewById(R.id.size_flow_layout)).getChildAt(1));
        layout(search);
        assertEquals(View.GONE, v.findViewById(R.id.history).getVisibility());
        RecyclerView results = (RecyclerView) v.findViewById(R.id.recyclerView);
        assertEquals(1, rows(results));
        click(row(results, 0));
        assertEquals("3", opened(search, GoodsDetailActivity.class).getStringExtra("gid"));
        // Clearing the keyword brings the history back, and the entry searched again has moved to
        // the front.
        type(v, R.id.keyword, "");
        assertEquals("苹果|土豆|", texts(v.findViewById(R.id.size_flow_layout)));
        click(v.findViewById(R.id.clear));
        assertEquals("", texts(v.findViewById(R.id.size_flow_layout)));
    }

    @Test
    public void newsListPagesToTheEndAndOpensANewsItemAndABannerPage() {
        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) news.findViewById(R.id.recyclerView);
        // Loads every page before counting, so 11 is the full list, not just the first page.
        pagedToEnd(news, list);
        assertEquals(11, rows(list));
        assertTrue(texts(row(list, 1)).contains("|满500元包邮。|"));
        click(row(list, 1));
        NewsMessageActivity item = Robolectric.buildActivity(NewsMessageActivity.class, opened(news, NewsMessageActivity.class)).setup().get();
        settle();
        assertEquals("平台春季促销活动", text(root(item), R.id.title_content));
        // Row 0 holds the banner, which is why news items start at row 1. Child 0 of the banner
        // widget is its ViewPager.
        ViewPager banner = (ViewPager) ((ViewGroup) row(list, 0).findViewById(R.id.mBanner)).getChildAt(0);
        click(((ViewGroup) banner.getChildAt(1)).getChildAt(0));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, opened(news, WebViewActivity.class)).setup().get();
        assertTrue(texts(root(page)).startsWith("餐饮采购指南|"));
    }
}
