/*
 * Shows a paged two-column grid of goods for the gid passed in the launching intent, and reloads
 * it when the user picks a sort option, taps sales-first or comes back from the filter screen.
 * Each reload goes through onRefresh, which resets page to 1 and sets refreshState so that
 * initPort's callback replaces the grid. Reaching the end of the grid calls onLoadMoreRequested,
 * which makes the callback append instead. The request reads the static min, max and orders, so
 * callers set them before calling onRefresh. isShow and sell decide which icons and colours
 * onClick applies to the sort list.
 */
package cn.com.dordanor.restaurant.ui;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.adapter.GoodsDetailSelectAdapter;
import cn.com.dordanor.restaurant.adapter.GuessYourLoveAdapter;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseActivity;
import cn.com.dordanor.restaurant.model.GoodsDetailSelectModel;
import cn.com.dordanor.restaurant.model.GuessLoveModel;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.utill.Constants;
import cn.com.dordanor.restaurant.utill.FusionCode;
import cn.com.dordanor.restaurant.utill.RecycleViewDivider;
import cn.com.dordanor.restaurant.utill.Utils;
import cn.com.dordanor.restaurant.view.CustomLoadMoreView;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The class is both listeners itself, and initView registers it for swipe refresh and for
 * load-more on the grid.
 */
public class GoodsDetailSelectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_friend)
    TextView addFriend;
    @BindView(R.id.list)
    TextView list;
    @BindView(R.id.sell_first)
    TextView sellFirst;
    @BindView(R.id.filtrate)
    TextView filtrate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.miss)
    View miss;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.filtrate_icon)
    ImageView filtrateIcon;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * The next page to request. onRefresh sets it to 1 and each OK response adds one, so after the
     * first page loads it is 2 and the next load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Tells initPort's callback to replace the grid (STATE_REFRESH) or append to it
     * (STATE_LOAD_MORE).
     */
    public int refreshState = Constants.RefreshState.STATE_REFRESH;
    private GuessYourLoveAdapter guessYourLoveAdapter;
    private GoodsDetailSelectAdapter goodsDetailSelectAdapter;
    private String gid;
    /**
     * The sort options shown in recyclerView1, passed to Utils.delete under the key "list" on back
     * and in onDestroy.
     */
    private List<GoodsDetailSelectModel> mlist = new ArrayList<>();
    /**
     * 0 while the sort list layout is hidden, 1 while it shows; every path that hides the layout
     * resets it to 0 so the next list tap opens it.
     */
    private int isShow = 0;//判断弹框是否弹出
    /**
     * 1 after sales-first is tapped, and back to 0 after a sort option is picked; it only changes
     * which icons the list button uses.
     */
    private int sell = 0;
    /**
     * These are static, so their values outlive this activity and are shared by every instance.
     */
    public static String min = "", max = "", orders = "";

    @Override
    public int setInflateId() {
        return R.layout.activity_goods_detail_select;
    }

    @Override
    protected void initToolbar() {
        // The title comes from the "name" extra of the launching intent.
        title.setText(getIntent().getStringExtra("name"));
        title.setTextSize(18);
    }

    @Override
    public void init() {
        super.init();
        // Clears any price range left over from an earlier screen.
        min = "";
        max = "";
        orders = "";
        // gid must be read before onRefresh below sends the first request, because it is used for
        // both the gid parameter and the requestCheck hash.
        gid = getIntent().getStringExtra("gid");
        initData();
        // initView must create guessYourLoveAdapter before onRefresh starts a request, because the
        // callback uses that adapter.
        initView();
        onRefresh();
    }

    private void initView() {
        guessYourLoveAdapter = new GuessYourLoveAdapter();
        GridLayoutManager layoutManager1 = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(layoutManager1);
        guessYourLoveAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        guessYourLoveAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(guessYourLoveAdapter);
        refresh.setOnRefreshListener(this);
        // Load-more is tied to recyclerView, so scrolling to its end calls onLoadMoreRequested.
        guessYourLoveAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                // position indexes the adapter's current data, which the callback replaces or
                // appends to, so it matches the tapped cell.
                intent.putExtra("gid", guessYourLoveAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void initPort() {
        Map<String, String> map = new HashMap();
        map.put("uid", MyApplication.Companion.getUid());
        map.put("gid", gid);
        map.put("cid", MyApplication.Companion.getCid());
        // The optional filters are added only when non-empty, so an empty string means the key is
        // not sent at all.
        if (!TextUtils.isEmpty(min)) {
            map.put("min", min);
        }
        if (!TextUtils.isEmpty(max)) {
            map.put("max", max);
        }
        if (!TextUtils.isEmpty(orders)) {
            map.put("orders", orders);
        }
        map.put("page", String.valueOf(page));
        // requestCheck is the lowercase hex MD5 of gid followed by the salt, so it stays the same
        // across pages, sorts and filters.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(gid + MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.post("https://www.shop-server.example/app.php/home/Goods/index")
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<List<GuessLoveModel>>>(GoodsDetailSelectActivity.this) {
                    @Override
                    public void onSuccess(NetEntity<List<GuessLoveModel>> entity, Call call, Response response) {
                        // Turns swipe refresh back on after onLoadMoreRequested turned it off, and
                        // stops the spinner, whatever the result code is.
                        GoodsDetailSelectActivity.this.refresh.setEnabled(true);
                        GoodsDetailSelectActivity.this.refresh.setRefreshing(false);
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) {
                            // A refresh puts this page in place of the grid's contents, and a
                            // load-more adds it after them.
                            if (GoodsDetailSelectActivity.this.refreshState == Constants.RefreshState.STATE_REFRESH) {
                                GoodsDetailSelectActivity.this.guessYourLoveAdapter.setNewData(entity.getData());
                            } else {
                                GoodsDetailSelectActivity.this.guessYourLoveAdapter.addData(entity.getData());
                            }
                            GoodsDetailSelectActivity.this.page++;
                            GoodsDetailSelectActivity.this.guessYourLoveAdapter.loadMoreComplete();
                        } else if (FusionCode.HttpResultCode.EMPTY_ERROR == entity.getCode()) {
                            // On an empty result, a refresh shows the returned data in place of
                            // the old grid, while a load-more keeps the items already shown;
                            // loadMoreEnd then stops further load-more requests.
                            if (GoodsDetailSelectActivity.this.refreshState == Constants.RefreshState.STATE_REFRESH) {
                                GoodsDetailSelectActivity.this.guessYourLoveAdapter.setNewData(entity.getData());
                            }
                            GoodsDetailSelectActivity.this.guessYourLoveAdapter.loadMoreEnd();
                        } else {
                            // For any other code page is not advanced, so a retried load-more asks
                            // for the same page again.
                            GoodsDetailSelectActivity.this.guessYourLoveAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // page is also left unchanged here, so the next attempt repeats the failed
                        // page.
                        GoodsDetailSelectActivity.this.guessYourLoveAdapter.loadMoreFail();
                        GoodsDetailSelectActivity.this.refresh.setEnabled(true);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Hides the swipe spinner at once, before the request even starts.
        refresh.setRefreshing(false);
        // Starting again from page 1 with STATE_REFRESH makes the callback replace the grid rather
        // than add to it.
        page = 1;
        refreshState = Constants.RefreshState.STATE_REFRESH;
        initPort();
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh is turned off while a page is added, so a refresh cannot start in the
        // middle; both callbacks turn it back on.
        refresh.setEnabled(false);
        refreshState = Constants.RefreshState.STATE_LOAD_MORE;
        initPort();
    }

    private void initData() {
        goodsDetailSelectAdapter = new GoodsDetailSelectAdapter();
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        recyclerView1.setLayoutManager(layoutManager1);
        recyclerView1.addItemDecoration(new RecycleViewDivider(GoodsDetailSelectActivity.this, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(GoodsDetailSelectActivity.this, R.color.bg)));
        goodsDetailSelectAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        goodsDetailSelectAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView1.setAdapter(goodsDetailSelectAdapter);
        // Four options, in the order the click handler maps positions 0 to 3 onto orders values.
        mlist.add(new GoodsDetailSelectModel("1", "综合排序", true));
        mlist.add(new GoodsDetailSelectModel("2", "评价优先", false));
        mlist.add(new GoodsDetailSelectModel("3", "价格由高到低", false));
        mlist.add(new GoodsDetailSelectModel("4", "价格由低到高", false));
        goodsDetailSelectAdapter.setNewData(mlist);
        recyclerView1.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the option that is already chosen does nothing, so it does not reload.
                if (!((GoodsDetailSelectModel) adapter.getData().get(position)).isClick()) {
                    ((GoodsDetailSelectModel) adapter.getData().get(position)).setClick(true);
                    //其余选项重置为false，以防重叠
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (position != i) {
                            ((GoodsDetailSelectModel) adapter.getData().get(i)).setClick(false);
                        }
                    }
                    // Closes the list, shows the chosen name in orange on the list button and
                    // greys sales-first; resetting isShow and sell makes the next list tap use the
                    // arrow icons.
                    layout.setVisibility(View.GONE);
                    list.setText(((GoodsDetailSelectModel) adapter.getData().get(position)).getName());
                    list.setTextColor(ContextCompat.getColor(mContext, R.color.orage));
                    image.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.down_arrows));
                    sellFirst.setTextColor(ContextCompat.getColor(mContext, R.color.txt_gray));
                    isShow = 0;
                    sell = 0;
                    adapter.notifyDataSetChanged();
                    // Position 0 sends no orders, 1 sends c_number, 2 sends price1 and 3 sends
                    // price2. Each one clears min and max, so choosing a sort drops any filter
                    // range before reloading from page 1.
                    if (position == 0) {
                        orders = "";
                        min = "";
                        max = "";
                        onRefresh();
                    } else if (position == 1) {
                        orders = "c_number";
                        min = "";
                        max = "";
                        onRefresh();
                    } else if (position == 2) {
                        orders = "price1";
                        min = "";
                        max = "";
                        onRefresh();
                    } else {
                        orders = "price2";
                        min = "";
                        max = "";
                        onRefresh();
                    }
                }
            }
        });
    }

    /**
     * Handles the five bound views, switching on the id of the clicked view.
     */
    @OnClick({R.id.btn_back, R.id.sell_first, R.id.filtrate, R.id.list, R.id.miss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // mlist goes to Utils.delete before finish; onDestroy makes the same call.
                Utils.delete(GoodsDetailSelectActivity.this, "list", mlist);
                finish();
                break;
            case R.id.list:
                // After sales-first, the list button uses the hot and wei icons instead of the up
                // and down arrows; otherwise opening the list also colours it as the chosen sort.
                if (sell == 1) {//点击了销量
                    if (isShow == 0) {
                        layout.setVisibility(View.VISIBLE);
                        image.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_hot_list));
                        isShow = 1;
                    } else {
                        layout.setVisibility(View.GONE);
                        image.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_wei));
                        isShow = 0;
                    }
                } else {
                    // Opening the list in normal mode also greys sales-first and turns the list
                    // button orange; closing it leaves the colours as they are.
                    if (isShow == 0) {
                        layout.setVisibility(View.VISIBLE);
                        image.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.up_arrows));
                        sellFirst.setTextColor(ContextCompat.getColor(mContext, R.color.txt_gray));
                        list.setTextColor(ContextCompat.getColor(mContext, R.color.orage));
                        isShow = 1;
                    } else {
                        layout.setVisibility(View.GONE);
                        image.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.down_arrows));
                        isShow = 0;
                    }

                }
                break;
            case R.id.sell_first://点击销量
                // Sets orders to buy_number and clears min and max. It also rebuilds mlist passing
                // false for every option, where initData passed true for the first, so afterwards
                // a tap on any option, the first included, passes the isClick check and reloads.
                sell = 1;
                sellFirst.setTextColor(ContextCompat.getColor(mContext, R.color.orage));
                list.setTextColor(ContextCompat.getColor(mContext, R.color.txt_gray));
                list.setText("综合排序");
                layout.setVisibility(View.GONE);
                image.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_wei));
                isShow = 0;
                mlist.clear();
                mlist.add(new GoodsDetailSelectModel("1", "综合排序", false));
                mlist.add(new GoodsDetailSelectModel("2", "评价优先", false));
                mlist.add(new GoodsDetailSelectModel("3", "价格由高到低", false));
                mlist.add(new GoodsDetailSelectModel("4", "价格由低到高", false));
                goodsDetailSelectAdapter.setNewData(mlist);
                orders = "buy_number";
                min = "";
                max = "";
                onRefresh();
                break;
            case R.id.filtrate://点击筛选
                // Request code 1; onActivityResult reloads only for the submitted result 1.
                startActivityForResult(new Intent(mContext, Filtrate1Activity.class), 1);
                break;
            case R.id.miss://隐藏layout
                // A tap outside the list closes it without changing the sort or reloading.
                layout.setVisibility(View.GONE);
                isShow = 0;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a submitted filter (result 1) highlights the filter button and reloads, relying on
        // the static min and max.
        if (resultCode == 1) {
            filtrate.setTextColor(ContextCompat.getColor(mContext, R.color.orage));
            filtrateIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_click_filtrate));
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same Utils.delete call as on back, so it also runs when the activity ends some other
        // way.
        Utils.delete(GoodsDetailSelectActivity.this, "list", mlist);
    }
}
