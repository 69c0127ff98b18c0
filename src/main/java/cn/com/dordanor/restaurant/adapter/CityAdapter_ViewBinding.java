/*
 * Finds the row's city label and nested RecyclerView by id inside source and assigns them to the
 * target CityAdapter's fields; unbind later nulls those fields and drops the target.
 */
package cn.com.dordanor.restaurant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

public class CityAdapter_ViewBinding implements Unbinder {
  private CityAdapter target;

  @UiThread
  public CityAdapter_ViewBinding(CityAdapter target, View source) {
    this.target = target;

    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityAdapter target = this.target;
    // A second unbind finds the target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.city = null;
    target.recyclerView = null;
  }
}
