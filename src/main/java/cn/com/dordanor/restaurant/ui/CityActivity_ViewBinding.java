/*
 * Binds the city screen's views to the fields of a CityActivity and sends clicks on the back
 * button and on the address text to its onClick. The constructor looks up each view by id under
 * the given root, casts it to the field's type and stores it on the target. unbind later clears
 * those fields and removes both click listeners, and it may run only once.
 */
package cn.com.dordanor.restaurant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

import com.hhl.library.FlowTagLayout;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  /**
   * The clickable views are also kept here, so unbind can still remove their listeners after the
   * target's fields are set to null.
   */
  private View btnBackView;

  private View addressView;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // The window's decor view is the search root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(CityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debouncing listener ignores clicks that arrive in quick succession before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.addFriend = Utils.findRequiredViewAsType(source, R.id.add_friend, "field 'addFriend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onClick'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The flow tag layout and the recycler view are only bound to fields and get no click handling
    // here.
    target.mSizeFlowTagLayout = Utils.findRequiredViewAsType(source, R.id.size_flow_layout, "field 'mSizeFlowTagLayout'", FlowTagLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    // On a second unbind the target is already null, so the call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.title = null;
    target.addFriend = null;
    target.address = null;
    target.mSizeFlowTagLayout = null;
    target.recyclerView = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
