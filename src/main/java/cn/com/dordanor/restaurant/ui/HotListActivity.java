/*
 * Shows the best-selling goods for the category id passed as the "gid" extra. init builds the
 * adapter and loads page 1 by calling onLoadMoreRequested directly, and later pages come through
 * the same method. An OK reply appends the goods and advances page, any other code ends paging,
 * and a network error marks the load as failed.
 */
package cn.com.dordanor.restaurant.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.adapter.GuessYourLoveAdapter;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseActivity;
import cn.com.dordanor.restaurant.model.GuessLoveModel;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.utill.FusionCode;
import cn.com.dordanor.restaurant.utill.FusionField;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 热销榜: the best-selling goods of the category it is opened with (extras gid, name), page by page;
 * a goods opens its product screen.
 */
public class HotListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    private GuessYourLoveAdapter adapter;
    private String gid;
    /**
     * Next page to ask for. It starts at 1 and grows only after an OK reply.
     */
    private int page = 1;

    @Override
    public int setInflateId() {
        return R.layout.activity_hot_list;
    }

    @Override
    protected void initToolbar() {
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("name") + "热销榜");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void init() {
        gid = getIntent().getStringExtra("gid");
        adapter = new GuessYourLoveAdapter();
        // The activity is handed to showIn with the RecyclerView; it implements
        // RequestLoadMoreListener, the callback for further pages.
        adapter.showIn((RecyclerView) findViewById(R.id.recyclerView), this);
        onLoadMoreRequested();
    }

    @Override
    public void onLoadMoreRequested() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", MyApplication.Companion.getUid());
        map.put("gid", gid);
        map.put("cid", MyApplication.Companion.getCid());
        map.put("page", String.valueOf(page));
        // requestCheck is the lowercase hex MD5 of gid followed by the app salt.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(gid + MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<List<GuessLoveModel>>>post(FusionField.HOT_LIST).tag(this).params(map)
                .execute(new DialogCallback<NetEntity<List<GuessLoveModel>>>(this) {
                    @Override
                    public void onSuccess(NetEntity<List<GuessLoveModel>> entity, Call call, Response response) {
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) {
                            // page is incremented only after the data is added, so an ended or
                            // failed request leaves it unchanged.
                            adapter.addData(entity.getData());
                            page++;
                            adapter.loadMoreComplete();
                        } else {
                            // Any non-OK code is treated as the end of the list, and no further
                            // pages are requested.
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // super runs first so DialogCallback's own error handling still happens.
                        // Because page was not advanced, a retry asks for the same page again.
                        adapter.loadMoreFail();
                    }
                });
    }
}
