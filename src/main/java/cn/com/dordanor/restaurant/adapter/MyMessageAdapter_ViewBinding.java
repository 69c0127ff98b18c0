/*
 * Stores the message row's time label, content label and delete icon, found by id in source, in
 * the target MyMessageAdapter's fields; unbind releases all three and drops the target.
 */
package cn.com.dordanor.restaurant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

public class MyMessageAdapter_ViewBinding implements Unbinder {
  private MyMessageAdapter target;

  @UiThread
  public MyMessageAdapter_ViewBinding(MyMessageAdapter target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // Found as an ImageView; if the layout has another view type at this id, the cast fails with
    // an error naming 'delete'.
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.content = null;
    target.delete = null;
  }
}
