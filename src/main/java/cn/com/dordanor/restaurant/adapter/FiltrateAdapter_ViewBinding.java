/*
 * Points a FiltrateAdapter's name and icon fields at one row's views when ButterKnife.bind runs,
 * and sets them back to null in unbind.
 */
package cn.com.dordanor.restaurant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

public class FiltrateAdapter_ViewBinding implements Unbinder {
  private FiltrateAdapter target;

  @UiThread
  public FiltrateAdapter_ViewBinding(FiltrateAdapter target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws IllegalStateException naming the quoted
    // field.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.iconRight = Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'iconRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FiltrateAdapter target = this.target;
    // Unbinding twice throws, since the target was dropped the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.iconRight = null;
  }
}
