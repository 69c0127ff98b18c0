/*
 * Shows one product's detail page as a list of comments, with a header for the banner, name,
 * prices and share button and a footer for the shop name and two buttons. initView reads the
 * product id from the hosting activity's intent and builds the adapter with its header and footer.
 * It then posts the id and a hashed check to the server. On a success code the callback fills the
 * header and footer, loads the comments and stores the shop id and g_number. Pull-to-refresh runs
 * the whole setup again.
 */
package cn.com.dordanor.restaurant.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.adapter.GoodsDetailGoodsAdapter;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseFragment;
import cn.com.dordanor.restaurant.model.GoodsDetailGoodsModel;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.ui.ShoppingMallActivity;
import cn.com.dordanor.restaurant.utill.FusionCode;
import cn.com.dordanor.restaurant.utill.RxBus;
import cn.com.dordanor.restaurant.view.CustomLoadMoreView;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.blankj.utilcode.util.EncryptUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class GoodsDetailGoodsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.refresh)
        SwipeRefreshLayout refresh;
        private LayoutInflater mInflater;
        private GoodsDetailGoodsAdapter adapter;
        /**
         * Product id from the intent's gid extra; it is sent to the server and hashed into
         * requestCheck.
         */
        private String gid;
      private   ViewHolder headerHolder;
      private   ViewHolder1 footerHolder;
      /**
       * Set only by a successful response and null until then; the go-shop button reads whatever
       * it holds at the moment of the click.
       */
      private String shopId;
    /**
     * Static, so every instance shares it and other classes can read it; each successful load
     * overwrites it, and it keeps its last value after this fragment is gone.
     */
    public static String g_number;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When rootView already holds a view it is returned again instead of being inflated;
        // binding still runs each time so the fields point into it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_good, container, false);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initView() {
        gid = getActivity().getIntent().getStringExtra("gid");
        // initData must run before the listener below because it creates footerHolder; initPort
        // only starts the request, and its callback uses both holders later.
        initData();
        initPort();
        footerHolder.btnSeeEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the string jump on the app's RxBus for both arguments; this fragment does
                // nothing else on the tap.
                RxBus.get().post("jump", "jump");
            }
        });
    }

    private void initData() {
        if (mInflater == null) {
            mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        adapter = new GoodsDetailGoodsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Inflated with a null parent, so the layouts' root layout params are not applied; the
        // adapter attaches these views as header and footer.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.good_heard, null);
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.goode_footer, null);
        // Each holder binds its fields when it is built. Every call replaces the holders and the
        // adapter, so after a refresh this fragment no longer references the earlier ones.
        headerHolder = new ViewHolder(getContext(), headView);
        footerHolder = new ViewHolder1(footView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.addHeaderView(headView);
        adapter.addFooterView(footView);
        recyclerView.setAdapter(adapter);
        refresh.setOnRefreshListener(this);
        // shopId is read when the button is tapped, so before the first successful response the
        // extra is null.
        footerHolder.goShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShoppingMallActivity.class);
                intent.putExtra("id", shopId);
                getActivity().startActivity(intent);
            }
        });
    }

    private void initPort() {
        Map<String, String> map = new HashMap<>();
        // uid and salt come from the application object. requestCheck is the lowercase hex MD5 of
        // gid followed by the salt; for example, gid 12 with salt s hashes the string 12s.
        map.put("uid", MyApplication.Companion.getUid());
        map.put("gid", gid);
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(gid + MyApplication.Companion.getSalt()).toLowerCase());
        // Tagged with this fragment so the request can be cancelled by that tag; the callback is
        // given the activity.
        OkGo.post("https://www.goods-portal.example/app.php/home/Goods/ginfo")
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<GoodsDetailGoodsModel>>(getActivity()) {
                    @Override
                    public void onSuccess(NetEntity<GoodsDetailGoodsModel> entity, Call call, Response response) {
                        // Any other result code leaves every view and field as it was.
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) {
                            // The banner uses the pics list while sharing uses the single pic, so
                            // the two can differ.
                            headerHolder.pic.setAdapter(new BannerAdapter(getActivity(), entity.getData().getPics()));
                            headerHolder.imgUrl = entity.getData().getPic();
                            headerHolder.goodName.setText(entity.getData().getGname());
                            headerHolder.title = entity.getData().getGname();
                            headerHolder.id = entity.getData().getId();
                            // Prices get a yuan sign in front, so 25.5 shows as ￥25.5; the holder
                            // has already struck through the old price.
                            headerHolder.price.setText(String.format("￥%s", entity.getData().getPrice()));
                            headerHolder.oldPrice.setText(String.format("￥%s", entity.getData().getOldPrice()));
                            headerHolder.goodNumber.setText(entity.getData().getG_number());
                            // The city and the comment count go into fixed Chinese labels, and the
                            // unit goes in parentheses, so kg shows as (kg).
                            headerHolder.address.setText(String.format("产品限制在%s购买", entity.getData().getCity()));
                            headerHolder.check_num.setText(String.format("商品评价(%s)", entity.getData().getC_number()));
                            headerHolder.unit.setText(String.format("(%s)", entity.getData().getUnit()));
                            footerHolder.shopName.setText(entity.getData().getSname());
                            // Replaces the adapter's rows with the comment list; the header and
                            // footer stay around it.
                            adapter.setNewData(entity.getData().getComment());
                            g_number = entity.getData().getG_number();
                            shopId = entity.getData().getSid();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once, and the reload goes through initView, which rebuilds the
        // adapter and holders and sends a new request.
        refresh.setRefreshing(false);
        initView();
    }

    /**
     * Footer holder; the binding class fills its fields when it is constructed.
     */
    static class ViewHolder1 {
        @BindView(R.id.shop_name)
        TextView shopName;
        @BindView(R.id.btn_see_evaluate)
        Button btnSeeEvaluate;
        @BindView(R.id.go_shop)
        Button goShop;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Header holder; besides the bound views it keeps the title, image URL and id from the last
     * successful response, for sharing.
     */
    static
    class ViewHolder {
        @BindView(R.id.pic)
        RollPagerView pic;
        @BindView(R.id.goodName)
        TextView goodName;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.oldPrice)
        TextView oldPrice;
        @BindView(R.id.goodNumber)
        TextView goodNumber;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.check_num)
        TextView check_num;
        @BindView(R.id.bt_share)
        TextView bt_share;
        @BindView(R.id.unit)
        TextView unit;
        private String title;
        private String imgUrl;
        private String id;

        Context context;
        ViewHolder(Context context, View view) {
            this.context = context;
            ButterKnife.bind(this, view);
            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            // Sets the banner's autoplay interval to 3000 ms.
            pic.setPlayDelay(3000);
        }

        /**
         * Reached through the debounced listener that the binding class sets on bt_share.
         */
        @OnClick(R.id.bt_share)
        public void onViewClicked() {
            showShare();
        }

        /**
         * Builds the share sheet from the title, image and id set by the last successful response.
         * Before such a response they are still null, and the page link ends in the text null.
         */
        private void showShare() {
            OnekeyShare oks = new OnekeyShare();
            // 关闭sso授权
            oks.disableSSOWhenAuthorize();
            // 标题
            oks.setTitle("正品采购-中国餐饮行业正品采购查询网");
            // 标题链接
            oks.setTitleUrl("http://www.goods-portal.example/index.php/Home/Goods/ginfo/id/" + id);
            // 分享文本
            oks.setText(title);
            // 图片
            oks.setImageUrl(imgUrl);
            // 分享链接
            oks.setUrl("http://www.goods-portal.example/index.php/Home/Goods/ginfo/id/" + id);
            // 评论
            oks.setComment(title);
            // 网站名称
            oks.setSite(context.getString(R.string.app_name));
            // 网站地址
            oks.setSiteUrl("http://www.goods-portal.example/index.php/Home/Goods/ginfo/id/" + id);

            //启动分享GUI
            oks.show(context);
        }
    }

    /**
     * Banner pager adapter over a list of image URLs, one page per entry.
     */
    private class BannerAdapter extends StaticPagerAdapter {
        private List<String> list;
        private Context ctx;

        BannerAdapter(Context ctx, List<String> list) {
            this.ctx = ctx;
            this.list = list;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            // Each page is a full-size LinearLayout holding a full-size ImageView that scales the
            // image to fit inside without cropping.
            LinearLayout parent = new LinearLayout(ctx);
            ViewGroup.LayoutParams vl = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            parent.setLayoutParams(vl);
            ImageView view = new ImageView(ctx);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(lp);
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            parent.addView(view);
            // Glide loads the URL at this position, shows the default image while loading and on
            // error, and caches both the source and the result on disk.
            Glide.with(ctx).load(list.get(position)).error(R.mipmap.defalt).placeholder(R.mipmap.defalt).diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
            return parent;
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }


}
