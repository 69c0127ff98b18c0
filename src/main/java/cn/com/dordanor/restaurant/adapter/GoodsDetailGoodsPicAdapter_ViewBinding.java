/*
 * Points a GoodsDetailGoodsPicAdapter's photo field at one tile's image view when ButterKnife.bind
 * runs, throwing IllegalStateException if that view is missing or is not an ImageView, and clears
 * the field in unbind.
 */
package cn.com.dordanor.restaurant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

public class GoodsDetailGoodsPicAdapter_ViewBinding implements Unbinder {
  private GoodsDetailGoodsPicAdapter target;

  @UiThread
  public GoodsDetailGoodsPicAdapter_ViewBinding(GoodsDetailGoodsPicAdapter target, View source) {
    this.target = target;

    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailGoodsPicAdapter target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
  }
}
