/*
 * Fills the status, name, phone and address text views of an order-detail header holder from a
 * root view, failing if any id is missing or of another type, and empties them again on unbind.
 */
package cn.com.dordanor.restaurant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

public class OrderDetailActivity$HeaderHolder_ViewBinding implements Unbinder {
  private OrderDetailActivity.HeaderHolder target;

  @UiThread
  public OrderDetailActivity$HeaderHolder_ViewBinding(OrderDetailActivity.HeaderHolder target,
      View source) {
    this.target = target;

    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity.HeaderHolder target = this.target;
    // The target reference is cleared before the fields, so a repeated unbind call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.name = null;
    target.phoneNum = null;
    target.address = null;
  }
}
