/*
 * Shows a list of orders, one row per shop, each with the shop name, the goods count, a computed
 * total, a nested list of the goods and an editable note. convert builds a ViewHolder over the
 * row, sums price times number across the goods and writes that total back into the item with
 * setPrice. It then hands the goods to a fresh OrderItemAdapter in the nested RecyclerView and
 * wires the note field so typing updates the item's descs.
 */
package cn.com.dordanor.restaurant.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.ShoppingCarModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderAdapter<T extends ShoppingCarModel> extends BaseQuickAdapter<T, BaseViewHolder> {

    public OrderAdapter() {
        // Rows inflate item_order, and the list starts empty until data is set through the base
        // adapter.
        super(R.layout.item_order, new ArrayList<>());

    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, final T item) {
        // A new holder is bound on every convert, so the view lookups run for each row shown, not
        // once per recycled view.
        ViewHolder holder = new ViewHolder(baseViewHolder.itemView);
        holder.name.setText(item.getSname());
        holder.count.setText(String.format("共%s件商品", item.getGoods().size()));

        // An empty price or number string counts as 0, so that good adds nothing. For example,
        // price "12.5" with number "2" adds 25.0, and a second good at "3" times "1" makes 28.0,
        // shown as "￥28.00". A non-numeric string makes Double.valueOf or Integer.valueOf throw
        // NumberFormatException.
        double totalPrice = 0;
        for (ShoppingCarModel.GoodsBean goodsBean : item.getGoods()) {
            double price = Double.valueOf(TextUtils.isEmpty(goodsBean.getPrice()) ? "0" : goodsBean.getPrice());
            int count = Integer.valueOf(TextUtils.isEmpty(goodsBean.getNumber()) ? "0" : goodsBean.getNumber());
            totalPrice += count * price;
        }
        // Stores the total on the model so code holding the order list can read it without summing
        // again.
        item.setPrice(totalPrice);
        holder.goodsPrice.setText(String.format("￥%s", new DecimalFormat("0.00").format(totalPrice)));

        // Each bind creates a new layout manager and item adapter for the nested list.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        OrderItemAdapter adapter = new OrderItemAdapter();
        adapter.bindToRecyclerView(holder.recyclerView);
        adapter.setNewData(item.getGoods());
        // The note field shows this row's note and keeps its watcher in its tag: a recycled view's
        // old watcher is removed first, so a note is written to this row's order only.
        holder.edContent.removeTextChangedListener((TextWatcher) holder.edContent.getTag());
        // The saved note is loaded after the old watcher is removed and before the new one is
        // added, so loading it writes nothing back into any item.
        holder.edContent.setText(item.getDescs());
        holder.edContent.setTag(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The note is saved trimmed on every change, so " hi " in the field is stored as
                // "hi".
                item.setDescs(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        holder.edContent.addTextChangedListener((TextWatcher) holder.edContent.getTag());
    }

    /**
     * Plain field holder filled by ButterKnife.bind through its binding class. The fields stay
     * package-private so that class can assign them.
     */
    static
    class ViewHolder {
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
        @BindView(R.id.ed_content)
        EditText edContent;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.goodsPrice)
        TextView goodsPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
