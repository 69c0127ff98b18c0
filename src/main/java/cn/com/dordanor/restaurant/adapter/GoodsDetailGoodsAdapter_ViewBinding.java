/*
 * Points a GoodsDetailGoodsAdapter's six view fields at one comment row's views each time
 * ButterKnife.bind runs in its convert, and sets all six back to null in unbind.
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

public class GoodsDetailGoodsAdapter_ViewBinding implements Unbinder {
  private GoodsDetailGoodsAdapter target;

  @UiThread
  public GoodsDetailGoodsAdapter_ViewBinding(GoodsDetailGoodsAdapter target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field named in its message, if the
    // row lacks the id or the view found there is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'goodName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", XLHRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailGoodsAdapter target = this.target;
    // The target is dropped before its fields are cleared, so a second unbind throws instead of
    // clearing them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivHeadImg = null;
    target.name = null;
    target.content = null;
    target.goodName = null;
    target.ratingBar = null;
  }
}
