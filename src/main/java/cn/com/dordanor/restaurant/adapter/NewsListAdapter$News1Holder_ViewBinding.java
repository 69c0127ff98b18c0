/*
 * Looks up the title, content, picture and top layout views of a type-1 news row and stores them
 * in a News1Holder, clearing them on unbind. NewsListAdapter makes a new holder for each type-1
 * bind, so each instance serves one row once. A missing or wrongly typed view throws, quoting the
 * field name.
 */
package cn.com.dordanor.restaurant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class NewsListAdapter$News1Holder_ViewBinding implements Unbinder {
  private NewsListAdapter.News1Holder target;

  @UiThread
  public NewsListAdapter$News1Holder_ViewBinding(NewsListAdapter.News1Holder target, View source) {
    this.target = target;

    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.content1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'content1'", TextView.class);
    target.pic1 = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'pic1'", SimpleDraweeView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.News1Holder target = this.target;
    // A repeated unbind throws here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title1 = null;
    target.content1 = null;
    target.pic1 = null;
    target.layoutTop = null;
  }
}
