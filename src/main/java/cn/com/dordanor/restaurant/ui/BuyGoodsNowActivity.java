/*
 * Lets the user pick a spec and a count for one goods, then either adds it to the cart on the
 * server or goes straight to ordering. init reads the goods data from the intent extras, sets the
 * AmountView's stock and minimum, and loads the spec list into a single-choice tag layout. The tag
 * listener keeps the chosen index in spec. onClick then reads specs and spec together: for type
 * "1" it posts to SET_TO_CAR; otherwise it builds a one-shop cart list and hands it to
 * OrderActivity as JSON.
 */
package cn.com.dordanor.restaurant.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.adapter.TagAdapter;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseActivity;
import cn.com.dordanor.restaurant.model.GoodStandardModel;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.model.ShoppingCarModel;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.utill.FusionCode;
import cn.com.dordanor.restaurant.utill.FusionField;
import cn.com.dordanor.restaurant.view.AmountView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.EncryptUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagSelectListener;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Spec and count of a goods, then added to the cart (type "1") or bought now (type "0").
 */
public class BuyGoodsNowActivity extends BaseActivity implements View.OnClickListener {
    private TagAdapter<GoodStandardModel> tagAdapter;
    private List<GoodStandardModel> specs = new ArrayList<>();
    /**
     * Index into specs of the chosen tag. It starts at 0, so with no tap the first spec is used,
     * and it is only read when specs is non-empty.
     */
    private int spec = 0;
    private AmountView amountView;
    private String gid;

    @Override
    protected void initToolbar() {
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_buy_goods_now;
    }

    @Override
    public void init() {
        gid = getIntent().getStringExtra("gid");
        ((SimpleDraweeView) findViewById(R.id.pic)).setImageURI(getIntent().getStringExtra("pic"));
        ((TextView) findViewById(R.id.price)).setText(String.format("￥%s", getIntent().getStringExtra("price")));
        ((TextView) findViewById(R.id.goodNumber)).setText(String.format("库存%s", getIntent().getStringExtra("gNumber")));
        amountView = (AmountView) findViewById(R.id.amount_view);
        // Integer.parseInt throws NumberFormatException if the gNumber extra is missing or not a
        // whole number. For example, "12" gives a stock of 12, but an absent extra throws.
        amountView.setGoods_storage(Integer.parseInt(getIntent().getStringExtra("gNumber")));
        // A missing MinBuyCount extra falls back to 1.
        amountView.setminBuyCount(getIntent().getIntExtra("MinBuyCount", 1));
        FlowTagLayout flowTagLayout = (FlowTagLayout) findViewById(R.id.size_flow_layout);
        tagAdapter = new TagAdapter<>(this);
        flowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        flowTagLayout.setAdapter(tagAdapter);
        flowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                spec = selectedList.get(0);
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(this);
        findViewById(R.id.miss).setOnClickListener(this);
        Map<String, String> map = new HashMap<>();
        map.put("gid", gid);
        // requestCheck is the lower-case hex MD5 of gid followed by the app salt. The cart request
        // below signs uid instead, so the signed field differs per endpoint.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(gid + MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<List<GoodStandardModel>>>post(FusionField.GOOD_STANDARD).tag(this).params(map)
                .execute(new DialogCallback<NetEntity<List<GoodStandardModel>>>(this) {
                    @Override
                    public void onSuccess(NetEntity<List<GoodStandardModel>> entity, Call call, Response response) {
                        // On any code other than OK, specs stays the empty list it started as, and
                        // both actions then send an empty spec.
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) {
                            specs = entity.getData();
                            tagAdapter.clearAndAddAll(specs);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.miss) {
            finish();
            return;
        }
        // The spec name is only used on the buy-now path; the cart path sends the spec's id
        // instead.
        String tname = specs.isEmpty() ? "" : specs.get(spec).getTname();
        if ("1".equals(getIntent().getStringExtra("type"))) {
            Map<String, String> map = new HashMap<>();
            map.put("uid", MyApplication.Companion.getUid());
            map.put("gid", gid);
            map.put("number", String.valueOf(amountView.getAmount()));
            map.put("spec", specs.isEmpty() ? "" : specs.get(spec).getId());
            map.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.Companion.getUid() + MyApplication.Companion.getSalt()).toLowerCase());
            OkGo.<NetEntity<Void>>post(FusionField.SET_TO_CAR).tag(this).params(map)
                    .execute(new DialogCallback<NetEntity<Void>>(this) {
                        @Override
                        public void onSuccess(NetEntity<Void> entity, Call call, Response response) {
                            // The server's message is shown whatever the code, but the screen
                            // closes only on OK, so the user can retry after a refusal.
                            Toast.makeText(mContext, entity.getMessage(), Toast.LENGTH_SHORT).show();
                            if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) {
                                finish();
                            }
                        }
                    });
            return;
        }
        // Buy-now wraps the choice as a single-shop list holding one checked line, serialised with
        // fastjson into the data extra.
        ShoppingCarModel.GoodsBean goods = new ShoppingCarModel.GoodsBean();
        goods.setId(gid);
        goods.setGname(getIntent().getStringExtra("gname"));
        goods.setPic(getIntent().getStringExtra("pic"));
        goods.setTname(tname);
        goods.setPrice(getIntent().getStringExtra("price"));
        goods.setNumber(String.valueOf(amountView.getAmount()));
        goods.setCheck(true);
        ShoppingCarModel shop = new ShoppingCarModel();
        shop.setSname(getIntent().getStringExtra("sname"));
        shop.setGoods(new ArrayList<ShoppingCarModel.GoodsBean>());
        shop.getGoods().add(goods);
        List<ShoppingCarModel> list = new ArrayList<>();
        list.add(shop);
        Intent intent = new Intent(mContext, OrderActivity.class);
        intent.putExtra("data", JSON.toJSONString(list));
        startActivity(intent);
        // finish runs right after startActivity, so going back from the order screen skips this
        // one.
        finish();
    }
}
