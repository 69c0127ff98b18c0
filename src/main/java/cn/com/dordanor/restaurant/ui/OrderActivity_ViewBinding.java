/*
 * Connects OrderActivity's annotated fields to views found under a source view. Clicks on the back
 * button, the two address layouts and the commit button are routed to the activity's onClick. Each
 * lookup throws an exception naming the field if the id is missing or the view has the wrong type.
 * The four clickable views are also kept in fields so unbind can detach their listeners and null
 * every reference, after which a second unbind throws.
 */
package cn.com.dordanor.restaurant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dordanor.restaurant.R;

public class OrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private OrderActivity target;

    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View btnBackView;
    private View noAddLayoutView;
    private View yesAddLayoutView;
    private View btnCommitView;

    @UiThread
    public OrderActivity_ViewBinding(OrderActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderActivity_ViewBinding(final OrderActivity target, View source) {
        this.target = target;

        View view;
        // The description string is what appears in the exception if the id is absent.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        // Checked cast that throws, naming the field, if the view is not a Button.
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        btnBackView = view;
        // The debouncing listener filters rapid repeat clicks, then forwards to the activity's
        // single onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one call.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.addFriend = Utils.findRequiredViewAsType(source, R.id.add_friend, "field 'addFriend'", TextView.class);
        view = Utils.findRequiredView(source, R.id.no_add_layout, "field 'noAddLayout' and method 'onClick'");
        target.noAddLayout = Utils.castView(view, R.id.no_add_layout, "field 'noAddLayout'", RelativeLayout.class);
        noAddLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.addName = Utils.findRequiredViewAsType(source, R.id.add_name, "field 'addName'", TextView.class);
        target.addPhone = Utils.findRequiredViewAsType(source, R.id.add_phone, "field 'addPhone'", TextView.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
        view = Utils.findRequiredView(source, R.id.yes_add_layout, "field 'yesAddLayout' and method 'onClick'");
        target.yesAddLayout = Utils.castView(view, R.id.yes_add_layout, "field 'yesAddLayout'", RelativeLayout.class);
        yesAddLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.allPriceBottom = Utils.findRequiredViewAsType(source, R.id.all_price_bottom, "field 'allPriceBottom'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitView = view;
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
        OrderActivity target = this.target;
        // Guards against a second unbind, since target is cleared on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields means the activity no longer holds any view after unbind.
        target.btnBack = null;
        target.title = null;
        target.addFriend = null;
        target.noAddLayout = null;
        target.addName = null;
        target.addPhone = null;
        target.add = null;
        target.yesAddLayout = null;
        target.recyclerView = null;
        target.text1 = null;
        target.allPriceBottom = null;
        target.btnCommit = null;

        // Removing the listeners drops the anonymous classes' references back to target.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        noAddLayoutView.setOnClickListener(null);
        noAddLayoutView = null;
        yesAddLayoutView.setOnClickListener(null);
        yesAddLayoutView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
