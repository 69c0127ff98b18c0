/*
 * Shows the goods of a shopping cart as RecyclerView rows through BaseQuickAdapter. convert binds
 * each GoodsBean to its row's views and wires the quantity control and the check toggle. Both
 * handlers change the item in the adapter's list and then report to the single
 * OnCheckBoxChangeListener, so the owner learns of each change.
 */
package cn.com.dordanor.restaurant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.ShoppingCarModel;
import cn.com.dordanor.restaurant.view.AmountView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class ShoppingCarDetailAdapter extends BaseQuickAdapter<ShoppingCarModel.GoodsBean, BaseViewHolder> {

    private OnCheckBoxChangeListener mListener;

    public ShoppingCarDetailAdapter() {
        // Starts with an empty list, and every row uses item_shopping_car_detail.
        super(R.layout.item_shopping_car_detail, new ArrayList<ShoppingCarModel.GoodsBean>());
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShoppingCarModel.GoodsBean item) {
        // Both handlers below find their item by this position in getData(), not through item.
        final int position = helper.getAdapterPosition();
        // A new holder on each bind repeats the ButterKnife view lookups on the row.
        final ViewHolder viewHolder = new ViewHolder(helper.itemView);
        viewHolder.checkbox.setBackgroundResource(item.isCheck() ? R.mipmap.icon_check_yes : R.mipmap.icon_check_no);
        viewHolder.goodPic.setImageURI(item.getPic());
        viewHolder.goodName.setText(item.getGname());
        viewHolder.spec.setText(item.getTname());
        // The price gets the yuan sign appended, e.g. "12.5" shows as "12.5元".
        viewHolder.allPrice.setText(String.format("%s元", item.getPrice()));
        // The number must be a decimal integer string, otherwise parseInt throws.
        viewHolder.amountView.setAmount(Integer.parseInt(item.getNumber()));
        // Only a non-null value other than "0" sets a minimum: "2" makes 2 the minimum, while "0"
        // or null leaves AmountView as it is.
        if (item.getMinBuyCount() != null && !item.getMinBuyCount().equals("0")) {
            viewHolder.amountView.setminBuyCount(Integer.parseInt(item.getMinBuyCount()));
        }

        viewHolder.amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // With no listener set, the new amount is not written back to the item.
                if (mListener != null) {
                    getData().get(position).setNumber(amount + "");
                    mListener.onAmountChange(amount);
                }
            }
        });

        viewHolder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    ShoppingCarModel.GoodsBean itemBean = getData().get(position);
                    // Flips the stored flag, redraws the icon from the new value and reports that
                    // value.
                    itemBean.setCheck(!itemBean.isCheck());
                    viewHolder.checkbox.setBackgroundResource(itemBean.isCheck() ? R.mipmap.icon_check_yes : R.mipmap.icon_check_no);
                    mListener.onCheckBoxChange(itemBean.isCheck());
                }
            }
        });
    }

    public void setOnCheckBoxChangeListener(OnCheckBoxChangeListener mListener) {
        this.mListener = mListener;
    }

    public interface OnCheckBoxChangeListener {
        void onCheckBoxChange(boolean isCheck);

        void onAmountChange(int amount);
    }

    static class ViewHolder {
        @BindView(R.id.checkbox)
        TextView checkbox;
        @BindView(R.id.good_pic)
        SimpleDraweeView goodPic;
        @BindView(R.id.goodName)
        TextView goodName;
        @BindView(R.id.spec)
        TextView spec;
        @BindView(R.id.all_price)
        TextView allPrice;
        @BindView(R.id.amount_view)
        AmountView amountView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
