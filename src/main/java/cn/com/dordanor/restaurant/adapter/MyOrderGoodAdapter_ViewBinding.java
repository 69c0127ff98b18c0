/*
 * Binds the seven views of a good row by id into MyOrderGoodAdapter's fields and nulls them all
 * again in unbind. The constructor runs from the adapter's per-row bind, so each call repoints the
 * fields at the row being filled. Any missing or mistyped view throws, quoting the field name.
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

public class MyOrderGoodAdapter_ViewBinding implements Unbinder {
  private MyOrderGoodAdapter target;

  @UiThread
  public MyOrderGoodAdapter_ViewBinding(MyOrderGoodAdapter target, View source) {
    // target is kept so that unbind can reach the same adapter later.
    this.target = target;

    target.goodPic = Utils.findRequiredViewAsType(source, R.id.good_pic, "field 'goodPic'", SimpleDraweeView.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.goodName, "field 'goodName'", TextView.class);
    target.danjia = Utils.findRequiredViewAsType(source, R.id.danjia, "field 'danjia'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'allPrice'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderGoodAdapter target = this.target;
    // Throws when unbind has already run, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodPic = null;
    target.goodName = null;
    target.danjia = null;
    target.icon = null;
    target.num = null;
    target.allPrice = null;
    target.layout = null;
  }
}
