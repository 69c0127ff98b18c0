/*
 * Lists the current user's messages a page at a time and deletes a message when a child view of
 * its row is clicked. params() builds the uid and requestCheck pair that both the list request and
 * the delete request use. A request with page 1 replaces the adapter data, and later pages append.
 * After a successful delete, page goes back to 1 and the list reloads from the start.
 */
package cn.com.dordanor.restaurant.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.adapter.MyMessageAdapter;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseActivity;
import cn.com.dordanor.restaurant.model.MyMessageModel;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.utill.FusionCode;
import cn.com.dordanor.restaurant.utill.FusionField;
import cn.com.dordanor.restaurant.view.CustomLoadMoreView;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * My messages, newest first, ten a page; the delete icon of a row deletes that message.
 */
public class MyMessageActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Created when the field is set up, so it exists before init wires it to the RecyclerView.
     */
    private MyMessageAdapter adapter = new MyMessageAdapter();
    private int page = 1;

    @Override
    protected void initToolbar() {
        ((TextView) findViewById(R.id.title)).setText("我的消息");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void init() {
        super.init();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // After this call the adapter calls onLoadMoreRequested itself when the list reaches its
        // end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        // Every child click is treated as a delete of row i. Which child views report clicks is
        // set in MyMessageAdapter.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                delete(adapter.getData().get(i).getId());
            }
        });
        onLoadMoreRequested();
    }

    private Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", MyApplication.Companion.getUid());
        // requestCheck is the lowercase hex MD5 of the uid followed by the app salt.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.Companion.getUid() + MyApplication.Companion.getSalt()).toLowerCase());
        return map;
    }

    @Override
    public void onLoadMoreRequested() {
        Map<String, String> map = params();
        map.put("page", String.valueOf(page));
        OkGo.<NetEntity<List<MyMessageModel>>>post(FusionField.MY_MESSAGE)
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<List<MyMessageModel>>>(this) {
                    @Override
                    public void onSuccess(NetEntity<List<MyMessageModel>> entity, Call call, Response response) {
                        if (entity.getCode() == FusionCode.HttpResultCode.HTTP_RESULT_OK) {
                            // The post-increment compares the page just fetched. Page 1, also
                            // after a delete resets it, replaces the rows instead of appending,
                            // and page then becomes 2.
                            if (page++ == 1) {
                                adapter.setNewData(entity.getData());
                            } else {
                                adapter.addData(entity.getData());
                            }
                            adapter.loadMoreComplete();
                        } else {
                            // A non-OK reply for the first page clears the list. For a later page
                            // the rows already shown stay.
                            if (page == 1) {
                                adapter.setNewData(null);
                            }
                            adapter.loadMoreEnd();
                        }
                    }
                });
    }

    private void delete(String id) {
        Map<String, String> map = params();
        map.put("id", id);
        OkGo.<NetEntity<Void>>post(FusionField.Msg_Delete)
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<Void>>(this) {
                    @Override
                    public void onSuccess(NetEntity<Void> entity, Call call, Response response) {
                        // The server's message is shown whether the delete succeeded or not.
                        Toast.makeText(mContext, entity.getMessage(), Toast.LENGTH_SHORT).show();
                        if (entity.getCode() == FusionCode.HttpResultCode.HTTP_RESULT_OK) {
                            // Resetting page makes the reload replace the whole list, so the
                            // deleted row disappears.
                            page = 1;
                            onLoadMoreRequested();
                        }
                    }
                });
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_my_message;
    }
}
