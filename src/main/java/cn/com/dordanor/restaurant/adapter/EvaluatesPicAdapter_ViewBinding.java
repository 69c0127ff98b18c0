/*
 * Points an EvaluatesPicAdapter's two icon fields at one tile's views when ButterKnife.bind runs,
 * throwing IllegalStateException if either id is missing or its view is of another type. unbind
 * clears both fields, and it throws if called a second time.
 */
package cn.com.dordanor.restaurant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class EvaluatesPicAdapter_ViewBinding implements Unbinder {
  private EvaluatesPicAdapter target;

  @UiThread
  public EvaluatesPicAdapter_ViewBinding(EvaluatesPicAdapter target, View source) {
    this.target = target;

    target.iconHead = Utils.findRequiredViewAsType(source, R.id.icon_head, "field 'iconHead'", SimpleDraweeView.class);
    target.iconDelete = Utils.findRequiredViewAsType(source, R.id.icon_delete, "field 'iconDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluatesPicAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconHead = null;
    target.iconDelete = null;
  }
}
