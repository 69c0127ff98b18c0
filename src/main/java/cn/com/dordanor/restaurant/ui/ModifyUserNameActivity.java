/*
 * Lets the user edit a single name value, passed in through the intent extra "name", and submit it
 * to the server's user save endpoint. init pre-fills the editor with the incoming value and keeps
 * that original in a field. The back button compares the edited text against that original to
 * decide whether to ask before leaving. The toolbar's right-hand text view acts as the submit
 * button. On a successful server code the activity returns result code 1 and finishes.
 */
package cn.com.dordanor.restaurant.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseActivity;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.utill.Dialog;
import cn.com.dordanor.restaurant.utill.FusionCode;
import cn.com.dordanor.restaurant.view.ClearWriteEditText;

import com.blankj.utilcode.util.EncryptUtils;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ModifyUserNameActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_friend)
    TextView addFriend;
    @BindView(R.id.ed_name)
    ClearWriteEditText edName;
    /**
     * Builder for the discard-confirmation dialog; a new one is created each time back is pressed
     * with unsaved edits.
     */
    private Dialog.Builder ibuilder;
    /**
     * Value received from the caller and never changed afterwards, so the back handler can tell
     * whether the user edited anything.
     */
    private String name;

    @Override
    protected void initToolbar() {
        title.setText("真实姓名");
        title.setTextSize(18);
        // The add_friend view is reused here as the "done" action, and onClick routes it to
        // saveName.
        addFriend.setVisibility(View.VISIBLE);
        addFriend.setText("完成");
    }


    @Override
    public void init() {
        super.init();
        name = getIntent().getStringExtra("name");
        edName.setText(name);
        // Puts the cursor after the last character; for a five-character name the selection index
        // is 5.
        edName.setSelection(name.length());
    }

    private void saveName() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", MyApplication.Companion.getUid());
        map.put("user", edName.getText().toString());
        // requestCheck is the lowercase hex MD5 of the uid followed by the application salt, so it
        // depends only on the user, not on the edited text.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.Companion.getUid() + MyApplication.Companion.getSalt()).toLowerCase());
        // Tagging the request with this activity lets OkGo cancel it by tag.
        OkGo.<NetEntity<Void>>post("https://www.restaurant-app.example/app.php/home/User/save")
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<Void>>(this) {
                    @Override
                    public void onSuccess(NetEntity<Void> entity, Call call, Response response) {
                        if (entity.getCode() == FusionCode.HttpResultCode.HTTP_RESULT_OK) {
                            Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                            // MyInfoActivity starts this screen with request code 1 and re-fetches
                            // the profile when it returns.
                            setResult(1);
                            finish();
                        } else {
                            // Any non-OK code shows the server's message and keeps the screen
                            // open, so the user can edit and submit again.
                            Toast.makeText(mContext, entity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    @OnClick({R.id.btn_back, R.id.add_friend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Identical text leaves at once; only changed text raises the confirmation dialog.
                if (!name.equals(edName.getText().toString())) {
                    ibuilder = new Dialog.Builder(ModifyUserNameActivity.this);
                    ibuilder.setMessage("修改了信息还未保存，确认现在返回吗？");
                    ibuilder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    // A null listener means cancel just closes the dialog and the user stays in
                    // the editor.
                    ibuilder.setNegativeButton(R.string.cancel, null);
                    ibuilder.create().show();
                } else {
                    finish();
                }
                break;
            case R.id.add_friend:
                saveName();
                break;
        }
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_mofity_name;
    }
}
