/*
 * Binds the order-success header views held by OrderSuccessActivity.ViewHolder. It sets the price
 * text view and the two buttons on the holder, and sends clicks on both buttons to the holder's
 * onViewClicked. The views come from the header layout the activity inflates, not from the
 * activity window. unbind clears the fields and listeners once.
 */
package cn.com.dordanor.restaurant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

public class OrderSuccessActivity$ViewHolder_ViewBinding implements Unbinder {
  private OrderSuccessActivity.ViewHolder target;

  private View btnSeeOrderView;

  private View btnBackToHomeView;

  @UiThread
  public OrderSuccessActivity$ViewHolder_ViewBinding(final OrderSuccessActivity.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    // The button fields and the click handlers share one lookup, which is then cast. A view with
    // this id that is not a Button fails in castView.
    view = Utils.findRequiredView(source, R.id.btn_see_order, "field 'btnSeeOrder' and method 'onViewClicked'");
    target.btnSeeOrder = Utils.castView(view, R.id.btn_see_order, "field 'btnSeeOrder'", Button.class);
    btnSeeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_to_home, "field 'btnBackToHome' and method 'onViewClicked'");
    target.btnBackToHome = Utils.castView(view, R.id.btn_back_to_home, "field 'btnBackToHome'", Button.class);
    btnBackToHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSuccessActivity.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderPrice = null;
    target.btnSeeOrder = null;
    target.btnBackToHome = null;

    // Both listeners are removed so the inflated header no longer references the holder.
    btnSeeOrderView.setOnClickListener(null);
    btnSeeOrderView = null;
    btnBackToHomeView.setOnClickListener(null);
    btnBackToHomeView = null;
  }
}
