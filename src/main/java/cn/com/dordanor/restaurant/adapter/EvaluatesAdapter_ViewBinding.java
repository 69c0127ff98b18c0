/*
 * Connects an EvaluatesAdapter's view fields to the views of one inflated row and can later clear
 * them. ButterKnife.bind(this, rowView) in EvaluatesAdapter.convert builds one of these for each
 * bound row, which points the adapter's shared fields at that row's views before convert uses
 * them.
 */
package cn.com.dordanor.restaurant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.facebook.drawee.view.SimpleDraweeView;

public class EvaluatesAdapter_ViewBinding implements Unbinder {
  private EvaluatesAdapter target;

  @UiThread
  public EvaluatesAdapter_ViewBinding(EvaluatesAdapter target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the row lacks the id
    // or the view found there is of another type.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", SimpleDraweeView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", XLHRatingBar.class);
    target.starName = Utils.findRequiredViewAsType(source, R.id.star_name, "field 'starName'", TextView.class);
    target.evaluate = Utils.findRequiredViewAsType(source, R.id.evaluate, "field 'evaluate'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluatesAdapter target = this.target;
    // A second unbind throws, since the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.ratingBar = null;
    target.starName = null;
    target.evaluate = null;
    target.recyclerView = null;
    target.checkbox = null;
  }
}
