/*
 * Looks up the title, content, picture and other-layout views of a type-2 news row and stores them
 * in a News2Holder, clearing them on unbind. NewsListAdapter makes a new holder for each type-2
 * bind, so each instance serves one row once. A missing view, or a layout_other that is not a
 * RelativeLayout, throws with the quoted field name.
 */
package cn.com.dordanor.restaurant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class NewsListAdapter$News2Holder_ViewBinding implements Unbinder {
  private NewsListAdapter.News2Holder target;

  @UiThread
  public NewsListAdapter$News2Holder_ViewBinding(NewsListAdapter.News2Holder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", SimpleDraweeView.class);
    target.layoutOther = Utils.findRequiredViewAsType(source, R.id.layout_other, "field 'layoutOther'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.News2Holder target = this.target;
    // A repeated unbind throws here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.pic = null;
    target.layoutOther = null;
  }
}
