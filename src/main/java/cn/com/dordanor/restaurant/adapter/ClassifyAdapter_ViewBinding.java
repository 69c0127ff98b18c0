/*
 * Attaches ClassifyAdapter's single Name field to the view with id Name under the source view, and
 * clears it on unbind.
 */
package cn.com.dordanor.restaurant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

public class ClassifyAdapter_ViewBinding implements Unbinder {
  private ClassifyAdapter target;

  @UiThread
  public ClassifyAdapter_ViewBinding(ClassifyAdapter target, View source) {
    this.target = target;

    target.Name = Utils.findRequiredViewAsType(source, R.id.Name, "field 'Name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyAdapter target = this.target;
    // The first unbind drops the target, so any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Name = null;
  }
}
