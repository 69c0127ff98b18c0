/*
 * Renders an order list in which each row shows the shop name, item count, computed total, a
 * status label with a matching action button, and a nested list of the order's goods fed by
 * MyOrderGoodAdapter. Each convert call rebinds the adapter's fields to the current row, sums the
 * goods, picks the labels from the status code, and builds a new inner adapter for that row's
 * goods.
 */
package cn.com.dordanor.restaurant.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.GordersBean;
import cn.com.dordanor.restaurant.model.MyOrderModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderModel, BaseViewHolder> {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_head_img)
    SimpleDraweeView ivHeadImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.goodNumber)
    TextView goodNumber;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.status)
    TextView status;

    public MyOrderAdapter() {
        super(R.layout.item_my_order, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderModel item) {
        ButterKnife.bind(this,helper.itemView);
        //初始化控件
        name.setText(item.getSname());
        // The count comes from the order's own onumber, not from the size of the goods list, e.g.
        // "3" gives 共3件商品.
        goodNumber.setText(String.format("共%s件商品",item.getOnumber()));
        List<GordersBean> gordersBeanList = item.getGorders();

        // The total is recomputed from the goods as price × number for each good. For example,
        // "12.5" × "2" plus "3" × "1" gives 28.0, shown as ￥28.00, and with no goods list the
        // total stays 0 and shows ￥0.00.
        double allPrice = 0;
        if(gordersBeanList != null){
            for (GordersBean gordersBean : item.getGorders()){
                // A price or number that cannot be parsed throws NumberFormatException and stops
                // the row from being filled.
                allPrice +=(Double.valueOf(gordersBean.getPrice())*Integer.valueOf(gordersBean.getNumber()));
            }
        }
        price.setText(String.format("￥%s",new DecimalFormat("0.00").format(allPrice)));
        // Status codes 0, 1, 2 and 6 set both labels; any other code clears them, as on a new row.
        switch (item.getSta()){
            case "0":
                status.setText("未发货");
                button.setText("联系卖家");
                break;
            case "1":
                status.setText("未收货");
                button.setText("确认收货");
                break;
            case "2":
                status.setText("未评价");
                button.setText("去评价");
                break;

            case "6":
                status.setText("未付款");
                button.setText("去付款");
                break;
            default:
                status.setText("");
                button.setText("");
        }
        // What the button does is left to the child-click listener, which can read the order's
        // status to match the label shown.
        helper.addOnClickListener(R.id.button);

        // A fresh inner adapter and layout manager are made on every bind, so a recycled row never
        // shows another order's goods.
        MyOrderGoodAdapter goodAdapter = new MyOrderGoodAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        goodAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(goodAdapter);
        // Keeps the nested list from taking focus away from the outer row.
        recyclerView.setFocusable(false);
        //初始化数据
        goodAdapter.setNewData(item.getGorders());

    }
}
