/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): a RecyclerView adapter
 * over a list, one layout per item (convert fills it), with an optional header row, footer row, empty
 * view and load-more row. Rows in order: header, items (or the empty view), footer, load-more.
 * Positions given to listeners count items only (header not counted). */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Load animation type; rows appear without animation here. */
    public static final int ALPHAIN = 1;

    private static final int HEADER_VIEW = 0x10000111;
    private static final int LOADING_VIEW = 0x10000222;
    private static final int FOOTER_VIEW = 0x10000333;
    private static final int EMPTY_VIEW = 0x10000555;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    protected Context mContext;
    protected List<T> mData;
    private final int layoutResId;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private FrameLayout emptyLayout;
    private int emptyLayoutResId;
    private boolean headerAndEmpty;
    private boolean footerAndEmpty;
    private LoadMoreView loadMoreView;
    private RequestLoadMoreListener loadMoreListener;
    private int loadMoreStatus = LoadMoreView.STATUS_DEFAULT;
    private RecyclerView recyclerView;
    private OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** Replaces the list (kept as given, not copied) and allows loading more again. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loadMoreStatus = LoadMoreView.STATUS_DEFAULT;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        if (start == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(getHeaderLayoutCount() + start, newData.size());
        }
    }

    public void openLoadAnimation(int animationType) {
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        // Binding a second time just sets the adapter again here; the library throws a
        // RuntimeException when a RecyclerView is already bound.
        recyclerView.setAdapter(this);
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = rowLayout(header.getContext());
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = rowLayout(footer.getContext());
        }
        footerLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = emptyLayout(emptyView.getContext());
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);
        emptyLayoutResId = 0;
        notifyDataSetChanged();
    }

    /** The layout is inflated when the empty row is first shown. */
    public void setEmptyView(int layoutResId) {
        // The library inflates this layout at once into the bound RecyclerView and throws when
        // none is bound yet. Here the id is only stored, so it works before binding.
        emptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    /** Whether the header and the footer also show while the empty view does. */
    public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
        headerAndEmpty = isHeadAndEmpty;
        footerAndEmpty = isFootAndEmpty;
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return footerLayout == null || footerLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    /** The load-more row (shown while there are items) asks the listener for more when it is bound. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        if (this.recyclerView == null) {
            this.recyclerView = recyclerView;
        }
        notifyDataSetChanged();
    }

    /** The page asked for has come; the load-more row asks again when it is next shown. */
    public void loadMoreComplete() {
        setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
    }

    /** Nothing more to load: the row shows the end view. */
    public void loadMoreEnd() {
        setLoadMoreStatus(LoadMoreView.STATUS_END);
    }

    /** Loading failed: the row shows the fail view; a click on it asks again. */
    public void loadMoreFail() {
        setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
    }

    private void setLoadMoreStatus(int status) {
        loadMoreStatus = status;
        if (hasLoadMoreRow()) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private boolean hasLoadMoreRow() {
        return loadMoreListener != null && !mData.isEmpty();
    }

    private boolean isEmptyMode() {
        return mData.isEmpty() && (emptyLayout != null || emptyLayoutResId != 0);
    }

    boolean isFixedViewType(int viewType) {
        return viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW || viewType == LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getItemLayoutId(int viewType) {
        return layoutResId;
    }

    @Override
    public int getItemCount() {
        if (isEmptyMode()) {
            return 1 + (headerAndEmpty ? getHeaderLayoutCount() : 0) + (footerAndEmpty ? getFooterLayoutCount() : 0);
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + (hasLoadMoreRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyMode()) {
            int headers = headerAndEmpty ? getHeaderLayoutCount() : 0;
            return position < headers ? HEADER_VIEW : position == headers ? EMPTY_VIEW : FOOTER_VIEW;
        }
        int index = position - getHeaderLayoutCount();
        if (index < 0) {
            return HEADER_VIEW;
        }
        if (index < mData.size()) {
            return getDefItemViewType(index);
        }
        return index - mData.size() < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        switch (viewType) {
            case HEADER_VIEW:
                return holder(headerLayout);
            case FOOTER_VIEW:
                return holder(footerLayout);
            case EMPTY_VIEW:
                if (emptyLayout == null) {
                    emptyLayout = emptyLayout(mContext);
                }
                return holder(emptyLayout);
            case LOADING_VIEW:
                final K loading = holder(loadMoreView != null ? loadMoreView.createView(parent) : new View(mContext));
                loading.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (loadMoreStatus == LoadMoreView.STATUS_FAIL) {
                            loadMoreStatus = LoadMoreView.STATUS_DEFAULT;
                            bindLoadMore(loading);
                        }
                    }
                });
                return loading;
            default:
                final K row = holder(LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false));
                // Every item row gets a click listener here, so each row is clickable even when no
                // listener is registered anywhere. The library sets one only when an item-click
                // listener is set on the adapter.
                row.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dispatchClick(row, v, false);
                    }
                });
                return row;
        }
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
                break;
            case EMPTY_VIEW:
                if (emptyLayoutResId != 0) {
                    emptyLayout.removeAllViews();
                    LayoutInflater.from(emptyLayout.getContext()).inflate(emptyLayoutResId, emptyLayout, true);
                    emptyLayoutResId = 0;
                }
                break;
            case LOADING_VIEW:
                bindLoadMore(holder);
                break;
            default:
                convert(holder, mData.get(position - getHeaderLayoutCount()));
        }
    }

    /** Header, footer, empty and load-more rows span the whole width of a grid. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFixedViewType(getItemViewType(position)) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    /** Asks for more (posted, not during the bind) when the row is shown in the default status. */
    private void bindLoadMore(K holder) {
        if (loadMoreStatus == LoadMoreView.STATUS_DEFAULT && loadMoreListener != null) {
            loadMoreStatus = LoadMoreView.STATUS_LOADING;
            final RequestLoadMoreListener listener = loadMoreListener;
            (recyclerView != null ? recyclerView : holder.itemView).post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadMoreRequested();
                }
            });
        }
        if (loadMoreView != null) {
            loadMoreView.convert(holder, loadMoreStatus);
        }
    }

    /** A click on an item row or on a registered child: the adapter's child listener, then the
     *  RecyclerView's listener.OnItemClickListener / OnItemChildClickListener. */
    void dispatchClick(BaseViewHolder holder, View view, boolean child) {
        int position = holder.getDataPosition();
        if (position < 0) {
            return;
        }
        if (child && onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
        if (holder.itemView.getParent() instanceof RecyclerView) {
            SimpleClickListener.notifyClick((RecyclerView) holder.itemView.getParent(), this, view, position, child);
        }
    }

    @SuppressWarnings("unchecked")
    private K holder(View view) {
        // Always a plain BaseViewHolder cast to K. The library instead creates the holder subclass
        // that K names, by reflection.
        K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        return holder;
    }

    private static LinearLayout rowLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static FrameLayout emptyLayout(Context context) {
        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }
}
