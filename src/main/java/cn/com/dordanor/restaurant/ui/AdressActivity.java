/*
 * Lists the signed-in user's saved addresses and lets them delete one, mark one as default, edit
 * one or add a new one. The list is reloaded from the server in onResume, so it refreshes on first
 * display and after returning from AddAddressActivity. That screen receives "type" "1" plus the
 * record's fields for editing, or "type" "0" for creating. Deleting reloads the list on success,
 * while setting the default updates rows locally at once.
 */
package cn.com.dordanor.restaurant.ui;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.adapter.AdressAdapter;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseActivity;
import cn.com.dordanor.restaurant.model.AddressModel;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.utill.FusionCode;
import cn.com.dordanor.restaurant.utill.RecycleViewDivider;
import cn.com.dordanor.restaurant.view.CustomLoadMoreView;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AdressActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_friend)
    TextView addFriend;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_add_address)
    Button btnAddAddress;
    private List<AddressModel> list = new ArrayList<>();
    /**
     * Holds the rows shown; initAddress fills it through setNewData.
     */
    private AdressAdapter adapter;

    @Override
    protected void initToolbar() {
        title.setText("地址管理");
        title.setTextSize(18f);
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_address;
    }

    @Override
    public void init() {
        super.init();
        initData();
    }

    /**
     * Sets up the list only; the data comes later from onResume.
     */
    private void initData() {
        adapter = new AdressAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 5, ContextCompat.getColor(this,R.color.bg)));
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(adapter);
        // Child clicks inside a row are dispatched by the clicked view's id, with i as the row's
        // position in the adapter data.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.delete:
                        delete(((AddressModel) baseQuickAdapter.getData().get(i)).getId());
                        break;
                    case R.id.default_box:
                        // The local flags are updated right after the request is sent, without
                        // waiting for its result. With three rows and i = 2, the sta values become
                        // "0", "0", "1", and the redraw shows the new default.
                        setDefaultAdd(((AddressModel) baseQuickAdapter.getData().get(i)).getId());
                        for (int j = 0; j < baseQuickAdapter.getData().size(); j++) {
                            if (j == i) {
                                ((AddressModel) baseQuickAdapter.getData().get(j)).setSta("1");
                            } else {
                                ((AddressModel) baseQuickAdapter.getData().get(j)).setSta("0");
                            }
                        }
                        baseQuickAdapter.notifyDataSetChanged();
                        break;
                    case R.id.bianji:
                        // The extra keys match those AddAddressActivity reads in edit mode; the
                        // city shown there comes from getC1.
                        Intent intent = new Intent(mContext, AddAddressActivity.class);
                        intent.putExtra("id", ((AddressModel) baseQuickAdapter.getData().get(i)).getId());
                        intent.putExtra("phone", ((AddressModel) baseQuickAdapter.getData().get(i)).getPhone());
                        intent.putExtra("name", ((AddressModel) baseQuickAdapter.getData().get(i)).getName());
                        intent.putExtra("city", ((AddressModel) baseQuickAdapter.getData().get(i)).getC1());
                        intent.putExtra("address", ((AddressModel) baseQuickAdapter.getData().get(i)).getAddress());
                        intent.putExtra("sta", ((AddressModel) baseQuickAdapter.getData().get(i)).getSta());
                        // "1" selects edit mode, which skips the city picker.
                        intent.putExtra("type", "1");
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    // 获取地址列表
    private void initAddress() {
        Map<String, String> params = new HashMap<>();
        // uid selects whose addresses are returned and also feeds requestCheck.
        params.put("uid", MyApplication.Companion.getUid());
        params.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.Companion.getUid() + MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<List<AddressModel>>>post("https://www.shop-server.example/app.php/home/User/address")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<NetEntity<List<AddressModel>>>(AdressActivity.this) {
                    @Override
                    public void onSuccess(NetEntity<List<AddressModel>> entity, Call call, Response response) {
                        // EMPTY_ERROR is accepted too, so the rows are replaced with that
                        // response's data as well.
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode() || FusionCode.HttpResultCode.EMPTY_ERROR == entity.getCode()) {
                            adapter.setNewData(entity.getData());
                        }
                    }
                });

    }

    // 设置默认地址
    private void setDefaultAdd(String id) {
        // Only the chosen row's id and the uid are sent; the other rows' flags are changed locally
        // by the caller.
        Map<String, String> params = new HashMap<>();
        params.put("uid", MyApplication.Companion.getUid());
        params.put("id", id);
        params.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.Companion.getUid() + MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<Void>>post("https://www.shop-server.example/app.php/home/User/usta")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<NetEntity<Void>>(AdressActivity.this) {
                    @Override
                    public void onSuccess(NetEntity<Void> entity, Call call, Response response) {
                        // Only success shows a toast; a failure code is silent, and the locally
                        // changed flags remain.
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) {
                            Toast.makeText(mContext,"默认地址设置成功",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    // 删除地址
    private void delete(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", MyApplication.Companion.getUid());
        params.put("id", id);
        params.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.Companion.getUid() + MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<Void>>post("https://www.shop-server.example/app.php/home/User/udel")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<NetEntity<Void>>(AdressActivity.this) {
                    @Override
                    public void onSuccess(NetEntity<Void> entity, Call call, Response response) {
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) {
                            Toast.makeText(mContext,"删除成功",Toast.LENGTH_SHORT).show();
                            // A successful delete refetches the whole list instead of removing the
                            // row locally.
                            initAddress();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on each return, for example after a save in
        // AddAddressActivity, which finishes on success.
        initAddress();
    }

    @OnClick({R.id.btn_back, R.id.btn_add_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_add_address:
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                // "0" selects create mode, where the city list is fetched.
                intent.putExtra("type","0");
                startActivity(intent);
                break;
        }
    }
}
