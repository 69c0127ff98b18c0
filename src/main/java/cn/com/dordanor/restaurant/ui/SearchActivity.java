/*
 * Searches goods by keyword and keeps the keyword history in an ObjectBox box of SearchEntity.
 * search() takes the trimmed keyword and saves it, reusing the entity with the same text and
 * refreshing its date. It then redraws the history tags, hides the history and starts at page 1.
 * onLoadMoreRequested posts the current word and page and appends the results, and the adapter
 * calls it again at the end of the list. Emptying the keyword box clears the results and shows the
 * history; tapping a tag searches it again, and tapping a result opens GoodsDetailActivity.
 */
package cn.com.dordanor.restaurant.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.adapter.SearchAdapter;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseActivity;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.model.SearchEntity;
import cn.com.dordanor.restaurant.model.SearchEntity_;
import cn.com.dordanor.restaurant.model.SearchGoodModel;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.utill.FusionCode;
import cn.com.dordanor.restaurant.utill.FusionField;
import cn.com.dordanor.restaurant.view.CustomLoadMoreView;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagClickListener;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.objectbox.Box;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 搜索: goods by keyword (SEARCH, paged); the keywords searched are kept in the ObjectBox store,
 * newest first, and can be searched again or cleared.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private EditText keyword;
    private View history;
    private FlowTagLayout tags;
    private SearchAdapter adapter;
    private Box<SearchEntity> box;
    /**
     * Kept in the same order as the tags, so a tag's position indexes its entity here.
     */
    private List<SearchEntity> searched;
    /**
     * The keyword of the last search. Load-more sends this value, not the box's current text, so
     * editing the box does not change the paging.
     */
    private String word;
    /**
     * search() sets this to 1 before the first request, and each OK reply advances it.
     */
    private int page;

    @Override
    public int setInflateId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initToolbar() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);
        findViewById(R.id.clear).setOnClickListener(this);
    }

    @Override
    public void init() {
        box = MyApplication.Companion.getBoxStore().boxFor(SearchEntity.class);
        keyword = (EditText) findViewById(R.id.keyword);
        history = findViewById(R.id.history);
        tags = (FlowTagLayout) findViewById(R.id.size_flow_layout);
        tags.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // setText fires afterTextChanged, but the text is not empty, so the results and
                // history are left for search() to change.
                keyword.setText(searched.get(position).getSearchContent());
                search();
            }
        });
        adapter = new SearchAdapter();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Results are shown in a two-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter a, View view, int position) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                // The goods id is passed to the detail screen as the "gid" extra.
                intent.putExtra("gid", adapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box resets the screen. Other edits leave the results until the
                // next search.
                if (s.length() == 0) {
                    adapter.setNewData(new ArrayList<SearchGoodModel>());
                    history.setVisibility(View.VISIBLE);
                }
            }
        });
        showHistory();
    }

    private void showHistory() {
        // Newest first by date. The result is kept in searched so tag positions match entities.
        searched = box.query().orderDesc(SearchEntity_.date).build().find();
        List<String> words = new ArrayList<>();
        for (SearchEntity entity : searched) words.add(entity.getSearchContent());
        tags.setAdapter(new ArrayAdapter<>(this, R.layout.tag_item, R.id.tv_tag, words));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_search:
                search();
                break;
            case R.id.clear:
                // Deletes every stored keyword, then redraws an empty tag list.
                box.removeAll();
                showHistory();
                break;
        }
    }

    private void search() {
        word = keyword.getText().toString().trim();
        if (TextUtils.isEmpty(word)) {
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }
        SearchEntity entity = new SearchEntity();
        // Looks for a stored entity with the same text. When one is found, put updates it instead
        // of adding a duplicate; if several match, the last one is used.
        for (SearchEntity old : searched) {
            if (old.getSearchContent().equals(word)) entity = old;
        }
        entity.setSearchContent(word);
        entity.setDate(new Date());
        box.put(entity);
        showHistory();
        history.setVisibility(View.GONE);
        // Old results are cleared here because onSuccess only appends.
        adapter.setNewData(new ArrayList<SearchGoodModel>());
        page = 1;
        onLoadMoreRequested();
    }

    @Override
    public void onLoadMoreRequested() {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", word);
        map.put("cid", MyApplication.Companion.getCid());
        map.put("page", String.valueOf(page));
        // requestCheck is the lowercase hex MD5 of the keyword followed by the app salt.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(word + MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<List<SearchGoodModel>>>post(FusionField.SEARCH).tag(this).params(map)
                .execute(new DialogCallback<NetEntity<List<SearchGoodModel>>>(this) {
                    @Override
                    public void onSuccess(NetEntity<List<SearchGoodModel>> entity, Call call, Response response) {
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) {
                            adapter.addData(entity.getData());
                            page++;
                            adapter.loadMoreComplete();
                        } else {
                            // Only an empty first page shows the not-found message. A non-OK reply
                            // on a later page just ends paging.
                            if (page == 1) Toast.makeText(mContext, "没有找到相关商品", Toast.LENGTH_SHORT).show();
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // page was not advanced, so a retry of the failed load asks for the same
                        // page.
                        adapter.loadMoreFail();
                    }
                });
    }
}
