/*
 * Lists a user's evaluated goods, one row per comment, showing the product picture, name and time,
 * and opens a detail screen from each row's button. Each convert call rebinds the adapter's own
 * view fields to the row being filled, so those fields point at that row only until the next call.
 */
package cn.com.dordanor.restaurant.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.MyEvaluateModel;
import cn.com.dordanor.restaurant.ui.EvaluateDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class MyEvaluateDetailAdapter extends BaseQuickAdapter<MyEvaluateModel.CommentsBean, BaseViewHolder> {
    @BindView(R.id.good_pic)
    SimpleDraweeView goodPic;
    @BindView(R.id.goodName)
    TextView goodName;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.btn_see_evaluate)
    TextView btnSeeEvaluate;

    public MyEvaluateDetailAdapter() {
        super(R.layout.item_my_evaluate_detail, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyEvaluateModel.CommentsBean item) {
        // Binding goes through MyEvaluateDetailAdapter_ViewBinding, and a row layout missing any
        // of the four ids throws here.
        ButterKnife.bind(this,helper.getConvertView());
        goodPic.setImageURI(item.getPic());
        goodName.setText(item.getGname());
        time.setText(item.getTime());
        // The listener captures this row's item, so a recycled row gets a fresh listener and never
        // opens another row's comment.
        btnSeeEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, EvaluateDetailActivity.class);
                // The comment id travels under the key "id", and the receiving screen has to read
                // that same key.
                intent.putExtra("id",item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
