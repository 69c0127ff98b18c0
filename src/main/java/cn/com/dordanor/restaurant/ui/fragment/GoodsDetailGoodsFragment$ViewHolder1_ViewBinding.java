/*
 * Binds the footer holder's three fields to views found by id under the given root, and clears
 * them again on unbind. The constructor must run before unbind, and unbind may run only once.
 */
package cn.com.dordanor.restaurant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

public class GoodsDetailGoodsFragment$ViewHolder1_ViewBinding implements Unbinder {
  private GoodsDetailGoodsFragment.ViewHolder1 target;

  @UiThread
  public GoodsDetailGoodsFragment$ViewHolder1_ViewBinding(GoodsDetailGoodsFragment.ViewHolder1 target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without this id fails at bind time instead of leaving a
    // null field.
    target.btnSeeEvaluate = Utils.findRequiredViewAsType(source, R.id.btn_see_evaluate, "field 'btnSeeEvaluate'", Button.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.goShop = Utils.findRequiredViewAsType(source, R.id.go_shop, "field 'goShop'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailGoodsFragment.ViewHolder1 target = this.target;
    // A second unbind finds target already null and fails here rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSeeEvaluate = null;
    target.shopName = null;
    target.goShop = null;
  }
}
