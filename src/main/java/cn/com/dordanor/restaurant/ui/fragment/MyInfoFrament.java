/*
 * Shows the signed-in user on the "me" tab and routes each entry to its screen. initView sets this
 * fragment as the click listener on every id in ORDERS and ENTRIES. onResume fetches the user
 * again on each resume, stores it in MyApplication and fills in the avatar and name. onClick
 * checks the order ids first, by index, then switches on the other entries.
 */
package cn.com.dordanor.restaurant.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseFragment;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.model.UserMessageModel;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.ui.AdressActivity;
import cn.com.dordanor.restaurant.ui.MyEvaluateActivity;
import cn.com.dordanor.restaurant.ui.MyInfoActivity;
import cn.com.dordanor.restaurant.ui.MyMessageActivity;
import cn.com.dordanor.restaurant.ui.MyOrderActivity;
import cn.com.dordanor.restaurant.utill.FusionCode;
import cn.com.dordanor.restaurant.utill.FusionField;
import cn.com.dordanor.restaurant.utill.RxBus;

import com.blankj.utilcode.util.EncryptUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The "me" tab: the signed-in user (reloaded on every resume), my orders by status, addresses,
 * evaluations, messages and sign-out (RxBus "close", handled by MainActivity).
 */
public class MyInfoFrament extends BaseFragment implements View.OnClickListener {
    /** MyOrderActivity's "type" extra is the index of the order tab here. */
    private static final int[] ORDERS = {R.id.all_order, R.id.order_unpaid, R.id.order_unsent, R.id.order_sent, R.id.order_evaluate};
    /**
     * Single-screen entries handled by the switch in onClick; exit posts "close" instead of
     * opening a screen.
     */
    private static final int[] ENTRIES = {R.id.layout_head, R.id.my_address, R.id.my_evaluate, R.id.my_message, R.id.exit};

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_info, container, false);
        }
        return rootView;
    }

    @Override
    public void initView() {
        // Each id in both arrays must exist in the layout, or findViewById returns null and
        // setting the listener throws.
        for (int id : ORDERS) {
            rootView.findViewById(id).setOnClickListener(this);
        }
        for (int id : ENTRIES) {
            rootView.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so changes made in MyInfoActivity show up after returning.
        Map<String, String> map = new HashMap<>();
        map.put("uid", MyApplication.Companion.getUid());
        // The check is the lowercase hex MD5 of the uid followed by the salt.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.Companion.getUid() + MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<UserMessageModel>>post(FusionField.USER_MESSAGE)
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<UserMessageModel>>(getActivity()) {
                    @Override
                    public void onSuccess(NetEntity<UserMessageModel> entity, Call call, Response response) {
                        if (entity.getCode() == FusionCode.HttpResultCode.HTTP_RESULT_OK) {
                            UserMessageModel user = entity.getData();
                            // Caches the user and name on MyApplication for other screens, before
                            // the views are filled in.
                            MyApplication.Companion.setUser(user);
                            MyApplication.Companion.setUserName(user.getUser());
                            ((SimpleDraweeView) rootView.findViewById(R.id.icon_head)).setImageURI(user.getPic());
                            ((TextView) rootView.findViewById(R.id.userName)).setText(user.getUser());
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // The position in ORDERS becomes the "type" extra: order_unsent is at index 2, so it opens
        // MyOrderActivity with "2".
        for (int i = 0; i < ORDERS.length; i++) {
            if (view.getId() == ORDERS[i]) {
                startActivity(new Intent(getActivity(), MyOrderActivity.class).putExtra("type", String.valueOf(i)));
                // Returns so an order id never reaches the switch below.
                return;
            }
        }
        switch (view.getId()) {
            case R.id.layout_head:
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
                break;
            case R.id.my_address:
                startActivity(new Intent(getActivity(), AdressActivity.class));
                break;
            case R.id.my_evaluate:
                startActivity(new Intent(getActivity(), MyEvaluateActivity.class));
                break;
            case R.id.my_message:
                startActivity(new Intent(getActivity(), MyMessageActivity.class));
                break;
            case R.id.exit:
                // Posts on the "close" tag; this fragment does nothing else on sign-out.
                RxBus.get().post("close", "close");
                break;
        }
    }
}
