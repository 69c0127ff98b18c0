/*
 * Lets the user edit an e-mail address passed in the launching intent and save it to the server.
 * init fills the editor with the incoming value and puts the cursor at its end. The toolbar's
 * right-hand text acts as the save button: it posts the edited value, and on an OK reply the
 * screen returns result code 1 and closes. The back button compares the editor with the original
 * value and asks for confirmation before it discards a change.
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

public class EmailActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_friend)
    TextView addFriend;
    @BindView(R.id.ed_name)
    ClearWriteEditText edName;
    /**
     * Original address from the intent, kept to detect unsaved edits when the user presses back.
     */
    private String eMail;
    private Dialog.Builder ibuilder;

    @Override
    protected void initToolbar() {
        title.setText("更换邮箱");
        title.setTextSize(18);
        addFriend.setVisibility(View.VISIBLE);
        addFriend.setText("完成");
    }

    @Override
    public void init() {
        super.init();
        // Requires the "eMail" extra: getStringExtra returns null when it is missing, and length()
        // below would then throw.
        eMail = getIntent().getStringExtra("eMail");
        edName.setText(eMail);
        edName.setSelection(eMail.length());
    }

    private void saveEmail() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", MyApplication.Companion.getUid());
        params.put("email",edName.getText().toString());
        // requestCheck is the lowercase hex MD5 of the uid followed by the salt, so it depends
        // only on the user and not on the new address.
        params.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.Companion.getUid() + MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<Void>>post("https://www.restaurant.example/app.php/home/User/save")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<NetEntity<Void>>(this) {
                    @Override
                    public void onSuccess(NetEntity<Void> entity, Call call, Response response) {
                        // With any other code the screen stays open, shows no message and sets no
                        // result.
                        if (entity.getCode() == FusionCode.HttpResultCode.HTTP_RESULT_OK) {
                            Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                            setResult(1);
                            finish();
                        }
                    }
                });
    }

    @OnClick({R.id.btn_back, R.id.add_friend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                if (!eMail.equals(edName.getText().toString())) {
                    ibuilder = new Dialog.Builder(this);
                    ibuilder.setMessage("修改了信息还未保存，确认现在返回吗？");
                    ibuilder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    // No action is attached to the cancel button and finish is not called, so
                    // choosing it leaves the user on this screen.
                    ibuilder.setNegativeButton(R.string.cancel, null);
                    ibuilder.create().show();

                } else {
                    finish();
                }
                break;
            case R.id.add_friend:
                // Saving sends the editor's current text as is, even when it equals the original
                // value.
                saveEmail();
                break;

        }
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_mofity_name;
    }
}
