/*
 * Lets the user pick a city from two server lists, both requested with the same signed params map.
 * The ADRESS reply becomes a row of text tags, and the openCity reply feeds CityAdapter. A tag
 * click goes to addCity, which ignores entries that still have child cities and otherwise stores
 * the city's id and name before closing the screen. The header shows the current city, read from
 * the same LOGIN preference that addCity writes.
 */
package cn.com.dordanor.restaurant.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.adapter.CityAdapter;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseActivity;
import cn.com.dordanor.restaurant.model.CityModel;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.utill.FusionCode;
import cn.com.dordanor.restaurant.utill.FusionField;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagClickListener;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 选择城市: the open cities as tags and the provinces with their cities (CityAdapter); the city
 * picked becomes MyApplication's cid and the home tab's label (SPUtils "LOGIN" "city").
 */
public class CityActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_friend)
    TextView addFriend;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.size_flow_layout)
    FlowTagLayout mSizeFlowTagLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CityAdapter adapter;

    @Override
    public int setInflateId() {
        return R.layout.activity_city;
    }

    @Override
    protected void initToolbar() {
        title.setText("选择城市");
        address.setText("当前城市：" + SPUtils.getInstance("LOGIN").getString("city"));
    }

    @Override
    public void init() {
        adapter = new CityAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        Map<String, String> params = new HashMap<>();
        // The signature here is the MD5 of the salt alone, since neither request sends a user or
        // item id.
        params.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<List<CityModel>>>post(FusionField.ADRESS).tag(this).params(params)
                .execute(new DialogCallback<NetEntity<List<CityModel>>>(this) {
                    @Override
                    public void onSuccess(final NetEntity<List<CityModel>> entity, Call call, Response response) {
                        // A non-OK reply leaves the tag layout with no adapter, so no tags are
                        // shown.
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK != entity.getCode()) return;
                        List<String> names = new ArrayList<>();
                        // Only names go to the tag adapter, so tag positions line up with
                        // entity.getData(). The click handler relies on that to map a position
                        // back; for example, position 2 picks the third CityModel.
                        for (CityModel model : entity.getData()) names.add(model.getTname());
                        mSizeFlowTagLayout.setAdapter(new ArrayAdapter<>(mContext, R.layout.tag_item, R.id.tv_tag, names));
                        mSizeFlowTagLayout.setOnTagClickListener(new OnTagClickListener() {
                            @Override
                            public void onItemClick(FlowTagLayout parent, View view, int position) {
                                addCity(entity.getData().get(position));
                            }
                        });
                    }
                });
        OkGo.<NetEntity<List<CityModel>>>post(FusionField.openCity).tag(this).params(params)
                .execute(new DialogCallback<NetEntity<List<CityModel>>>(this) {
                    @Override
                    public void onSuccess(NetEntity<List<CityModel>> entity, Call call, Response response) {
                        // setNewData replaces whatever the adapter held; a non-OK code leaves it
                        // empty.
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) adapter.setNewData(entity.getData());
                    }
                });
    }

    /** A city picked (a province's own row picks nothing). */
    public void addCity(CityModel model) {
        // An entry counts as a city only when its citys list is null or empty. For example, a row
        // with three child cities returns without saving anything.
        if (model.getCitys() != null && model.getCitys().size() > 0) return;
        // The id and name are saved before finish, so the screen that resumes next can read the
        // new city.
        MyApplication.Companion.setCid(model.getId());
        SPUtils.getInstance("LOGIN").put("city", model.getTname());
        finish();
    }

    /**
     * Both back and the current-city label simply close the screen without changing the selection.
     */
    @OnClick({R.id.btn_back, R.id.address})
    public void onClick(View view) {
        finish();
    }
}
