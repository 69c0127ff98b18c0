/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): the holder of a
 * BaseQuickAdapter row, with text setting and child-click registration. */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashSet;
import java.util.Set;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final Set<Integer> childClickViewIds = new LinkedHashSet<>();
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    public View getConvertView() {
        return itemView;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        ((TextView) itemView.findViewById(viewId)).setText(value);
        return this;
    }

    /** A click on this child reaches the adapter's OnItemChildClickListener and the RecyclerView's
     *  listener.OnItemClickListener / OnItemChildClickListener (their child callbacks). */
    public BaseViewHolder addOnClickListener(int viewId) {
        childClickViewIds.add(viewId);
        itemView.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.dispatchClick(BaseViewHolder.this, v, true);
            }
        });
        return this;
    }

    /** Ids registered with addOnClickListener (read by the listener package's touch listeners). */
    public Set<Integer> getChildClickViewIds() {
        return childClickViewIds;
    }

    /** Position of this row's item in the adapter's data (header row not counted), or -1 for a
     *  header, footer, empty or load-more row, or a row not laid out. */
    public int getDataPosition() {
        int position = getLayoutPosition();
        if (adapter == null || position < 0 || adapter.isFixedViewType(getItemViewType())) {
            return -1;
        }
        return position - adapter.getHeaderLayoutCount();
    }
}
