/*
 * Links GoodsDetailSelectActivity's fields to views under a root view, and connects the five
 * clickable views to its onClick. The one-argument constructor uses the window's decor view as
 * that root. Each lookup throws, naming the field, if the view is missing or has the wrong type.
 * unbind undoes the work: it nulls every field, removes the click listeners, and throws if it is
 * called a second time.
 */
package cn.com.dordanor.restaurant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

public class GoodsDetailSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private GoodsDetailSelectActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after it has nulled the
   * target's fields.
   */
  private View btnBackView;
  private View listView;
  private View sellFirstView;
  private View filtrateView;
  private View missView;

  @UiThread
  public GoodsDetailSelectActivity_ViewBinding(GoodsDetailSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailSelectActivity_ViewBinding(final GoodsDetailSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // Each listener passes the clicked view to target.onClick, which chooses the action from its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.addFriend = Utils.findRequiredViewAsType(source, R.id.add_friend, "field 'addFriend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onClick'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", TextView.class);
    listView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell_first, "field 'sellFirst' and method 'onClick'");
    target.sellFirst = Utils.castView(view, R.id.sell_first, "field 'sellFirst'", TextView.class);
    sellFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filtrate, "field 'filtrate' and method 'onClick'");
    target.filtrate = Utils.castView(view, R.id.filtrate, "field 'filtrate'", TextView.class);
    filtrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.miss, "field 'miss' and method 'onClick'");
    // No cast is needed here because miss is declared as a plain View.
    target.miss = view;
    missView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.filtrateIcon = Utils.findRequiredViewAsType(source, R.id.filtrate_icon, "field 'filtrateIcon'", ImageView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailSelectActivity target = this.target;
    // A second unbind throws instead of running again on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.title = null;
    target.addFriend = null;
    target.list = null;
    target.sellFirst = null;
    target.filtrate = null;
    target.recyclerView = null;
    target.layout = null;
    target.miss = null;
    target.image = null;
    target.filtrateIcon = null;
    target.recyclerView1 = null;
    target.refresh = null;

    // The listeners are removed through the saved views, because the target's fields are already
    // null by this point.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    listView.setOnClickListener(null);
    listView = null;
    sellFirstView.setOnClickListener(null);
    sellFirstView = null;
    filtrateView.setOnClickListener(null);
    filtrateView = null;
    missView.setOnClickListener(null);
    missView = null;
  }
}
