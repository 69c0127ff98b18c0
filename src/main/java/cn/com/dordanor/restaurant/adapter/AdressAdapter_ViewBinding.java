/*
 * Connects an AdressAdapter's six view fields to the views with matching ids under a source view,
 * and detaches them again. The constructor fills the fields, and unbind nulls them and drops the
 * adapter.
 */
package cn.com.dordanor.restaurant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

public class AdressAdapter_ViewBinding implements Unbinder {
  private AdressAdapter target;

  @UiThread
  public AdressAdapter_ViewBinding(AdressAdapter target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is not found under source or the view found
    // is of another type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.defaultBox = Utils.findRequiredViewAsType(source, R.id.default_box, "field 'defaultBox'", CheckBox.class);
    target.bianji = Utils.findRequiredViewAsType(source, R.id.bianji, "field 'bianji'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdressAdapter target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phoneNum = null;
    target.address = null;
    target.defaultBox = null;
    target.bianji = null;
    target.delete = null;
  }
}
