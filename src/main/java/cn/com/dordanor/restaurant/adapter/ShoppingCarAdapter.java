/*
 * Shows the shopping cart as one row per shop, with a shop check mark, the shop name and a nested
 * ShoppingCarDetailAdapter for its goods. When a good's check box changes, the row recomputes the
 * shop's check state from all its goods. It then asks ShoppingCarFragment to refresh the
 * select-all state and the total; a change of amount refreshes only the total. Taps on checkbox1
 * go to the base adapter's child-click listener instead of being handled here.
 */
package cn.com.dordanor.restaurant.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.ShoppingCarModel;
import cn.com.dordanor.restaurant.ui.fragment.ShoppingCarFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class ShoppingCarAdapter<T extends ShoppingCarModel> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Fragment passed to the static refresh helpers on each check or amount change.
     */
    private ShoppingCarFragment fragment;

    public ShoppingCarAdapter(ShoppingCarFragment fragment) {
        super(R.layout.item_shopping_car, new ArrayList<>());
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, T item) {
        // Captured when the row is bound and read later by the listener to fetch the shop from
        // mData. The listener uses whatever item sits at that index when the event fires.
        final int position = baseViewHolder.getAdapterPosition();
        ViewHolder holder = new ViewHolder(baseViewHolder.itemView);
        // The check state is shown only by swapping the background between the yes and no icons.
        holder.checkbox1.setBackgroundResource(item.isCheck_one() ? R.mipmap.icon_check_yes : R.mipmap.icon_check_no);
        final ShoppingCarDetailAdapter adapter = new ShoppingCarDetailAdapter();

        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(holder.recyclerView);
        adapter.setNewData(item.getGoods());
        // Routes checkbox1 taps to the adapter's child-click listener, which is set outside this
        // class.
        baseViewHolder.addOnClickListener(R.id.checkbox1);
        holder.name.setText(item.getSname());

        adapter.setOnCheckBoxChangeListener(new ShoppingCarDetailAdapter.OnCheckBoxChangeListener() {
            @Override
            public void onCheckBoxChange(boolean isCheck) {
                ShoppingCarModel shop = mData.get(position);

                //如果某个没有选中那么就改变
                boolean anyUnchecked = false;
                for (ShoppingCarModel.GoodsBean goodsBean : shop.getGoods()) {
                    if (!goodsBean.isCheck()) {
                        anyUnchecked = true;
                    }
                }
                shop.setCheck_one(!anyUnchecked);
                holder.checkbox1.setBackgroundResource(!anyUnchecked ? R.mipmap.icon_check_yes : R.mipmap.icon_check_no);
                // Runs after the shop flag and its icon are updated, so both helpers see the new
                // state.
                ShoppingCarFragment.changeSelectedAll(fragment);
                ShoppingCarFragment.setAllPrice(fragment);
            }

            @Override
            public void onAmountChange(int number) {
                ShoppingCarFragment.setAllPrice(fragment);
            }
        });
    }


    /**
     * Field holder filled by ButterKnife.bind. A new one is created on each convert, so the
     * lookups run on every bind.
     */
    static
    class ViewHolder {
        @BindView(R.id.view)
        View view;
        @BindView(R.id.checkbox1)
        TextView checkbox1;
        @BindView(R.id.iv_head_img)
        SimpleDraweeView ivHeadImg;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.layout)
        RelativeLayout layout;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
