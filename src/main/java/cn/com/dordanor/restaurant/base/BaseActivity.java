/*
 * Base screen for the app. onCreate sets a title-less window in pan soft-input mode, inflates the
 * layout id a subclass returns, binds views, runs both init hooks, registers with RxBus and calls
 * initToolbar last. onDestroy unregisters from RxBus and calls CustomProgress.disMiss.
 */
package cn.com.dordanor.restaurant.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.utill.RxBus;
import cn.com.dordanor.restaurant.view.CustomProgress;

public abstract class BaseActivity extends AppCompatActivity {
    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(setInflateId());
        // Binding must follow setContentView, so the views exist to be found.
        ButterKnife.bind(this);
        // mContext is set before the init hooks, so subclasses can use it there.
        mContext = this;
        init();
        init(savedInstanceState);
        try {
            // A failed registration is only printed and does not stop the screen.
            RxBus.get().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initToolbar();
    }

    protected abstract void initToolbar();

    @Override
    protected void onDestroy() {
        try {
            RxBus.get().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        CustomProgress.disMiss();
        super.onDestroy();
    }

    public void init() {
    }

    public void init(Bundle savedInstanceState) {
    }

    public abstract int setInflateId();
}
