/*
 * Shows a two-level category browser: a left list of first-level categories, and a right list of
 * second-level ones under a header picture. When the fragment becomes visible, initPort loads the
 * first level, checks one item and stores its id in pid, then initTwoPort loads the second level
 * for that pid. Tapping another first-level item moves the single check mark, updates pid and
 * reloads the second level. Both requests send requestCheck, the lowercase MD5 hex of the
 * application's salt, with pid placed in front of the salt for the second level.
 */
package cn.com.dordanor.restaurant.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.adapter.ClassifyAdapter;
import cn.com.dordanor.restaurant.adapter.ClassifyTwoAdapter;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseFragment;
import cn.com.dordanor.restaurant.model.GoodsOnePlusModel;
import cn.com.dordanor.restaurant.model.GoodsTwoPlusModel;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.utill.FusionCode;
import cn.com.dordanor.restaurant.utill.RecycleViewDivider;
import cn.com.dordanor.restaurant.view.CustomLoadMoreView;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ClassifyFragment extends BaseFragment {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.pic)
    SimpleDraweeView pic;

    /**
     * Latest first-level categories from the server; replaced as a whole on each successful
     * initPort response and handed to adapter.
     */
    List<GoodsOnePlusModel> list = new ArrayList<>();
    private ClassifyAdapter adapter;
    /**
     * Id of the selected first-level category; initTwoPort sends it and also hashes it into
     * requestCheck, so it must be set before that call.
     */
    private String pid;
    private ClassifyTwoAdapter twoAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout only on the first call and reuses the cached rootView after that;
        // binding runs every time, so the view fields point at that view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_classify, container, false);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initView() {
        initData();
        // The local picture shows until initTwoPort replaces it with the first second-level item's
        // picture.
        pic.setImageResource(R.mipmap.bg_classify);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Categories are fetched here, each time the fragment is shown again, not in initView;
        // hiding the fragment makes no request.
        if (!hidden)
            initPort();
    }

    private void initData() {
        /*----------一级分类----------*/
        //创建适配器
        adapter = new ClassifyAdapter();
        //创建布局
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(getContext(), R.color.lin_gray)));
        //给recyclerView设置动画效果
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        //关联recyclerView和adapter
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the item that is already selected does nothing, so the same second level
                // is not reloaded.
                if (((GoodsOnePlusModel) adapter.getData().get(position)).isCheck())
                    return;
                ((GoodsOnePlusModel) adapter.getData().get(position)).setCheck(true);
                // Clears every other item, so exactly one category stays checked.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (position != i)
                        ((GoodsOnePlusModel) adapter.getData().get(i)).setCheck(false);
                }
                // pid must be updated before initTwoPort, because that request reads this field,
                // not the position.
                pid = ((GoodsOnePlusModel) adapter.getData().get(position)).getId();
                initTwoPort(position);
                // Redraws the rows so their highlights follow the new check flags.
                adapter.notifyDataSetChanged();
            }
        });
        /*----------二级分类----------*/
        //创建适配器
        twoAdapter = new ClassifyTwoAdapter();
        //创建布局
        recyclerView1.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView1.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(getContext(), R.color.lin_gray)));
        //给recyclerView设置动画效果
        twoAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        twoAdapter.setLoadMoreView(new CustomLoadMoreView());
        //关联recyclerView和adapter
        recyclerView1.setAdapter(twoAdapter);
    }

    private void initPort() {
        Map<String, String> params = new HashMap<>();
        // This request has no other parameter, so requestCheck is the lowercase MD5 hex digest of
        // the salt alone.
        String encryptMD5ToString = EncryptUtils.encryptMD5ToString(MyApplication.Companion.getSalt());
        params.put("requestCheck", encryptMD5ToString.toLowerCase());
        // Tagged with the fragment, so OkGo can cancel these requests by that tag.
        OkGo.post("https://www.shop-server.example/app.php/home/Goods/gtype")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<NetEntity<List<GoodsOnePlusModel>>>(getActivity()) {
                    @Override
                    public void onSuccess(NetEntity<List<GoodsOnePlusModel>> listNetEntity, Call call, Response response) {
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == listNetEntity.getCode()) {
                            // Only a result code equal to HTTP_RESULT_OK changes anything; any
                            // other code leaves both lists as they were.
                            list = listNetEntity.getData();
                            String gid = null;
                            // An optional "gid" argument names the category to preselect.
                            if (getArguments() != null) {
                                gid = getArguments().getString("gid");
                            }
                            if (gid != null) {
                                // Checks only the item whose id equals gid and takes pid from it.
                                // For example, ids "3", "7", "9" with gid "7" check the second
                                // item and set pid to "7". If no id matches, every item ends
                                // unchecked and pid keeps its previous value.
                                for (GoodsOnePlusModel model : list) {
                                    if (model.getId().equals(gid)) {
                                        pid = model.getId();
                                        model.setCheck(true);
                                    } else
                                        model.setCheck(false);
                                }
                            } else {
                                // Without gid the first item is selected, so the response is read
                                // as holding at least one category.
                                pid = listNetEntity.getData().get(0).getId();
                                for (int i = 0; i < list.size(); i++) {
                                    if (i == 0) {
                                        list.get(i).setCheck(true);
                                    } else {
                                        list.get(i).setCheck(false);
                                    }
                                }
                            }
                            adapter.setNewData(list);
                            // Loads the second level for whichever pid was chosen above.
                            initTwoPort(0);
                        }
                    }
                });
    }

    /**
     * Posts pid and a requestCheck made from the lowercase MD5 hex of pid followed by the salt;
     * for example, pid "7" is hashed as "7" joined to the salt.
     */
    private void initTwoPort(final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("pid", pid);
        String encryptMD5ToString = EncryptUtils.encryptMD5ToString(pid + MyApplication.Companion.getSalt());
        params.put("requestCheck", encryptMD5ToString.toLowerCase());
        OkGo.post("https://www.shop-server.example/app.php/home/Goods/gtype1")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<NetEntity<List<GoodsTwoPlusModel>>>(getActivity()) {

                    @Override
                    public void onSuccess(NetEntity<List<GoodsTwoPlusModel>> listNetEntity, Call call, Response response) {
                        if (FusionCode.HttpResultCode.HTTP_RESULT_OK == listNetEntity.getCode()) {
                            // The header picture comes from the first second-level item, so a
                            // successful response is read as holding at least one item; the whole
                            // list then replaces the right-hand adapter's data.
                            pic.setImageURI(listNetEntity.getData().get(0).getPic());
                            twoAdapter.setNewData(listNetEntity.getData());
                        }
                    }
                });
    }
}
