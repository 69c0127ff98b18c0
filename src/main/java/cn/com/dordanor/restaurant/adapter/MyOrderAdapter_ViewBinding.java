/*
 * Finds the ten views of an order row by id, assigns them to MyOrderAdapter's fields, and clears
 * all ten on unbind so the adapter holds no views afterwards. The field view is found as a plain
 * View with no type check, while the other nine are cast to their declared types. A missing id or
 * a wrong type throws, naming the field in its message.
 */
package cn.com.dordanor.restaurant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class MyOrderAdapter_ViewBinding implements Unbinder {
  private MyOrderAdapter target;

  @UiThread
  public MyOrderAdapter_ViewBinding(MyOrderAdapter target, View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.goodNumber = Utils.findRequiredViewAsType(source, R.id.goodNumber, "field 'goodNumber'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAdapter target = this.target;
    // Because target is cleared before the fields are, a repeated unbind fails at this check
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the adapter's references to the row's views.
    target.view = null;
    target.ivHeadImg = null;
    target.name = null;
    target.layout = null;
    target.recyclerView = null;
    target.goodNumber = null;
    target.text = null;
    target.price = null;
    target.button = null;
    target.status = null;
  }
}
