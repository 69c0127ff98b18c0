/*
 * Connects EvaluateAdapter's eight view fields (avatar, name, rating bar, time, comment, picture
 * grid, goods name and buy time) to views with matching ids under a source view. unbind nulls each
 * field and drops the adapter.
 */
package cn.com.dordanor.restaurant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.facebook.drawee.view.SimpleDraweeView;

public class EvaluateAdapter_ViewBinding implements Unbinder {
  private EvaluateAdapter target;

  @UiThread
  public EvaluateAdapter_ViewBinding(EvaluateAdapter target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing under source or the view is not
    // of the expected type, such as a ratingBar that is not an XLHRatingBar.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", XLHRatingBar.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.dateTime, "field 'dateTime'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.goodName, "field 'goodName'", TextView.class);
    target.buyTime = Utils.findRequiredViewAsType(source, R.id.buy_time, "field 'buyTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateAdapter target = this.target;
    // Once target has been cleared, any further unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the adapter keeps no references to views after unbinding.
    target.ivHeadImg = null;
    target.name = null;
    target.ratingBar = null;
    target.dateTime = null;
    target.content = null;
    target.recyclerView = null;
    target.goodName = null;
    target.buyTime = null;
  }
}
