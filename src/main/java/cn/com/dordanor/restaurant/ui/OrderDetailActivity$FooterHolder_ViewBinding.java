/*
 * Looks up the order-number, time, message and total-price text views of an order-detail footer
 * holder under a given root view and stores them on the holder. unbind clears those fields again.
 * The binding keeps the holder only until unbind, so a second unbind call fails.
 */
package cn.com.dordanor.restaurant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

public class OrderDetailActivity$FooterHolder_ViewBinding implements Unbinder {
  private OrderDetailActivity.FooterHolder target;

  @UiThread
  public OrderDetailActivity$FooterHolder_ViewBinding(OrderDetailActivity.FooterHolder target,
      View source) {
    this.target = target;

    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'orderTime'", TextView.class);
    target.orderMessage = Utils.findRequiredViewAsType(source, R.id.order_message, "field 'orderMessage'", TextView.class);
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'allPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity.FooterHolder target = this.target;
    // A null target marks a binding that was already undone, so calling unbind twice throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNum = null;
    target.orderTime = null;
    target.orderMessage = null;
    target.allPrice = null;
  }
}
