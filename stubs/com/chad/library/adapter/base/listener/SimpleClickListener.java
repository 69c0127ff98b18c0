/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.listener): base of the
 * RecyclerView touch listeners (recyclerView.addOnItemTouchListener) that report taps on a
 * BaseQuickAdapter's item rows and on their registered children (BaseViewHolder.addOnClickListener),
 * with item positions (header not counted); taps on header, footer, empty and load-more rows are
 * ignored. A tap is found by a GestureDetector; a performClick() on a row or registered child reaches
 * the listeners through notifyClick. A tap whose view then also clicks is reported once. */
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector detector;
    private RecyclerView recyclerView;
    /** The view a tap was reported for, when that tap will also click it. */
    private View tapped;

    /**
     * Long presses are never reported. The library's listener also has onItemLongClick and
     * onItemChildLongClick.
     */
    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        recyclerView = rv;
        if (detector == null) {
            detector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    tap((int) e.getX(), (int) e.getY());
                    return false;
                }
            });
            detector.setOnDoubleTapListener(null);
            detector.setIsLongpressEnabled(false);
        }
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            tapped = null;
        }
        detector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void tap(int x, int y) {
        RecyclerView rv = recyclerView;
        View row = rv.findChildViewUnder(x, y);
        if (row == null || !(rv.getAdapter() instanceof BaseQuickAdapter) || !(rv.getChildViewHolder(row) instanceof BaseViewHolder)) {
            return;
        }
        BaseViewHolder holder = (BaseViewHolder) rv.getChildViewHolder(row);
        int position = holder.getDataPosition();
        if (position < 0) {
            return;
        }
        View child = null;
        for (int id : holder.getChildClickViewIds()) {
            View view = row.findViewById(id);
            if (view != null && view.isShown() && contains(rv, view, x, y)) {
                child = view;
            }
        }
        View target = child != null ? child : row;
        tapped = target.isEnabled() && touched(rv, row, x, y) == target ? target : null;
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        if (child != null) {
            onItemChildClick(adapter, child, position);
        } else {
            onItemClick(adapter, row, position);
        }
    }

    /** The view that takes a touch at (x, y): the deepest clickable one, as ViewGroup dispatches. */
    private static View touched(RecyclerView rv, View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE || !contains(rv, view, x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = touched(rv, group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean contains(RecyclerView rv, View view, int x, int y) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        rv.offsetDescendantRectToMyCoords(view, rect);
        return rect.contains(x, y);
    }

    /** Reports a click on an item row (child false) or a registered child to rv's listeners, except to
     *  one that already reported it from the tap that made the click. */
    public static void notifyClick(RecyclerView rv, BaseQuickAdapter adapter, View view, int position, boolean child) {
        for (RecyclerView.OnItemTouchListener each : touchListeners(rv)) {
            if (!(each instanceof SimpleClickListener)) {
                continue;
            }
            SimpleClickListener listener = (SimpleClickListener) each;
            if (listener.tapped == view) {
                listener.tapped = null;
            } else if (child) {
                listener.onItemChildClick(adapter, view, position);
            } else {
                listener.onItemClick(adapter, view, position);
            }
        }
    }

    /** RecyclerView 25.3.1 keeps its item touch listeners in a private list, with no getter. */
    @SuppressWarnings("unchecked")
    private static List<RecyclerView.OnItemTouchListener> touchListeners(RecyclerView rv) {
        try {
            Field field = RecyclerView.class.getDeclaredField("mOnItemTouchListeners");
            field.setAccessible(true);
            return new ArrayList<>((List<RecyclerView.OnItemTouchListener>) field.get(rv));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
