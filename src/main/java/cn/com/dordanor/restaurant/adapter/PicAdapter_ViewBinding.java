/*
 * Assigns the single photo field of a PicAdapter from a row view and nulls it on unbind. A missing
 * photo id throws at construction, and a second unbind throws because the target is already
 * cleared.
 */
package cn.com.dordanor.restaurant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class PicAdapter_ViewBinding implements Unbinder {
  private PicAdapter target;

  @UiThread
  public PicAdapter_ViewBinding(PicAdapter target, View source) {
    this.target = target;

    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so repeated calls are caught by the check above.
    this.target = null;

    target.photo = null;
  }
}
