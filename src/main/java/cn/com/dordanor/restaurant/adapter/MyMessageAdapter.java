/*
 * Shows message rows with their time and content and leaves deletion to the host. The delete icon
 * is only registered as a child click target, so whoever sets the adapter's child-click listener
 * removes the item.
 */
package cn.com.dordanor.restaurant.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.MyMessageModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class MyMessageAdapter extends BaseQuickAdapter<MyMessageModel, BaseViewHolder> {

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.delete)
    ImageView delete;

    public MyMessageAdapter() {
        super(R.layout.item_my_message, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMessageModel item) {
        ButterKnife.bind(this, helper.getConvertView());
        time.setText(item.getTime());
        content.setText(item.getContent());
        // Registering the id routes taps on the delete icon to the item-child click listener,
        // along with this row's position.
        helper.addOnClickListener(R.id.delete);
    }
}
