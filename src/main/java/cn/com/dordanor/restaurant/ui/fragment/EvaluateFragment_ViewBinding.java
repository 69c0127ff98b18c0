/*
 * Connects EvaluateFragment's view fields to the views in its layout and sends clicks on five
 * layouts to the fragment's onClick. The constructor looks up every view once, stores it on the
 * target and sets a click listener on each of the five layouts. It also keeps those five views in
 * its own fields. unbind must be called once, after the constructor: it nulls the target's fields
 * and removes the listeners through the kept views.
 */
package cn.com.dordanor.restaurant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

public class EvaluateFragment_ViewBinding implements Unbinder {
  private EvaluateFragment target;

  /**
   * The five clickable views are kept here so unbind can remove their listeners after the target's
   * own fields have been nulled.
   */
  private View allLaoyutView;

  private View goodLaoyutView;

  private View midLaoyutView;

  private View badLaoyutView;

  private View picLaoyutView;

  @UiThread
  public EvaluateFragment_ViewBinding(final EvaluateFragment target, View source) {
    this.target = target;

    View view;
    // The four count and label views are only assigned here; no listener is set on them.
    target.allEvaluate = Utils.findRequiredViewAsType(source, R.id.all_evaluate, "field 'allEvaluate'", TextView.class);
    target.goodEvaluate = Utils.findRequiredViewAsType(source, R.id.good_evaluate, "field 'goodEvaluate'", TextView.class);
    target.midEvaluate = Utils.findRequiredViewAsType(source, R.id.mid_evaluate, "field 'midEvaluate'", TextView.class);
    target.badEvaluate = Utils.findRequiredViewAsType(source, R.id.bad_evaluate, "field 'badEvaluate'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Looked up as a plain View first so the same object can be cast for the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.all_laoyut, "field 'allLaoyut' and method 'onClick'");
    target.allLaoyut = Utils.castView(view, R.id.all_laoyut, "field 'allLaoyut'", LinearLayout.class);
    allLaoyutView = view;
    // The debouncing listener ignores a click that arrives before an earlier debounced click has
    // been handled. All five layouts call the same target.onClick, which tells them apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_laoyut, "field 'goodLaoyut' and method 'onClick'");
    target.goodLaoyut = Utils.castView(view, R.id.good_laoyut, "field 'goodLaoyut'", LinearLayout.class);
    goodLaoyutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mid_laoyut, "field 'midLaoyut' and method 'onClick'");
    target.midLaoyut = Utils.castView(view, R.id.mid_laoyut, "field 'midLaoyut'", LinearLayout.class);
    midLaoyutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bad_laoyut, "field 'badLaoyut' and method 'onClick'");
    target.badLaoyut = Utils.castView(view, R.id.bad_laoyut, "field 'badLaoyut'", LinearLayout.class);
    badLaoyutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The picture-filter layout is bound like the other four, with its own stored view and
    // listener.
    view = Utils.findRequiredView(source, R.id.pic_laoyut, "field 'picLaoyut' and method 'onClick'");
    target.picLaoyut = Utils.castView(view, R.id.pic_laoyut, "field 'picLaoyut'", LinearLayout.class);
    picLaoyutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text views with no click handling, bound last; each is still required.
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.showPic = Utils.findRequiredViewAsType(source, R.id.show_pic, "field 'showPic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateFragment target = this.target;
    // A second unbind throws instead of failing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment keeps no views after its layout is gone.
    target.allEvaluate = null;
    target.goodEvaluate = null;
    target.midEvaluate = null;
    target.badEvaluate = null;
    target.refresh = null;
    target.recyclerView = null;
    target.allLaoyut = null;
    target.goodLaoyut = null;
    target.midLaoyut = null;
    target.badLaoyut = null;
    target.picLaoyut = null;
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.textView5 = null;
    target.showPic = null;

    // Each listener holds the fragment, so removing it frees the fragment from its views before
    // the stored reference is dropped.
    allLaoyutView.setOnClickListener(null);
    allLaoyutView = null;
    goodLaoyutView.setOnClickListener(null);
    goodLaoyutView = null;
    midLaoyutView.setOnClickListener(null);
    midLaoyutView = null;
    badLaoyutView.setOnClickListener(null);
    badLaoyutView = null;
    picLaoyutView.setOnClickListener(null);
    picLaoyutView = null;
  }
}
