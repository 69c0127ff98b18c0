/*
 * Looks up the four row views of MyEvaluateDetailAdapter by id and stores them in its fields, then
 * clears them again on unbind. The constructor runs each time the adapter binds a row, and the
 * quoted field names appear in the error raised when a view is missing or has the wrong type.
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

public class MyEvaluateDetailAdapter_ViewBinding implements Unbinder {
  private MyEvaluateDetailAdapter target;

  @UiThread
  public MyEvaluateDetailAdapter_ViewBinding(MyEvaluateDetailAdapter target, View source) {
    this.target = target;

    target.goodPic = Utils.findRequiredViewAsType(source, R.id.good_pic, "field 'goodPic'", SimpleDraweeView.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.goodName, "field 'goodName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.btnSeeEvaluate = Utils.findRequiredViewAsType(source, R.id.btn_see_evaluate, "field 'btnSeeEvaluate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEvaluateDetailAdapter target = this.target;
    // A second unbind throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodPic = null;
    target.goodName = null;
    target.time = null;
    target.btnSeeEvaluate = null;
  }
}
