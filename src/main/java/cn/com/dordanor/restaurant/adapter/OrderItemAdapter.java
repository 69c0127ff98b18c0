/*
 * Lists the goods of one order, showing each good's picture, name, tname text, quantity and price
 * in a row of item_order_good. Views are bound into the adapter's own fields on each convert, so
 * those fields refer to the row currently being filled and are read straight after binding.
 */
package cn.com.dordanor.restaurant.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.ShoppingCarModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class OrderItemAdapter<T extends ShoppingCarModel.GoodsBean> extends BaseQuickAdapter<T, BaseViewHolder> {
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

    public OrderItemAdapter() {
        super(R.layout.item_order_good, new ArrayList<>());
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, T item) {
        // Rebinding on every call points the shared fields at this row's views before they are
        // written. Read outside convert, the fields give whichever row was filled last.
        ButterKnife.bind(this, baseViewHolder.itemView);
        goodPic.setImageURI(item.getPic());
        goodName.setText(item.getGname());
        danjia.setText(item.getTname());
        num.setText(item.getNumber());
        // The price string is shown as given after a ￥ sign, not multiplied by the number.
        allPrice.setText(String.format("￥%s", item.getPrice()));
    }


}
