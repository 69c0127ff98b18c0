package cn.com.dordanor.restaurant.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.com.dordanor.restaurant.utill.RxBus;

/**
 * Subclasses inflate rootView once in onCreateView and bind it there; initView runs once, after
 * the view is first created.
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    /**
     * This flag lives on the fragment, not the view. When the view is re-created, initView does
     * not run again.
     */
    private boolean initialized;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As in BaseActivity, a failed registration is only logged.
        try {
            RxBus.get().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!initialized) {
            initialized = true;
            initView();
        }
    }

    public abstract void initView();

    @Override
    public void onDestroy() {
        // Mirrors the registration in onCreate. Failures are only logged, so destroy goes on even
        // if registering had failed.
        try {
            RxBus.get().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called after unregistering, so no events reach the fragment while it is being torn down.
        super.onDestroy();
    }
}
