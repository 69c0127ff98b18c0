/*
 * Shows a form for creating or editing a delivery address, chosen by the "type" intent extra: "1"
 * edits an existing address whose values arrive as extras, and any other value creates a new one.
 * In create mode a city list is fetched and fed to an options picker whose choice sets cid. In
 * edit mode the city is fixed, and only name, phone, street address and the default flag can
 * change. Saving posts to uedit or uadd, and a success code finishes the activity.
 */
package cn.com.dordanor.restaurant.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseActivity;
import cn.com.dordanor.restaurant.model.CityModel;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.utill.FusionCode;
import cn.com.dordanor.restaurant.view.ClearWriteEditText;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_friend)
    TextView addFriend;
    @BindView(R.id.ed_name)
    ClearWriteEditText edName;
    @BindView(R.id.ed_phone)
    ClearWriteEditText edPhone;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.select_area)
    LinearLayout selectArea;
    @BindView(R.id.ed_address)
    ClearWriteEditText edAddress;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.checkbox)
    TextView checkbox;
    /**
     * Created only in create mode by initView; the select_area click checks the mode before using
     * it, so edit mode never touches this field.
     */
    OptionsPickerView cityPicker;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.bt_next)
    ImageView btNext;
    /**
     * These two lists run in parallel: picker row i shows cityNames.get(i) and maps to
     * list.get(i).getId().
     */
    ArrayList<String> cityNames = new ArrayList<>();
    List<CityModel> list = new ArrayList<>();
    /**
     * type and sta track the default-address box together, with 0/"0" for unchecked and 1/"1" for
     * checked; sta is the value posted to the server.
     */
    private int type = 0;
    /**
     * type1 holds the mode extra, and id, name, phone, address, city and sta1 hold the edit-mode
     * extras. cid is the selected city id and stays null until the picker reports a choice.
     */
    private String sta = "0", type1, name, id, phone, address, city, cid, sta1;

    @Override
    protected void initToolbar() {
        title.setText("地址管理");
        title.setTextSize(18f);
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void init() {
        super.init();
        type1 = getIntent().getStringExtra("type");
        // type1 is dereferenced here, so every caller must pass the "type" extra.
        if (type1.equals("1")) {
            btnSave.setText("保存");
            id = getIntent().getStringExtra("id");
            phone = getIntent().getStringExtra("phone");
            name = getIntent().getStringExtra("name");
            address = getIntent().getStringExtra("address");
            sta1 = getIntent().getStringExtra("sta");
            city = getIntent().getStringExtra("city");
            edName.setText(name);
            edPhone.setText(phone);
            area.setText(city);
            edAddress.setText(address);
            // The stored default flag seeds both type and sta, so saving without touching the box
            // resends the same value.
            if (sta1.equals("1")) {
                checkbox.setBackgroundResource(R.mipmap.icon_check_yes);
                type = 1;
                sta = "1";
            } else {
                checkbox.setBackgroundResource(R.mipmap.icon_check_no);
                type = 0;
                sta = "0";
            }
            // The arrow beside the area is hidden because the city cannot be changed while
            // editing.
            btNext.setVisibility(View.GONE);
        } else {
            // The request runs asynchronously, so the picker is built before the cities arrive.
            // getAddress later appends to the same cityNames object that setPicker received.
            getAddress();
            initView();
        }

    }

    private void initView() {
        cityPicker = new OptionsPickerView(this);
        cityPicker.setPicker(cityNames);
        cityPicker.setCyclic(false);
        cityPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Guards against a row with no matching city id, for example when the city request
                // failed and list is still empty: row 0 >= size 0 returns, cid stays null, and
                // saving is refused.
                if (options1 >= list.size()) {
                    return;
                }
                area.setText(cityNames.get(options1));
                cid = list.get(options1).getId();
            }

        });
    }

    /**
     * Validates name, phone, street and city in that order and stops at the first failure, either
     * shaking the empty field or toasting the area hint when no city was picked.
     */
    private void addAddress() {
        if (edName.getText().toString().isEmpty()) {
            edName.setShakeAnimation();
            return;
        }
        if (edPhone.getText().toString().isEmpty()) {
            edPhone.setShakeAnimation();
            return;
        }
        if (edAddress.getText().toString().isEmpty()) {
            edAddress.setShakeAnimation();
            return;
        }
        if (cid == null) {
            Toast.makeText(mContext, area.getHint(), Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("uid", MyApplication.Companion.getUid());
        params.put("phone", edPhone.getText().toString());
        params.put("name", edName.getText().toString());
        params.put("cid", cid);
        params.put("address", edAddress.getText().toString());
        params.put("sta", sta);
        // requestCheck is the lowercase hex MD5 of uid followed by the salt; the other per-user
        // requests build it the same way.
        params.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.Companion.getUid() + MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<Void>>post("https://www.shop-server.example/app.php/home/User/uadd")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<NetEntity<Void>>(AddAddressActivity.this) {
                    @Override
                    public void onSuccess(NetEntity<Void> entity, Call call, Response response) {
                        // Any non-OK code keeps the form open and shows the server's message;
                        // exceptions are already toasted by DialogCallback.
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) {
                            AddAddressActivity.this.finish();
                        } else {
                            Toast.makeText(mContext, entity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    // 获取城市列表
    private void getAddress() {
        Map<String, String> params = new HashMap<>();
        // No user is involved in this request, so the check covers the salt alone.
        params.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<List<CityModel>>>post("https://www.shop-server.example/app.php/home/Login/city")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<NetEntity<List<CityModel>>>(AddAddressActivity.this) {
                    @Override
                    public void onSuccess(NetEntity<List<CityModel>> entity, Call call, Response response) {
                        // On a non-OK code nothing is filled, which leaves the picker without
                        // rows.
                        if (entity.getCode() == FusionCode.HttpResultCode.HTTP_RESULT_OK) {
                            for (int i = 0; i < entity.getData().size(); i++) {
                                cityNames.add(entity.getData().get(i).getTname());
                            }
                            // list is replaced while cityNames is appended to, so after one load
                            // both match the response in order and length.
                            list = entity.getData();
                        }
                    }
                });
    }

    /**
     * Edit-mode save. It checks the same three text fields but not cid, and it sends the record id
     * plus the city text shown in area instead of a city id.
     */
    private void resetAdd() {
        if (edName.getText().toString().isEmpty()) {
            edName.setShakeAnimation();
            return;
        }
        if (edPhone.getText().toString().isEmpty()) {
            edPhone.setShakeAnimation();
            return;
        }
        if (edAddress.getText().toString().isEmpty()) {
            edAddress.setShakeAnimation();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("uid", MyApplication.Companion.getUid());
        params.put("phone", edPhone.getText().toString());
        params.put("name", edName.getText().toString());
        params.put("address", edAddress.getText().toString());
        params.put("city", area.getText().toString());
        params.put("sta", sta);
        params.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.Companion.getUid() + MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<Void>>post("https://www.shop-server.example/app.php/home/User/uedit")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<NetEntity<Void>>(AddAddressActivity.this) {
                    @Override
                    public void onSuccess(NetEntity<Void> entity, Call call, Response response) {
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) {
                            AddAddressActivity.this.finish();
                        } else {
                            Toast.makeText(mContext, entity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @OnClick({R.id.btn_back, R.id.btn_save, R.id.checkbox, R.id.select_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_save:
                // The mode decides which endpoint receives the form.
                if (type1.equals("1")) {
                    resetAdd();
                } else {
                    addAddress();
                }
                break;

            // 设置默认地址选项
            case R.id.checkbox:
                // Both trackers flip together, so type and sta never disagree.
                if (type == 0) {
                    checkbox.setBackgroundResource(R.mipmap.icon_check_yes);
                    type = 1;
                    sta = "1";
                } else {
                    checkbox.setBackgroundResource(R.mipmap.icon_check_no);
                    type = 0;
                    sta = "0";
                }
                break;
            // 选择地区，编辑已有地址时不可选
            case R.id.select_area:
                // Only create mode has a picker; the soft keyboard is hidden before the picker is
                // shown.
                if (!type1.equals("1")) {
                    KeyboardUtils.hideSoftInput(this);
                    cityPicker.show();
                }

                break;
        }
    }
}
