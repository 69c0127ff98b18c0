/*
 * Binds the six row views of ShoppingCarDetailAdapter.ViewHolder: the constructor looks each one
 * up by id in the source view and stores it on the holder, and unbind clears them again.
 * ButterKnife.bind, called in the holder's constructor, creates this binding.
 */
package cn.com.dordanor.restaurant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.view.AmountView;

import com.facebook.drawee.view.SimpleDraweeView;

public class ShoppingCarDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCarDetailAdapter.ViewHolder target;

  /**
   * Each lookup is required: a missing id, or a view of another type, throws, and the quoted field
   * name goes into that error message.
   */
  @UiThread
  public ShoppingCarDetailAdapter$ViewHolder_ViewBinding(ShoppingCarDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", TextView.class);
    target.goodPic = Utils.findRequiredViewAsType(source, R.id.good_pic, "field 'goodPic'", SimpleDraweeView.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.goodName, "field 'goodName'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'allPrice'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.goodPic = null;
    target.goodName = null;
    target.spec = null;
    target.allPrice = null;
    target.amountView = null;
  }
}
