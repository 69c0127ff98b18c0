/*
 * Binds the option row's name label and right-hand icon from source into the target
 * GoodsDetailSelectAdapter's fields; unbind clears them once.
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

public class GoodsDetailSelectAdapter_ViewBinding implements Unbinder {
  private GoodsDetailSelectAdapter target;

  @UiThread
  public GoodsDetailSelectAdapter_ViewBinding(GoodsDetailSelectAdapter target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The id is icon_right while the field is iconRight; the quoted text names the field, not the
    // id, in any error.
    target.iconRight = Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'iconRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailSelectAdapter target = this.target;
    // Unbinding a second time throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.iconRight = null;
  }
}
