/*
 * Binds the header holder's fields to views found by id and routes taps on the share view to the
 * holder's onViewClicked through a debounced listener. The share view is also kept in a field of
 * its own, so unbind can detach its listener after the target is released. Unbind clears every
 * bound field and may run only once.
 */
package cn.com.dordanor.restaurant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

import com.jude.rollviewpager.RollPagerView;

public class GoodsDetailGoodsFragment$ViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailGoodsFragment.ViewHolder target;

  /**
   * Held apart from target.bt_share because unbind nulls that field before it removes the
   * listener.
   */
  private View btShareView;

  @UiThread
  public GoodsDetailGoodsFragment$ViewHolder_ViewBinding(final GoodsDetailGoodsFragment.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", RollPagerView.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.goodName, "field 'goodName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.oldPrice, "field 'oldPrice'", TextView.class);
    target.goodNumber = Utils.findRequiredViewAsType(source, R.id.goodNumber, "field 'goodNumber'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.check_num = Utils.findRequiredViewAsType(source, R.id.check_num, "field 'check_num'", TextView.class);
    // Found as a plain View first, so the same reference can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'bt_share' and method 'onViewClicked'");
    target.bt_share = Utils.castView(view, R.id.bt_share, "field 'bt_share'", TextView.class);
    btShareView = view;
    // Debounced, so taps that arrive in quick succession reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailGoodsFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.goodName = null;
    target.price = null;
    target.oldPrice = null;
    target.goodNumber = null;
    target.address = null;
    target.check_num = null;
    target.bt_share = null;
    target.unit = null;

    // Removing the listener drops the anonymous class's reference to the old target.
    btShareView.setOnClickListener(null);
    btShareView = null;
  }
}
