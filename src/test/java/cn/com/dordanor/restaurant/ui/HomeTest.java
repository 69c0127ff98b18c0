/*
 * Opens the home tab for a signed-in user with a seeded city. It checks the city label, the news
 * line, the recommended goods and the per-category fresh section. It then taps each entry point
 * and asserts which screen and extra the started intent carries. The banner, city, search, news
 * and goods taps run in turn against the same home view.
 */
package cn.com.dordanor.restaurant.ui;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.com.dordanor.restaurant.AppTest;
import cn.com.dordanor.restaurant.R;

public class HomeTest extends AppTest {

    @Test
    public void homeShowsBannerCityNewsAndGoodsAndEachOpensItsScreen() {
        signIn();
        // The city label reads this stored value, so seeding it makes the first assert fixed.
        SPUtils.getInstance("LOGIN").put("city", "北京");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        layout(main);
        View home = main.getMFragments().get(0).getView();
        assertEquals("北京", text(home, R.id.city));
        assertEquals("资讯：平台春季促销活动", text(home, R.id.news));
        RecyclerView recommended = (RecyclerView) home.findViewById(R.id.recyclerView);
        // Uses the adapter's item count, which covers all 8 recommended goods even if some are off
        // screen.
        assertEquals(8, recommended.getAdapter().getItemCount());
        assertEquals("散养鸡蛋", text(row(recommended, 0), R.id.name));
        // The fresh section lists each category name followed by its goods, in order, as one
        // concatenated string.
        assertEquals("蔬菜水果|上海青|土豆|红富士苹果|砂糖橘|肉禽蛋品|五花肉|牛腩|散养鸡蛋|厨房用品|不锈钢炒锅|",
                texts(home.findViewById(R.id.fresh)));

        // The banner widget wraps a ViewPager as child 0. Its two pages lead to different kinds of
        // target.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.mBanner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        click(banner.getChildAt(0));
        assertEquals("3", opened(main, GoodsDetailActivity.class).getStringExtra("gid"));
        // The second banner page opens a web view with a URL instead of a product.
        click(banner.getChildAt(1));
        assertEquals("http://www.shop-api.example/ad/open.html", opened(main, WebViewActivity.class).getStringExtra("url"));
        click(home.findViewById(R.id.city));
        opened(main, CityActivity.class);
        click(home.findViewById(R.id.search));
        opened(main, SearchActivity.class);
        click(home.findViewById(R.id.news));
        opened(main, NewsListActivity.class);
        click(row(recommended, 0));
        assertEquals("7", opened(main, GoodsDetailActivity.class).getStringExtra("gid"));
        // Child 3 of the fresh section is a goods list; its row 1 opens product 6.
        click(row((RecyclerView) ((ViewGroup) home.findViewById(R.id.fresh)).getChildAt(3), 1));
        assertEquals("6", opened(main, GoodsDetailActivity.class).getStringExtra("gid"));
    }
}
