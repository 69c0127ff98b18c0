/*
 * Connects RegisterActivity's annotated view fields and its single click handler to the layout.
 * The constructor looks up every field by id under the root view and fails at once if a required
 * id is missing. For btn_back, layout_address, forget_pwd, btn_register and btn_code it installs a
 * debouncing listener that forwards to RegisterActivity.onClick, which dispatches on the view id.
 * Those five clickable views are also held here so unbind can remove their listeners. unbind
 * clears the activity's fields and these references, and throws if called twice.
 */
package cn.com.dordanor.restaurant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.view.ClearWriteEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View btnBackView;
  private View layoutAddressView;
  private View forgetPwdView;
  private View btnRegisterView;
  private View btnCodeView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The default root is the window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView plus castView, so the untyped view can also take a
    // listener. Plain fields use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // Debouncing drops rapid repeat clicks, which limits duplicate code or registration requests
    // from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler, such as add_friend and register, are bound to fields but get
    // no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.addFriend = Utils.findRequiredViewAsType(source, R.id.add_friend, "field 'addFriend'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", ClearWriteEditText.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", ClearWriteEditText.class);
    target.setPassWord = Utils.findRequiredViewAsType(source, R.id.setPassWord, "field 'setPassWord'", ClearWriteEditText.class);
    target.surePwd = Utils.findRequiredViewAsType(source, R.id.sure_pwd, "field 'surePwd'", ClearWriteEditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'onClick'");
    target.layoutAddress = Utils.castView(view, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    layoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd, "field 'forgetPwd' and method 'onClick'");
    target.forgetPwd = Utils.castView(view, R.id.forget_pwd, "field 'forgetPwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearWriteEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClick'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    btnCodeView = view;
    // btn_code forwards to onClick like the others; the countdown's setClickable(false) is what
    // keeps it from firing during the countdown.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the activity no longer holds view references after unbinding.
    target.btnBack = null;
    target.title = null;
    target.addFriend = null;
    target.phoneNum = null;
    target.accountName = null;
    target.setPassWord = null;
    target.surePwd = null;
    target.address = null;
    target.layoutAddress = null;
    target.register = null;
    target.forgetPwd = null;
    target.btnRegister = null;
    target.etCode = null;
    target.btnCode = null;

    // Listeners are removed because each one captures target, which would keep the activity
    // reachable from these views.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
  }
}
