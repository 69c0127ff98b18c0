/*
 * Shows the user's shopping cart as a list of shops, each holding goods, with per-shop and
 * cart-wide selection, a running total of the selected goods, and an edit mode that turns the
 * bottom button from checkout into delete. initPort posts the stored uid to the cart endpoint and
 * replaces the adapter data with the returned shops. It runs on view setup, on every resume, on
 * swipe refresh, and when the fragment is shown again with a uid present. Every selection change
 * goes through the check flags on the model objects; changeSelectedAll then syncs the select-all
 * box, and setAllPrice recomputes the total. Checkout passes a JSON copy of the selected goods to
 * OrderActivity, while delete sends one request per selected item and prunes the local list as
 * each one succeeds.
 */
package cn.com.dordanor.restaurant.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.adapter.ShoppingCarAdapter;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseFragment;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.model.ShoppingCarModel;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.ui.OrderActivity;
import cn.com.dordanor.restaurant.utill.FusionCode;
import cn.com.dordanor.restaurant.view.CustomLoadMoreView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements the swipe-refresh listener so that pulling the list down reloads the cart through
 * onRefresh.
 */
public class ShoppingCarFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.title)
    TextView title;
    /**
     * Shows the bracketed goods count after a load and is blanked by a delete.
     */
    @BindView(R.id.sum)
    TextView sum;
    @BindView(R.id.add_friend)
    TextView addFriend;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * A TextView acting as the select-all box: its state lives in selectAll, and only its
     * background icon changes.
     */
    @BindView(R.id.checkbox)
    TextView checkbox;
    @BindView(R.id.all_price)
    TextView allPrice;
    /**
     * Hidden while in edit mode and shown again when editing ends.
     */
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.button)
    Button button;
    /**
     * Bottom bar holding the total and the action button; hidden when the cart loads empty or the
     * server answers with an unhandled code.
     */
    @BindView(R.id.layout_button)
    RelativeLayout layoutButton;

    /**
     * Its data list is the live cart that the selection, pricing and delete code walks and mutates
     * in place.
     */
    private ShoppingCarAdapter<ShoppingCarModel> shoppingCarAdapter;

    /**
     * 0 is normal mode, where the button checks out; 1 is edit mode, where it deletes. Only the
     * add_friend click changes it.
     */
    private int status = 0;

    /**
     * Mirrors the select-all box; a checkbox click flips it, and changeSelectedAll overwrites it
     * after list changes.
     */
    private boolean selectAll = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses an already inflated rootView so the same view tree survives a repeat call; the
        // binding is redone every time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_shoping_car, container, false);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initView() {
        addFriend.setVisibility(View.VISIBLE);
        addFriend.setText("编辑");
        refresh.setOnRefreshListener(this);
        // initData must come first, because the network callback in initPort writes into
        // shoppingCarAdapter.
        initData();
        initPort();
    }

    @Override
    public void onResume() {
        super.onResume();
        initPort();
        // Recomputes the total at once from the data already in the adapter, since the reload's
        // success handler updates the count and select-all box but not the total.
        setAllPrice(this);
    }

    private void initData() {
        shoppingCarAdapter = new ShoppingCarAdapter<>(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        shoppingCarAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        shoppingCarAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(shoppingCarAdapter);
        shoppingCarAdapter.setEmptyView(View.inflate(getActivity(), R.layout.empty_bg1, null));
        // A child click on a shop row toggles that shop's flag and copies it to every goods item
        // in the shop. For example, a shop with goods A checked and B unchecked becomes fully
        // checked. The row is then redrawn, and the select-all box and total follow.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShoppingCarModel shoppingCarModel = shoppingCarAdapter.getData().get(position);
                shoppingCarModel.setCheck_one(!shoppingCarModel.isCheck_one());
                //二级也都选取了
                for (int i = 0; i < shoppingCarModel.getGoods().size(); i++) {
                    ShoppingCarModel.GoodsBean goodsBean = shoppingCarModel.getGoods().get(i);
                    goodsBean.setCheck(shoppingCarModel.isCheck_one());
                }
                shoppingCarAdapter.notifyItemChanged(position);
                changeSelectedAll(ShoppingCarFragment.this);
                setAllPrice(ShoppingCarFragment.this);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when becoming visible and only while a non-empty uid is stored.
        if (!hidden && !TextUtils.isEmpty(MyApplication.Companion.getUid())) {
            onRefresh();
        }
    }

    @OnClick({R.id.add_friend, R.id.checkbox, R.id.button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button:
                //删除
                if (status == 1) {
                    for (ShoppingCarModel shoppingCarModel : shoppingCarAdapter.getData()) {
                        for (ShoppingCarModel.GoodsBean goodsBean : shoppingCarModel.getGoods()) {
                            if (goodsBean.isCheck()) {
                                goodsDelete(goodsBean.getId());
                            }
                        }
                        sum.setText("");
                    }
                    //结算
                } else {
                    submit();
                }
                break;
            case R.id.checkbox:
                // Flips the stored flag instead of reading the items, then pushes it to every shop
                // and goods flag; notifyDataSetChanged redraws all rows.
                selectAll = !selectAll;
                checkbox.setBackgroundResource(selectAll ? R.mipmap.icon_check_yes : R.mipmap.icon_check_no);
                for (ShoppingCarModel shoppingCarModel : shoppingCarAdapter.getData()) {
                    shoppingCarModel.setCheck_one(selectAll);
                    for (int i = 0; i < shoppingCarModel.getGoods().size(); i++) {
                        shoppingCarModel.getGoods().get(i).setCheck(selectAll);
                    }
                }
                setAllPrice(this);
                shoppingCarAdapter.notifyDataSetChanged();
                break;
            case R.id.add_friend:
                // Enters edit mode when in normal mode and leaves it otherwise, swapping the
                // labels: 编辑/完成 on the title button and 结算/删除 on the bottom button.
                if (status == 0) {
                    addFriend.setText("完成");
                    button.setText("删除");
                    layout.setVisibility(View.GONE);
                    status = 1;
                } else {
                    addFriend.setText("编辑");
                    button.setText("结算");
                    layout.setVisibility(View.VISIBLE);
                    status = 0;
                }
                break;
        }
    }

    private void submit() {
        // list and beans stay null until a checked item turns up, so a null list afterwards means
        // nothing was selected, and the method shows a toast and returns.
        List<ShoppingCarModel> list = null;
        for (ShoppingCarModel data : shoppingCarAdapter.getData()) {
            List<ShoppingCarModel.GoodsBean> beans = null;
            for (ShoppingCarModel.GoodsBean g : data.getGoods()) {
                if (g.isCheck()) {
                    if (beans == null) {
                        beans = new ArrayList<>();
                    }
                    beans.add(g);
                }
            }
            if (beans != null) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                // Round-trips the shop through JSON to get a separate object, so setting its goods
                // to only the checked ones leaves the adapter's shop untouched. For example, A
                // checked and B unchecked gives a copy with goods [A].
                ShoppingCarModel shop = JSON.parseObject(JSON.toJSONString(data), ShoppingCarModel.class);
                shop.setGoods(beans);
                list.add(shop);
            }
        }

        if (list == null) {
            Toast.makeText(getActivity(), "请选择商品！", Toast.LENGTH_SHORT).show();
            return;
        }
        String text = JSON.toJSONString(list);
        Intent intent = new Intent(getActivity(), OrderActivity.class);
        // OrderActivity receives the selected shops as a JSON string under the key "data".
        intent.putExtra("data", text);
        startActivity(intent);
    }

    /**
     * Returns true only when the list is non-empty and no goods item is unchecked; shops with no
     * goods at all still count as all selected. It also updates the fragment's flag and the box
     * icon.
     */
    public static boolean changeSelectedAll(ShoppingCarFragment shoppingCarFragment) {
        boolean isSelectAll = true;
        if (shoppingCarFragment.shoppingCarAdapter.getData().size() > 0) {
            for (ShoppingCarModel data : shoppingCarFragment.shoppingCarAdapter.getData()) {
                for (ShoppingCarModel.GoodsBean g : data.getGoods()) {
                    if (!g.isCheck()) {
                        isSelectAll = false;
                    }
                }
            }
        } else {
            isSelectAll = false;
        }
        shoppingCarFragment.selectAll = isSelectAll;
        shoppingCarFragment.checkbox.setBackgroundResource(isSelectAll ? R.mipmap.icon_check_yes : R.mipmap.icon_check_no);
        return isSelectAll;
    }

    /**
     * Sums price times number over the checked goods, treating an empty string as 0. For example,
     * "12.5" × "2" plus "3" × "" gives 25.0 + 0, shown as "25.00".
     */
    public static void setAllPrice(ShoppingCarFragment shoppingCarFragment) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化
        double allprice = 0;
        for (ShoppingCarModel data : shoppingCarFragment.shoppingCarAdapter.getData()) {
            for (ShoppingCarModel.GoodsBean g : data.getGoods()) {
                if (g.isCheck()) {
                    allprice += Double.valueOf(TextUtils.isEmpty(g.getPrice()) ? "0" : g.getPrice()) * Double.valueOf(TextUtils.isEmpty(g.getNumber()) ? "0" : g.getNumber());
                }
            }
        }
        shoppingCarFragment.allPrice.setText(decimalFormat.format(allprice));
    }

    /**
     * Posts a single goods id; the local list changes only after the server returns the OK code.
     */
    private void goodsDelete(String goodsId) {
        Map<String, String> maps = new HashMap<>();
        maps.put("id", goodsId);
        // The check value is the lowercase MD5 hex of the goods id with the application's salt.
        maps.put("requestCheck", EncryptUtils.encryptMD5ToString(goodsId, MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.post("https://www.shop.example/app.php/home/Scart/del")//
                .tag(this)//
                .params(maps)//
                .execute(new DialogCallback<NetEntity<Void>>(getActivity()) {

                    @Override
                    public void onSuccess(NetEntity<Void> entity, Call call, Response response) {
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) {
                            // drop the deleted item from the local list, and its shop when it was the shop's last
                            for (int i = 0; i < shoppingCarAdapter.getData().size(); i++) {
                                if (shoppingCarAdapter.getData().get(i).getGoods().size() == 1 && shoppingCarAdapter.getData().get(i).getGoods().get(0).getId().equals(goodsId)) {
                                    shoppingCarAdapter.getData().remove(i);
                                    i--;
                                } else {
                                    for (int j = 0; j < shoppingCarAdapter.getData().get(i).getGoods().size(); j++) {
                                        if (shoppingCarAdapter.getData().get(i).getGoods().get(j).getId().equals(goodsId)) {
                                            shoppingCarAdapter.getData().get(i).getGoods().remove(j);
                                            j--;
                                        }
                                    }
                                }
                            }
                            // Total first, then the redraw, then the select-all box, all computed
                            // from the pruned list.
                            setAllPrice(ShoppingCarFragment.this);
                            shoppingCarAdapter.notifyDataSetChanged();
                            changeSelectedAll(ShoppingCarFragment.this);
                        }
                    }
                });
    }

    /**
     * Fetches the whole cart for the stored uid; a successful answer replaces the adapter data
     * entirely instead of merging it.
     */
    private void initPort() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", MyApplication.Companion.getUid());
        // Here the uid and salt are joined into one string before hashing, and the hex is
        // lowercased.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.Companion.getUid() + MyApplication.Companion.getSalt()).toLowerCase());

        OkGo.post("https://www.shop.example/app.php/home/Scart/index")//
                .tag(this)//
                .params(map)//
                .execute(new DialogCallback<NetEntity<List<ShoppingCarModel>>>(getActivity()) {

                    @Override
                    public void onSuccess(NetEntity<List<ShoppingCarModel>> entity, Call call, Response response) {
                        // Re-enables pull-to-refresh and stops its spinner for any delivered
                        // response, whatever its code.
                        refresh.setEnabled(true);
                        refresh.setRefreshing(false);
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) {

                            // An empty cart hides the bottom bar and the edit button, leaving the
                            // empty view alone on screen.
                            if (entity.getData().size() == 0) {
                                layoutButton.setVisibility(View.GONE);
                                addFriend.setVisibility(View.GONE);
                            } else {
                                layoutButton.setVisibility(View.VISIBLE);
                                addFriend.setVisibility(View.VISIBLE);
                            }
                            shoppingCarAdapter.setNewData(entity.getData());
                            changeSelectedAll(ShoppingCarFragment.this);
                            // Counts goods across all shops: shops with 2 and 3 items give "(5)".
                            int count = 0;
                            for (ShoppingCarModel shoppingCarModel : entity.getData()) {
                                count += shoppingCarModel.getGoods().size();
                            }
                            sum.setText(String.format("(%s)", count));
                        } else if (FusionCode.HttpResultCode.EMPTY_ERROR == entity.getCode()) {
                            layoutButton.setVisibility(View.VISIBLE);
                            addFriend.setVisibility(View.VISIBLE);
                            shoppingCarAdapter.setNewData(entity.getData());
                            changeSelectedAll(ShoppingCarFragment.this);
                            sum.setText(String.format("(%s)", 0));
                        } else {
                            // Any other code hides the bar and leaves the adapter data as it was.
                            layoutButton.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Stops the swipe spinner before sending the request, so the indicator never waits on the
        // network.
        refresh.setRefreshing(false);
        initPort();
    }
}
