/*
 * Shows a paged news list inside a swipe-to-refresh layout, with a header above it that holds an
 * image carousel. init first requests the banner, then builds the list and its adapter, then loads
 * page one; the banner response fills the header holder that was created while building the list.
 * Pull-to-refresh and the adapter's load-more callback both go through initPort, and they differ
 * only in refreshState and in whether page is reset to 1. Tapping a list item opens
 * NewsMessageActivity with that item's id. Tapping a banner opens goods detail or a web page,
 * depending on the banner's type.
 */
package cn.com.dordanor.restaurant.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.adapter.NewsListAdapter;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseActivity;
import cn.com.dordanor.restaurant.model.BannerUrlBean;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.model.NewsListModel;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.net.JsonCallback;
import cn.com.dordanor.restaurant.utill.Constants;
import cn.com.dordanor.restaurant.utill.FusionCode;
import cn.com.dordanor.restaurant.utill.RecycleViewDivider;
import cn.com.dordanor.restaurant.view.CustomLoadMoreView;
import cn.com.szw.lib.myframework.view.MyWebActivity;

import com.blankj.utilcode.util.EncryptUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class NewsListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_friend)
    TextView addFriend;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private NewsListAdapter mAdapter;
    private ViewHolder headerHolder;  //头部广告页
    /**
     * Next page to request. onRefresh resets it to 1, and it rises by one only after a page
     * arrives with data, so a failed or empty load asks for the same page again.
     */
    private int page = 1;//当前页码
    /**
     * Read in initPort's callback to decide whether results replace the list (refresh) or are
     * appended (load more). It is set just before each initPort call.
     */
    public int refreshState = Constants.RefreshState.STATE_REFRESH;        //刷新的状态

    @Override
    protected void initToolbar() {


    }

    @Override
    public void init() {
        super.init();
        // The banner callback writes into headerHolder, which initData creates, so initData has to
        // stay in this same init call.
        initBanner();  //获取banner图并且显示出来
        initData();
        // The first load runs with refreshState at its initial refresh value and page 1, so the
        // first page replaces the empty list.
        initPort();
    }

    private void initData() {
        mAdapter = new NewsListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //以底部分割线的形式设置
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 30, ContextCompat.getColor(this, R.color.bg)));
        //设置头部的广告
        View headerView = LayoutInflater.from(this).inflate(R.layout.news_header, null);
        // Binds mBanner from the header so that initBanner's callback can give it an adapter.
        headerHolder = new ViewHolder(headerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.addHeaderView(headerView);        //广告
        recyclerView.setAdapter(mAdapter);
        // Registers this activity as the load-more listener, so the adapter calls
        // onLoadMoreRequested when it wants more items for this list.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        refresh.setOnRefreshListener(this);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, NewsMessageActivity.class);
                // Casts the item at the clicked position to NewsListModel and passes its id as the
                // "id" extra that NewsMessageActivity reads.
                intent.putExtra("id", ((NewsListModel) adapter.getData().get(position)).getId());
                startActivity(intent);
            }
        });

    }

    /**
     * 获取新闻列表
     */
    private void initPort() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // requestCheck is the lowercase hex MD5 of the application salt alone, whereas the detail
        // request also mixes in the id.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.post("https://www.app-server.example/app.php/home/News/index").tag(this).params(map).execute(new JsonCallback<NetEntity<List<NewsListModel>>>() {
            @Override
            public void onSuccess(NetEntity<List<NewsListModel>> entity, Call call, Response response) {
                // Turns swipe-to-refresh back on, since onLoadMoreRequested turns it off, and
                // stops any refresh spinner.
                refresh.setEnabled(true);
                refresh.setRefreshing(false);
                if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode() && entity.getData() != null) {
                    //第一条为大图样式，其余为小图样式
                    for (int i = 0; i < entity.getData().size(); i++) {
                        if (i == 0 && refreshState == Constants.RefreshState.STATE_REFRESH) {
                            entity.getData().get(i).setItemType(1);
                        } else {
                            entity.getData().get(i).setItemType(2);
                        }
                    }
                    // A refresh replaces all rows; a load more appends after the existing ones.
                    if (refreshState == Constants.RefreshState.STATE_REFRESH) {
                        mAdapter.setNewData(entity.getData());
                    } else {
                        mAdapter.addData(entity.getData());
                    }
                    // Advances the page only on a successful page with data. For example, after
                    // the first load page goes from 1 to 2, so the next load more asks for page 2.
                    page++;
                    mAdapter.loadMoreComplete();
                } else if (FusionCode.HttpResultCode.EMPTY_ERROR == entity.getCode()) {
                    if (refreshState == Constants.RefreshState.STATE_REFRESH) {
                        mAdapter.setNewData(entity.getData());
                    }
                    mAdapter.loadMoreEnd();
                } else {
                    // Any other result code marks the load-more footer as failed and leaves page
                    // and rows unchanged.
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On a request error, page and rows stay as they were, the footer is flagged as
                // failed and swipe-to-refresh is enabled again.
                mAdapter.loadMoreFail();
                refresh.setEnabled(true);
            }
        });
    }

    @OnClick({R.id.btn_back})
    public void onClick() {
        finish();
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_news_list;
    }

    @Override
    public void onRefresh() {
        // Hides the spinner at once instead of waiting for the response. Resetting page and state
        // makes initPort replace the list with page 1.
        refresh.setRefreshing(false);
        page = 1;
        refreshState = Constants.RefreshState.STATE_REFRESH;
        initPort();
    }

    @Override
    public void onLoadMoreRequested() {
        // Blocks pull-to-refresh while this page loads; both onSuccess and onError turn it back
        // on.
        refresh.setEnabled(false);
        refreshState = Constants.RefreshState.STATE_LOAD_MORE;
        // Requests the current page value without resetting it.
        initPort();
    }

    //banner图的加载
    private void initBanner() {
        Map<String, String> map = new HashMap<>();
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.Companion.getSalt()).toLowerCase());
        // Banner images come from a separate request. Without an OK code, the header carousel
        // never gets an adapter.
        OkGo.post("https://www.app-server.example/app.php/home/News/banner").tag(this).params(map).execute(new DialogCallback<NetEntity<List<BannerUrlBean>>>(this) {
            @Override
            public void onSuccess(NetEntity<List<BannerUrlBean>> entity, Call call, Response response) {
                if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) {
                    headerHolder.mBanner.setAdapter(new BannerAdapter(mContext, entity.getData()));
                }
            }
        });

    }

    //头部广告的ViewHolder
    static
    class ViewHolder {
        @BindView(R.id.mBanner)
        RollPagerView mBanner;

        /**
         * Fills mBanner from the given header view and throws if that view has no RollPagerView
         * with the expected id.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 轮播图适配器
     */
    private class BannerAdapter extends StaticPagerAdapter {
        /**
         * Banner entries from the response; getCount and getView both index this list by position.
         */
        private List<BannerUrlBean> list;
        private Context ctx;

        BannerAdapter(Context ctx, List<BannerUrlBean> list) {
            this.ctx = ctx;
            this.list = list;
        }

        @Override
        public View getView(ViewGroup container, final int position) {
            // Each page is a full-size LinearLayout wrapping one ImageView. FIT_XY stretches the
            // image to fill it, so aspect ratio is not kept.
            LinearLayout layout = new LinearLayout(ctx);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            ImageView view = new ImageView(ctx);
            ViewGroup.LayoutParams pm = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(pm);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            layout.addView(view);

            // Loads the banner image URL, shows the default image while loading and on failure,
            // and caches both the original and the transformed image on disk.
            Glide.with(ctx)
                    .load(list.get(position).getImgUrl())
                    .error(R.mipmap.defalt)
                    .placeholder(R.mipmap.defalt)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type "1" opens goods detail with the entry id as "gid", or shows a toast
                    // when the id is empty. Type "2" opens the web view with the ad URL and title,
                    // but only when the URL is non-empty. Any other type does nothing.
                    switch (list.get(position).getType()) {
                        case "1":
                            //商品
                            if (!TextUtils.isEmpty(list.get(position).getId())) {
                                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                                intent.putExtra("gid", list.get(position).getId());
                                startActivity(intent);
                            } else {
                                Toast.makeText(ctx, "木有跳转的地址", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case "2":
                            //h5页面
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra(MyWebActivity.Intent_Url, list.get(position).getAdUrl());
                            intent.putExtra(MyWebActivity.Intent_Title, list.get(position).getTitle());
                            if (!TextUtils.isEmpty(list.get(position).getAdUrl())) {
                                startActivity(intent);
                            }
                            break;
                    }

                }
            });

            return layout;

        }


        @Override
        public int getCount() {
            // The page count equals the size of the banner list handed over by initBanner's
            // response.
            return list.size();
        }
    }


}
