/*
 * Binds GoodsCarActivity's only annotated field, the frameLay container, looked up by id from the
 * window's decor view, and sets no click listeners. unbind nulls that field and throws
 * IllegalStateException on a second call, because target is cleared the first time.
 */
package cn.com.dordanor.restaurant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

public class GoodsCarActivity_ViewBinding implements Unbinder {
  private GoodsCarActivity target;

  @UiThread
  public GoodsCarActivity_ViewBinding(GoodsCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCarActivity_ViewBinding(GoodsCarActivity target, View source) {
    this.target = target;

    // Throws with the field name if the layout has no frameLay or it is not a FrameLayout.
    target.frameLay = Utils.findRequiredViewAsType(source, R.id.frameLay, "field 'frameLay'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLay = null;
  }
}
