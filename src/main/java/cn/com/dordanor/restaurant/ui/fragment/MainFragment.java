/*
 * Builds the home tab from four requests: banners, the newest news title, fresh goods by category
 * and the goods recommended for the current city. initView sets up the views and sends the first
 * three requests once. onResume refreshes the city name and sends the recommendation request only
 * when the city id differs from loadedCid. Every request carries the uid and a check value made by
 * params. Banner taps open either a goods page or a web page, depending on the banner's type.
 */
package cn.com.dordanor.restaurant.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.adapter.ContentAdapter;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseFragment;
import cn.com.dordanor.restaurant.model.BannerUrlBean;
import cn.com.dordanor.restaurant.model.FreshRecommendModel;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.model.NewsListModel;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.net.JsonCallback;
import cn.com.dordanor.restaurant.ui.CityActivity;
import cn.com.dordanor.restaurant.ui.GoodsDetailActivity;
import cn.com.dordanor.restaurant.ui.NewsListActivity;
import cn.com.dordanor.restaurant.ui.SearchActivity;
import cn.com.dordanor.restaurant.ui.WebViewActivity;
import cn.com.dordanor.restaurant.utill.FusionCode;
import cn.com.dordanor.restaurant.utill.FusionField;
import cn.com.dordanor.restaurant.utill.Utils;
import cn.com.szw.lib.myframework.view.MyWebActivity;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 首页: banner, the city (opens CityActivity), the search box, the latest news (opens the news list),
 * the goods recommended in the city and the fresh goods of each category.
 */
public class MainFragment extends BaseFragment implements View.OnClickListener {
    /**
     * city and news are bound in initView and then used in onResume and in callbacks.
     */
    private TextView city, news;
    private ContentAdapter recommend;
    /** The city the recommended goods were loaded for. */
    private String loadedCid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated once, so the loaded content survives when onCreateView is called again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main, container, false);
        }
        return rootView;
    }

    @Override
    public void initView() {
        city = (TextView) rootView.findViewById(R.id.city);
        news = (TextView) rootView.findViewById(R.id.news);
        city.setOnClickListener(this);
        news.setOnClickListener(this);
        rootView.findViewById(R.id.search).setOnClickListener(this);
        recommend = new ContentAdapter();
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        // Three columns; nested scrolling is off, so the grid does not scroll on its own inside
        // its parent.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(recommend);
        // An empty checked value makes the check the MD5 of the salt alone.
        OkGo.<NetEntity<List<BannerUrlBean>>>post(FusionField.BANNER).tag(this).params(params(""))
                .execute(new DialogCallback<NetEntity<List<BannerUrlBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(NetEntity<List<BannerUrlBean>> entity, Call call, Response response) {
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) {
                            RollPagerView banner = (RollPagerView) rootView.findViewById(R.id.mBanner);
                            banner.setAdapter(new BannerAdapter(entity.getData()));
                            // Pages change every 3000 ms.
                            banner.setPlayDelay(3000);
                        }
                    }
                });
        // Only page 1 is fetched, since the strip shows just one title.
        Map<String, String> params = params("");
        params.put("page", "1");
        OkGo.<NetEntity<List<NewsListModel>>>post(FusionField.MESSAGE).tag(this).params(params)
                .execute(new JsonCallback<NetEntity<List<NewsListModel>>>() {
                    @Override
                    public void onSuccess(NetEntity<List<NewsListModel>> entity, Call call, Response response) {
                        // Shows only the first item's title, prefixed with "资讯：".
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) news.setText("资讯：" + entity.getData().get(0).getTitle());
                    }
                });
        // Each category becomes a heading and a grid through showFresh.
        OkGo.<NetEntity<List<FreshRecommendModel>>>post(FusionField.RECOMMEND_FRESH).tag(this).params(params(""))
                .execute(new JsonCallback<NetEntity<List<FreshRecommendModel>>>() {
                    @Override
                    public void onSuccess(NetEntity<List<FreshRecommendModel>> entity, Call call, Response response) {
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) showFresh(entity.getData());
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The city name comes from the "LOGIN" preferences on every resume, even when the list is
        // not reloaded.
        city.setText(SPUtils.getInstance("LOGIN").getString("city"));
        final String cid = MyApplication.Companion.getCid();
        // Skips the request when this city's goods are already shown. loadedCid is set only on an
        // OK answer, so a failed load is tried again on the next resume.
        if (cid.equals(loadedCid)) return;
        // Here the check covers the city id: the MD5 of cid followed by the salt.
        Map<String, String> params = params(cid);
        params.put("cid", cid);
        params.put("page", "1");
        OkGo.<NetEntity<List<FreshRecommendModel.GoodsBean>>>post(FusionField.RECOMMEND_GOODS).tag(this).params(params)
                .execute(new JsonCallback<NetEntity<List<FreshRecommendModel.GoodsBean>>>() {
                    @Override
                    public void onSuccess(NetEntity<List<FreshRecommendModel.GoodsBean>> entity, Call call, Response response) {
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) {
                            recommend.setNewData(entity.getData());
                            loadedCid = cid;
                        }
                    }
                });
    }

    /**
     * Builds the uid and the check, the lowercase hex MD5 of checked followed by the salt; callers
     * add their own fields to the returned map.
     */
    private static Map<String, String> params(String checked) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", MyApplication.Companion.getUid());
        params.put("requestCheck", EncryptUtils.encryptMD5ToString(checked + MyApplication.Companion.getSalt()).toLowerCase());
        return params;
    }

    /** One titled three-column grid per category. */
    private void showFresh(List<FreshRecommendModel> categories) {
        LinearLayout fresh = (LinearLayout) rootView.findViewById(R.id.fresh);
        // Clears the earlier headings and grids so a repeat call replaces them instead of
        // stacking.
        fresh.removeAllViews();
        for (FreshRecommendModel category : categories) {
            TextView name = new TextView(getActivity());
            name.setText(category.getTname());
            name.setPadding(24, 24, 24, 12);
            fresh.addView(name);
            // Each category gets its own grid and adapter, laid out like the recommended list.
            RecyclerView grid = new RecyclerView(getActivity());
            grid.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            grid.setNestedScrollingEnabled(false);
            ContentAdapter adapter = new ContentAdapter();
            grid.setAdapter(adapter);
            adapter.setNewData(category.getGoods());
            fresh.addView(grid);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.city:
                Utils.startActivity(getActivity(), CityActivity.class);
                break;
            case R.id.search:
                Utils.startActivity(getActivity(), SearchActivity.class);
                break;
            case R.id.news:
                Utils.startActivity(getActivity(), NewsListActivity.class);
                break;
        }
    }

    /** A banner opens its goods (type 1) or its web page (type 2). */
    private class BannerAdapter extends StaticPagerAdapter {
        /**
         * Holds the banner list from the response; getCount and getView both read it.
         */
        private final List<BannerUrlBean> list;

        BannerAdapter(List<BannerUrlBean> list) {
            this.list = list;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            final BannerUrlBean banner = list.get(position);
            SimpleDraweeView view = new SimpleDraweeView(container.getContext());
            view.setImageURI(banner.getImgUrl());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // Type "1" opens the goods by id; any other type, not just "2", opens the
                    // banner's URL and title in WebViewActivity.
                    if ("1".equals(banner.getType())) {
                        intent = new Intent(getActivity(), GoodsDetailActivity.class);
                        intent.putExtra("gid", banner.getId());
                    } else {
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra(MyWebActivity.Intent_Url, banner.getAdUrl());
                        intent.putExtra(MyWebActivity.Intent_Title, banner.getTitle());
                    }
                    startActivity(intent);
                }
            });
            return view;
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
