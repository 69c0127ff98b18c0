/*
 * Shows one item of goods in three swipeable tabs and lets the user add it to the cart, buy it
 * now, open the cart or chat with the seller. init builds the tabs first, then posts the goods id
 * from the launching intent, with a signature, to the goods-info endpoint. On a success code the
 * returned model is stored in goods. Every bound button goes to onClick, which copies fields from
 * goods into an intent for BuyGoodsNowActivity, so the cart, buy and chat actions do nothing until
 * that response has arrived. A "jump" bus event switches to the third tab, and Back steps to the
 * previous tab before closing the screen.
 */
package cn.com.dordanor.restaurant.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseActivity;
import cn.com.dordanor.restaurant.model.GoodsDetailGoodsModel;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.ui.fragment.EvaluateFragment;
import cn.com.dordanor.restaurant.ui.fragment.GoodsDetailFragment;
import cn.com.dordanor.restaurant.ui.fragment.GoodsDetailGoodsFragment;
import cn.com.dordanor.restaurant.utill.FusionCode;

import com.blankj.utilcode.util.EncryptUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lzy.okgo.OkGo;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tab_stub)
    SlidingTabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager pager;
    /**
     * Pager fragments in tab order; index 2 is the evaluation page that the "jump" event selects.
     */
    ArrayList<Fragment> list = new ArrayList<>();
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.set_to_car)
    TextView setToCar;
    @BindView(R.id.buy_now)
    TextView buyNow;
    @BindView(R.id.layout)
    LinearLayout layout;
    /**
     * Null until initPort's request returns a success code; every action that needs the goods
     * checks it first.
     */
    GoodsDetailGoodsModel goods;
    @BindView(R.id.bt_goodsCar)
    ImageView btGoodsCar;

    @Override
    protected void initToolbar() {

    }

    @Override
    public int setInflateId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void init() {
        super.init();
        initTab();
        // The request is asynchronous, so goods is still null when init returns and stays null if
        // the server reports failure.
        initPort();
    }

    /**
     * Runs on the main thread for each "jump" event; the String payload is ignored and the view
     * always moves to index 2, the EvaluateFragment page.
     */
    @Subscribe(tags = {@Tag("jump")}, thread = EventThread.MAIN_THREAD)
    public void showEvaluateTab(String tag) {
        tabLayout.setCurrentTab(2);
    }

    private void initTab() {
        // Titles pair with the fragments below by index, so both must keep the same order.
        String title[] = {"商品", "详情", "评价"};
        list.add(new GoodsDetailGoodsFragment());
        list.add(new GoodsDetailFragment());
        list.add(new EvaluateFragment());
        // With exactly three pages, a limit of 3 keeps every fragment alive while switching, so
        // none is destroyed and rebuilt.
        pager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(pager, title, this, list);
        // Both callbacks are empty; paging still follows taps because the tab layout was linked to
        // the pager above.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }


    /**
     * One handler for five views; the intent below is built on every click, even for back and the
     * cart icon, which do not use it.
     */
    @OnClick({R.id.set_to_car, R.id.buy_now, R.id.btn_back, R.id.bt_goodsCar,R.id.rongTalk})
    public void onClick(View view) {
        Intent intent = new Intent(mContext, BuyGoodsNowActivity.class);
        if (goods != null) {
            intent.putExtra("pic", goods.getPic());
            intent.putExtra("gid", goods.getId());
            intent.putExtra("sid", goods.getSid());
            intent.putExtra("price", goods.getPrice());
            intent.putExtra("gNumber", goods.getG_number());
            // MinBuyCount is sent as an int, so the model's string must parse as a whole number,
            // for example "2" becomes 2.
            intent.putExtra("MinBuyCount", Integer.parseInt(goods.getMinBuyCount()));
        }
        switch (view.getId()) {
            case R.id.set_to_car:
                if (goods == null) {
                    break;
                }
                // Both purchase actions open the same screen and differ only by this type extra:
                // "1" here, "0" for buy now, which also adds the goods and shop names.
                intent.putExtra("type", "1");
                startActivity(intent);
                overridePendingTransition(R.anim.show, R.anim.hide);
                break;
            case R.id.buy_now:
                intent.putExtra("type", "0");
                if (goods != null) {
                    intent.putExtra("gname", goods.getGname());
                    intent.putExtra("sname", goods.getSname());
                    startActivity(intent);
                    overridePendingTransition(R.anim.show, R.anim.hide);
                }
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.rongTalk:
                // The seller to chat with is only known once the goods info has loaded
                if (goods == null) {
                    break;
                }
                // The current user's id, name and avatar come from the application object and are
                // registered before the chat opens.
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(MyApplication.Companion.getUid(),
                        MyApplication.Companion.getUserName(), Uri.parse(MyApplication.Companion.getUser().getPic())));
                // Attaches that user info to outgoing messages so the other side can show the
                // sender's name and avatar.
                RongIM.getInstance().setMessageAttachedUserInfo(true);
                // A private conversation keyed by the seller's user id (getSuid), titled with the
                // shop name.
                RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, goods.getSuid(), goods.getSname());
                break;
            case R.id.bt_goodsCar:
                startActivity(new Intent(mContext, GoodsCarActivity.class));
                break;
            default:
                break;
        }
    }

    private void initPort() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", MyApplication.Companion.getUid());
        // The gid extra is read twice, once as a parameter and once inside the signature, so both
        // always agree.
        map.put("gid", this.getIntent().getStringExtra("gid"));
        // Request signature: MD5 of the goods id followed by the app salt
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(this.getIntent().getStringExtra("gid") + MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.post("https://www.shop.example/app.php/home/Goods/ginfo")
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<GoodsDetailGoodsModel>>(this) {
                    @Override
                    public void onSuccess(NetEntity<GoodsDetailGoodsModel> entity, Call call, Response response) {
                        // Any other result code leaves goods unchanged, so the guarded buttons
                        // stay inert.
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) {
                            goods = entity.getData();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back walks the tabs leftward, for example from index 2 to 1 to 0, and only closes the
        // screen from index 0.
        if (pager.getCurrentItem() == 0) {
            finish();
        } else {
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        }
    }

}
