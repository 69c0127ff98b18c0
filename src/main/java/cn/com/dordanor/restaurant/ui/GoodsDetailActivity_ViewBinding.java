/*
 * Binds the activity's views by id and wires five clickable views to its onClick handler, then
 * undoes it all in unbind. The one-argument constructor uses the window's decor view as the root.
 * The two-argument constructor looks up each view, casts it to its field's type and stores it on
 * the target. Each clickable view is also kept in a field here so unbind can clear its listener;
 * the chat view has no activity field and is held only here. unbind works once: a second call
 * throws because target is already null.
 */
package cn.com.dordanor.restaurant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

import com.flyco.tablayout.SlidingTabLayout;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and serves as the flag that bindings were cleared.
   */
  private GoodsDetailActivity target;

  private View btnBackView;

  private View setToCarView;

  private View buyNowView;

  private View btGoodsCarView;

  private View rongTalkView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // The decor view is the window's root, so any id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup fails with a message naming the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // A debounced listener drops a rapid repeat click before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step, with no local kept for unbind.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_stub, "field 'tabLayout'", SlidingTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.set_to_car, "field 'setToCar' and method 'onClick'");
    target.setToCar = Utils.castView(view, R.id.set_to_car, "field 'setToCar'", TextView.class);
    setToCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_now, "field 'buyNow' and method 'onClick'");
    target.buyNow = Utils.castView(view, R.id.buy_now, "field 'buyNow'", TextView.class);
    buyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_goodsCar, "field 'btGoodsCar' and method 'onClick'");
    target.btGoodsCar = Utils.castView(view, R.id.bt_goodsCar, "field 'btGoodsCar'", ImageView.class);
    btGoodsCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the handler needs this view, so it is not cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.rongTalk, "method 'onClick'");
    rongTalkView = view;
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
    GoodsDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the activity from holding views after they are released.
    target.btnBack = null;
    target.tabLayout = null;
    target.pager = null;
    target.topLayout = null;
    target.setToCar = null;
    target.buyNow = null;
    target.layout = null;
    target.btGoodsCar = null;

    // Removing each listener stops clicks from reaching the activity after unbind, including the
    // chat view that has no activity field.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    setToCarView.setOnClickListener(null);
    setToCarView = null;
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    btGoodsCarView.setOnClickListener(null);
    btGoodsCarView = null;
    rongTalkView.setOnClickListener(null);
    rongTalkView = null;
  }
}
