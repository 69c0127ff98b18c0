/*
 * Attaches EvaluateDetailPicAdapter's pic field to the ImageView with id pic under the source
 * view, and clears it on unbind. After the first unbind, any further unbind throws
 * IllegalStateException.
 */
package cn.com.dordanor.restaurant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

public class EvaluateDetailPicAdapter_ViewBinding implements Unbinder {
  private EvaluateDetailPicAdapter target;

  @UiThread
  public EvaluateDetailPicAdapter_ViewBinding(EvaluateDetailPicAdapter target, View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateDetailPicAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
  }
}
