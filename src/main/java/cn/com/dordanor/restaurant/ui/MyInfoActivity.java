/*
 * Shows the user's profile (avatar, phone, name, QQ and email) fetched from the server. From here
 * the user can change the avatar or open editors for name, QQ and email. initData fetches the
 * profile and fills the views. Each editor is started with request code 1 and the currently shown
 * value, and onActivityResult fetches the profile again when any of them returns. Tapping the
 * avatar row opens the image picker set up by initCamera. The chosen file is read, base64-encoded
 * and posted to the save endpoint; on success the avatar is redrawn from the URL the server
 * returns, and the app-wide user object is updated.
 */
package cn.com.dordanor.restaurant.ui;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseActivity;
import cn.com.dordanor.restaurant.imageloder.GlideImageLoader;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.model.UserMessageModel;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.utill.FusionCode;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MyInfoActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_friend)
    TextView addFriend;
    @BindView(R.id.icon_head)
    SimpleDraweeView iconHead;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.phoneNum)
    TextView phoneNum;
    @BindView(R.id.qq)
    TextView qq;
    @BindView(R.id.e_mail)
    TextView eMail;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.layout_name)
    LinearLayout layoutName;
    @BindView(R.id.layout_qq)
    LinearLayout layoutQq;
    @BindView(R.id.layout_mail)
    LinearLayout layoutMail;
    /**
     * Shared ImagePicker instance; initCamera sets it up before the grid screen can be opened.
     */
    private ImagePicker imagePicker;
    @Override
    protected void initToolbar() {
        title.setText("个人资料");
        title.setTextSize(18);
    }

    @Override
    public void init() {
        super.init();
        // The picker is set up before the first fetch, so it is ready whenever the avatar row is
        // tapped.
        initCamera();
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", MyApplication.Companion.getUid());
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.Companion.getUid() + MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<UserMessageModel>>post("https://www.restaurant-app.example/app.php/home/User/index")
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<UserMessageModel>>(this) {
                    @Override
                    public void onSuccess(NetEntity<UserMessageModel> userInfo, Call call, Response response) {
                        // Non-OK codes leave the views as they are and show nothing.
                        if (userInfo.getCode() == FusionCode.HttpResultCode.HTTP_RESULT_OK) {
                            // The avatar is loaded straight from the URI string the server
                            // returns.
                            iconHead.setImageURI(userInfo.getData().getPic());
                            phoneNum.setText(userInfo.getData().getPhone());
                            userName.setText(userInfo.getData().getUser());
                            qq.setText(userInfo.getData().getQq());
                            eMail.setText(userInfo.getData().getEmail());
                        }
                    }
                });
    }

    @OnClick({R.id.btn_back, R.id.layout_name, R.id.layout_qq, R.id.layout_mail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.layout_name:
                Intent intent = new Intent(mContext, ModifyUserNameActivity.class);
                // The editor receives the text now on screen; before the first fetch fills it,
                // that is an empty string.
                intent.putExtra("name", userName.getText().toString());
                startActivityForResult(intent, 1);
                break;
            case R.id.layout_qq:
                Intent intent1 = new Intent(mContext, QqActivity.class);
                intent1.putExtra("qq", qq.getText().toString());
                startActivityForResult(intent1, 1);
                break;
            case R.id.layout_mail:
                Intent intent2 = new Intent(mContext, EmailActivity.class);
                intent2.putExtra("eMail", eMail.getText().toString());
                startActivityForResult(intent2, 1);
                break;
        }
    }

    @OnClick(R.id.layout)
    public void onClick() {
        // Request code 100 is sent, but onActivityResult recognises the picker result by its
        // result code instead.
        startActivityForResult(new Intent(this, ImageGridActivity.class), 100);
    }

    private void initCamera() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        // Converts 300dp to pixels; at density 2.0 this gives 600, used for both crop frame sides
        // and both output sides, so the avatar comes out square.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
        imagePicker.setFocusWidth(size);
        imagePicker.setFocusHeight(size);
        imagePicker.setOutPutX(size);
        imagePicker.setOutPutY(size);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's own result code identifies a returned selection, whatever request code
        // started it.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // With multi-select off, only the first item is used.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            changInfo(images.get(0).path);
        }
        // Request code 1 covers all three editors, and the profile is fetched again whatever
        // result code came back, so even leaving an editor without saving triggers a reload.
        if (requestCode == 1) {
            initData();
        }
    }

    private void changInfo(String url) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", MyApplication.Companion.getUid());
        // The whole image file is read into memory and sent as a base64 string in a form
        // parameter.
        map.put("pic", EncodeUtils.base64Encode2String(FileIOUtils.readFile2BytesByStream(url)));
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.Companion.getUid() + MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<String>>post("https://www.restaurant-app.example/app.php/home/User/save")
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<String>>(this) {
                    @Override
                    public void onSuccess(NetEntity<String> entity, Call call, Response response) {
                        if (entity.getCode() == FusionCode.HttpResultCode.HTTP_RESULT_OK) {
                            Toast.makeText(mContext, "修改成功",Toast.LENGTH_SHORT).show();
                            // The response data is used as the new avatar URL; animated images
                            // play automatically once loaded.
                            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                    .setUri(entity.getData())
                                    .setAutoPlayAnimations(true)
                                    .build();
                            iconHead.setController(controller);
                            // Updates the app-wide cached user so other screens that read it see
                            // the new picture.
                            MyApplication.Companion.getUser().setPic(entity.getData());
                        }
                    }
                });
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_my_info;
    }
}
