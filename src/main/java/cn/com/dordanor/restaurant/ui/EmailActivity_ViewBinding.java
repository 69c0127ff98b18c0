/*
 * Connects EmailActivity's back button, title, save text and address editor to its fields, and
 * sends clicks on the back button and the save text to its onClick. Each view is found under the
 * supplied root and must exist with the expected type, or construction fails. unbind undoes all of
 * this once.
 */
package cn.com.dordanor.restaurant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.view.ClearWriteEditText;

public class EmailActivity_ViewBinding implements Unbinder {
  private EmailActivity target;

  /**
   * Held separately so unbind can remove the click listeners after the target's fields are
   * cleared.
   */
  private View btnBackView;

  private View addFriendView;

  @UiThread
  public EmailActivity_ViewBinding(EmailActivity target) {
    // Searches from the decor view, so the activity's content must be set before this constructor
    // is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailActivity_ViewBinding(EmailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The save text is fetched as a raw view first because the same view object is needed to
    // attach the click listener.
    view = Utils.findRequiredView(source, R.id.add_friend, "field 'addFriend' and method 'onClick'");
    target.addFriend = Utils.castView(view, R.id.add_friend, "field 'addFriend'", TextView.class);
    addFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", ClearWriteEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailActivity target = this.target;
    // Stops a second unbind, because the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.title = null;
    target.addFriend = null;
    target.edName = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    addFriendView.setOnClickListener(null);
    addFriendView = null;
  }
}
