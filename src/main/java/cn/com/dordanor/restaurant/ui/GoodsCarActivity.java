/*
 * Hosts the shopping cart: init adds a new ShoppingCarFragment to the frameLay container and
 * commits it, and the toolbar hook does nothing.
 */
package cn.com.dordanor.restaurant.ui;

import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.base.BaseActivity;
import cn.com.dordanor.restaurant.ui.fragment.ShoppingCarFragment;

public class GoodsCarActivity extends BaseActivity {

	@BindView(R.id.frameLay)
	FrameLayout frameLay;

	@Override
	protected void initToolbar() {

	}

	@Override
	public int setInflateId() {
		return R.layout.activity_goods_car;
	}

	@Override
	public void init() {
		// The fragment is added, not replaced, so each init call puts another instance into the
		// container.
		FragmentTransaction fragmentTransaction=getSupportFragmentManager().beginTransaction();
		fragmentTransaction.add(R.id.frameLay,new ShoppingCarFragment());
		fragmentTransaction.commit();

	}
}
