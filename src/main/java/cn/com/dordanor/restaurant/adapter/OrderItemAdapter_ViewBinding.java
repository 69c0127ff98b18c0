/*
 * Fills the seven view fields of an OrderItemAdapter from a row view and clears them on unbind.
 * Because the target is the adapter itself, each new binding overwrites the fields set for the
 * previous row. The constructor throws if any of the seven ids is absent from the row, and unbind
 * may be called only once per binding.
 */
package cn.com.dordanor.restaurant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class OrderItemAdapter_ViewBinding implements Unbinder {
  private OrderItemAdapter target;

  @UiThread
  public OrderItemAdapter_ViewBinding(OrderItemAdapter target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. If the id is
    // missing, it fails with the quoted field name.
    target.goodPic = Utils.findRequiredViewAsType(source, R.id.good_pic, "field 'goodPic'", SimpleDraweeView.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.goodName, "field 'goodName'", TextView.class);
    target.danjia = Utils.findRequiredViewAsType(source, R.id.danjia, "field 'danjia'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'allPrice'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first so that a second unbind throws above rather than clearing again.
    this.target = null;

    target.goodPic = null;
    target.goodName = null;
    target.danjia = null;
    target.icon = null;
    target.num = null;
    target.allPrice = null;
    target.layout = null;
  }
}
