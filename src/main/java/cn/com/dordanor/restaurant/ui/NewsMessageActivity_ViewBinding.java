/*
 * Connects NewsMessageActivity's back button, labels, picture view and WebView to the views under
 * a root view, and throws when an id is missing or has the wrong type. Back-button clicks reach
 * onClick through a debouncing listener. unbind nulls every bound field, detaches that listener,
 * and throws if called again.
 */
package cn.com.dordanor.restaurant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class NewsMessageActivity_ViewBinding implements Unbinder {
  private NewsMessageActivity target;

  private View btnBackView;

  @UiThread
  public NewsMessageActivity_ViewBinding(NewsMessageActivity target) {
    // The single-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsMessageActivity_ViewBinding(final NewsMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    // Kept so that unbind can detach the click listener.
    btnBackView = view;
    // Clicks that arrive before the main thread has handled the previous one are dropped, so
    // onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.addFriend = Utils.findRequiredViewAsType(source, R.id.add_friend, "field 'addFriend'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", SimpleDraweeView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.dateTime, "field 'dateTime'", TextView.class);
    // The article body view must be a WebView, because the activity loads HTML into it.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WebView.class);
    target.muser = Utils.findRequiredViewAsType(source, R.id.muser, "field 'muser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsMessageActivity target = this.target;
    // Throws on a second call, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.title = null;
    target.addFriend = null;
    target.pic = null;
    target.titleContent = null;
    target.dateTime = null;
    target.content = null;
    target.muser = null;

    // Detaching the listener stops later clicks from reaching the unbound activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
