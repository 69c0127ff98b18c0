/*
 * Binds the banner header's RollPagerView into NewsListActivity.ViewHolder.mBanner from the
 * inflated header view. unbind clears that reference again. The binding keeps its target only
 * until unbind, which may run just once.
 */
package cn.com.dordanor.restaurant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

import com.jude.rollviewpager.RollPagerView;

public class NewsListActivity$ViewHolder_ViewBinding implements Unbinder {
  private NewsListActivity.ViewHolder target;

  @UiThread
  public NewsListActivity$ViewHolder_ViewBinding(NewsListActivity.ViewHolder target, View source) {
    this.target = target;

    // Throws if the header layout has no view with this id, or if that view is not a
    // RollPagerView.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", RollPagerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
  }
}
