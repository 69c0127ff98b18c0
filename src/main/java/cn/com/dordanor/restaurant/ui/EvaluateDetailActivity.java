/*
 * Shows one evaluation by id. init sets up a three-column picture grid, then posts uid, the id
 * extra and a signature to cinfo. On an OK reply it fills the goods picture and name, the star
 * bar, the time, the text and the grid adapter from the returned model. Any other code leaves the
 * screen blank.
 */
package cn.com.dordanor.restaurant.ui;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.adapter.EvaluateDetailPicAdapter;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseActivity;
import cn.com.dordanor.restaurant.model.EvaluateDetailModel;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.utill.FusionCode;
import cn.com.dordanor.restaurant.utill.FusionField;

import com.blankj.utilcode.util.EncryptUtils;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * One of my evaluations (extra "id"): the goods, the stars, the text and its pictures.
 */
public class EvaluateDetailActivity extends BaseActivity {
    /**
     * Created with the field, so init can attach it to the grid before the request and the reply
     * only swaps its data.
     */
    private EvaluateDetailPicAdapter<EvaluateDetailModel.picBean> adapter = new EvaluateDetailPicAdapter<>();

    @Override
    protected void initToolbar() {
        ((TextView) findViewById(R.id.title)).setText("评价详情");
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
        // Three columns, so seven pictures fill two full rows and put one on a third.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
        Map<String, String> map = new HashMap<>();
        map.put("uid", MyApplication.Companion.getUid());
        map.put("id", getIntent().getStringExtra("id"));
        // requestCheck is the lower-case MD5 of uid followed by the salt; the id extra is sent but
        // not signed.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.Companion.getUid() + MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<EvaluateDetailModel>>post(FusionField.cinfo)
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<EvaluateDetailModel>>(this) {
                    @Override
                    public void onSuccess(NetEntity<EvaluateDetailModel> entity, Call call, Response response) {
                        if (entity.getCode() == FusionCode.HttpResultCode.HTTP_RESULT_OK) {
                            EvaluateDetailModel model = entity.getData();
                            ((SimpleDraweeView) findViewById(R.id.good_pic)).setImageURI(model.getPic());
                            ((TextView) findViewById(R.id.goodName)).setText(model.getGname());
                            ((XLHRatingBar) findViewById(R.id.ratingBar)).setCountSelected(Integer.parseInt(model.getPoints()));
                            ((TextView) findViewById(R.id.time)).setText(model.getTime());
                            ((TextView) findViewById(R.id.content)).setText(model.getComment());
                            // The picture list replaces the adapter's data in one step.
                            adapter.setNewData(model.getPics());
                        }
                    }
                });
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_evaluate_detail;
    }
}
