/*
 * Assigns the photo and name views found by id in source to the target ContentAdapter, and
 * releases them on unbind.
 */
package cn.com.dordanor.restaurant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class ContentAdapter_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; its null value is what the repeat-unbind check
   * tests.
   */
  private ContentAdapter target;

  @UiThread
  public ContentAdapter_ViewBinding(ContentAdapter target, View source) {
    this.target = target;

    // The quoted field text appears only in the error raised for a missing or mistyped view.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.name = null;
  }
}
