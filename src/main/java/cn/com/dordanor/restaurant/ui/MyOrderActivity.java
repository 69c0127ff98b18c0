/*
 * Puts five MyOrderFragment pages in a ViewPager tied to a SlidingTabLayout. Each page is created
 * with a status code, in the same order as the tab titles. A page refreshes when its fragment view
 * is created and again each time it is selected. The "type" extra, when present, is parsed as the
 * index of the starting tab.
 */
package cn.com.dordanor.restaurant.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.base.BaseActivity;
import cn.com.dordanor.restaurant.ui.fragment.MyOrderFragment;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * My orders: all / unpaid / awaiting shipment / shipped / to evaluate. The `type` extra is the tab
 * to open ("1" after an order is placed, "2" after paying). A tab's list loads when it is shown.
 */
public class MyOrderActivity extends BaseActivity {
    final ArrayList<Fragment> list = new ArrayList<>();

    @Override
    protected void initToolbar() {
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void init() {
        // Status codes in tab order: "" for 全部, then "6", "0", "1" and "2" for the following
        // titles.
        for (String sta : new String[]{"", "6", "0", "1", "2"}) {
            list.add(MyOrderFragment.newInstance(sta));
        }
        // Fires for every fragment view this manager creates, including views the ViewPager
        // recreates after dropping them. false leaves out nested child fragments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                ((MyOrderFragment) f).onRefresh();
            }
        }, false);
        final ViewPager pager = (ViewPager) findViewById(R.id.pager);
        ((SlidingTabLayout) findViewById(R.id.tab_stub)).setViewPager(pager,
                new String[]{"全部", "待付款", "待发货", "待收货", "待评价"}, this, list);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A page whose view does not exist yet is skipped here; the lifecycle callback
                // refreshes it once its view is created.
                if (list.get(position).getView() != null) {
                    ((MyOrderFragment) list.get(position)).onRefresh();
                }
            }
        });
        String type = getIntent().getStringExtra("type");
        // With no extra the first tab opens. "2" opens index 2, 待发货.
        pager.setCurrentItem(type == null ? 0 : Integer.parseInt(type));
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
