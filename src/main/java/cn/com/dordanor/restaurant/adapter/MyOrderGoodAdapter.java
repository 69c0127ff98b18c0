/*
 * Fills one row per ordered good inside an order row with its picture, name, spec text, quantity
 * and line total. Fields are rebound to each row in convert, and taps on the row's layout are
 * handed to the child-click listener.
 */
package cn.com.dordanor.restaurant.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.GordersBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MyOrderGoodAdapter extends BaseQuickAdapter<GordersBean, BaseViewHolder> {

    @BindView(R.id.good_pic)
    SimpleDraweeView goodPic;
    @BindView(R.id.goodName)
    TextView goodName;
    @BindView(R.id.danjia)
    TextView danjia;
    @BindView(R.id.icon)
    TextView icon;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.all_price)
    TextView allPrice;
    @BindView(R.id.layout)
    LinearLayout layout;

    public MyOrderGoodAdapter() {
        super(R.layout.item_order_good, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GordersBean item) {
        ButterKnife.bind(this, helper.itemView);
        goodPic.setImageURI(item.getPic());
        goodName.setText(item.getGname());
        num.setText(item.getNumber());
        // The field named danjia receives the spec text, not a price.
        danjia.setText(item.getSpec());
        // The line total is price × number, e.g. "8.5" × "3" = 25.5, shown as ￥25.50. Text that
        // cannot be parsed throws NumberFormatException.
        allPrice.setText(String.format("￥%s",new DecimalFormat("0.00").format(Double.valueOf(item.getPrice())*Integer.valueOf(item.getNumber()))));

        helper.addOnClickListener(R.id.layout);

    }
}
