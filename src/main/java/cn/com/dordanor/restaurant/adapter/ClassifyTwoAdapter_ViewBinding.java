/*
 * Connects ClassifyTwoAdapter's four view fields (name, the entry grid, the row layout and the
 * hot-list link) to views under a source view, and nulls them again on unbind.
 */
package cn.com.dordanor.restaurant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

public class ClassifyTwoAdapter_ViewBinding implements Unbinder {
  private ClassifyTwoAdapter target;

  @UiThread
  public ClassifyTwoAdapter_ViewBinding(ClassifyTwoAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view is not of
    // the expected type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.tvHotList = Utils.findRequiredViewAsType(source, R.id.tv_hot_list, "field 'tvHotList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyTwoAdapter target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.recyclerView = null;
    target.layout = null;
    target.tvHotList = null;
  }
}
