/*
 * Loads the goods' HTML description for the "gid" extra of the host activity and shows it in the
 * fragment's root view, which must be a WebView. initView posts the goods id with a check value,
 * and the response's "content" string is loaded straight into that view.
 */
package cn.com.dordanor.restaurant.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseFragment;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.utill.FusionCode;
import cn.com.dordanor.restaurant.utill.FusionField;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.EncryptUtils;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The product's details tab: the goods' html description.
 */
public class GoodsDetailFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only once and reused when onCreateView is called again, so the
        // loaded page survives.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_goods_detail, container, false);
        }
        return rootView;
    }

    @Override
    public void initView() {
        // Reads the goods id from the host activity's intent, not from fragment arguments.
        String gid = getActivity().getIntent().getStringExtra("gid");
        Map<String, String> map = new HashMap<>();
        map.put("uid", MyApplication.Companion.getUid());
        map.put("gid", gid);
        // The check is the lowercase hex MD5 of the goods id followed by the salt.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(gid + MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<JSONObject>>post(FusionField.GOOD_DETAIL_ONE).tag(this).params(map)
                .execute(new DialogCallback<NetEntity<JSONObject>>(getActivity()) {
                    @Override
                    public void onSuccess(NetEntity<JSONObject> entity, Call call, Response response) {
                        // Nothing is shown for a non-OK code. The HTML is loaded with no base URL
                        // as UTF-8 text, so relative links in it have nothing to resolve against.
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) {
                            ((WebView) rootView).loadDataWithBaseURL(null, entity.getData().getString("content"), "text/html", "utf-8", null);
                        }
                    }
                });
    }
}
