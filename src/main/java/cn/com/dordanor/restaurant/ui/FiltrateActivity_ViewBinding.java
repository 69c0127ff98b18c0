/*
 * Connects FiltrateActivity's annotated fields to views looked up by id in its layout and sends
 * clicks on the submit button and the outer view to its onClick. unbind undoes every one of these
 * assignments.
 */
package cn.com.dordanor.restaurant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

public class FiltrateActivity_ViewBinding implements Unbinder {
  private FiltrateActivity target;

  /**
   * The two views that carry click listeners, kept so unbind can detach them.
   */
  private View btnSubmitView;
  private View viewView;

  @UiThread
  public FiltrateActivity_ViewBinding(FiltrateActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FiltrateActivity_ViewBinding(final FiltrateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so onClick runs once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onClick'");
    target.view = view;
    viewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.low = Utils.findRequiredViewAsType(source, R.id.low, "field 'low'", EditText.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.high = Utils.findRequiredViewAsType(source, R.id.high, "field 'high'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FiltrateActivity target = this.target;
    // A second unbind call throws. target is cleared first, so this binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.view = null;
    target.low = null;
    target.line = null;
    target.high = null;
    target.layout = null;
    target.recyclerView = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    viewView.setOnClickListener(null);
    viewView = null;
  }
}
