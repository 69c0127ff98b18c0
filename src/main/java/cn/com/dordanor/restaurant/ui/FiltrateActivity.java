/*
 * Shows a price-range filter made of a list of preset ranges and two text fields for a typed lower
 * and upper bound. On submit it writes the chosen bounds into static fields of
 * ShoppingMallActivity, saves the list under the key "list1" and finishes with result code 1. The
 * type field decides which source is used: 1 after a preset row is tapped or a saved list is
 * restored, 0 once the user types a bound. Typing into either field rebuilds the default list with
 * the first row selected, so a stale preset selection does not stay visible next to typed bounds.
 */
package cn.com.dordanor.restaurant.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.adapter.FiltrateAdapter;
import cn.com.dordanor.restaurant.model.FiltrateModel;
import cn.com.dordanor.restaurant.utill.RecycleViewDivider;
import cn.com.dordanor.restaurant.utill.Utils;
import cn.com.dordanor.restaurant.view.CustomLoadMoreView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FiltrateActivity extends Activity {
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.high)
    EditText high;
    @BindView(R.id.low)
    EditText low;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private FiltrateAdapter adapter;
    /**
     * Rows shown by the adapter. The same instance is saved on submit and read back on the next
     * launch, so the selected row carries over between visits.
     */
    private List<FiltrateModel> list;
    /**
     * Last parsed values of the low and high fields. Emptying a field does not reset them, because
     * the watchers skip empty text.
     */
    private int min;
    private int max;
    /**
     * Which input decides the bounds on submit: 0 for the typed fields, 1 for a tapped preset row.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtrate);
        ButterKnife.bind(this);
        list = new ArrayList<>();
        // Reads back the list that the submit path saved. A non-empty result means a preset
        // selection was stored, so type starts at 1 and initView keeps the saved rows instead of
        // adding defaults.
        list = (List<FiltrateModel>) Utils.getData(this, "list1", list);
        if (list.size() != 0) {
            type = 1;
        } else {
            type = 0;
        }
        // Pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView();
        low.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals("")) {
                    // Only the first keystroke after a preset choice rebuilds the list. It moves
                    // the selection back to the first row and drops type to 0, so later keystrokes
                    // just update min.
                    if (type == 1) {
                        list.clear();
                        list.add(new FiltrateModel("全部", true));
                        list.add(new FiltrateModel("0-500", false));
                        list.add(new FiltrateModel("500-1000", false));
                        list.add(new FiltrateModel("1000-1500", false));
                        list.add(new FiltrateModel("1500-2000", false));
                        list.add(new FiltrateModel("2000-2500", false));
                        adapter.setNewData(list);
                        type = 0;
                    }
                    // parseInt takes the whole field text, so typing "1" then "2" stores 1 and
                    // then 12.
                    min = Integer.parseInt(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }


        });
        high.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals("")) {
                    if (type == 1) {
                        list.clear();
                        list.add(new FiltrateModel("全部", true));
                        list.add(new FiltrateModel("0-500", false));
                        list.add(new FiltrateModel("500-1000", false));
                        list.add(new FiltrateModel("1000-1500", false));
                        list.add(new FiltrateModel("1500-2000", false));
                        list.add(new FiltrateModel("2000-2500", false));
                        adapter.setNewData(list);
                        type = 0;
                    }
                    // Works like the low field, but the parsed value goes to max.
                    max = Integer.parseInt(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }


        });

    }

    /**
     * Sets up the RecyclerView with the adapter, divider, fade-in animation and load-more view. It
     * fills in default rows when nothing was restored and installs the row-tap handler.
     */
    private void initView() {
        adapter = new FiltrateAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(this, R.color.bg)));
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(adapter);
        // In the default rows the first one clears the range, and positions 1 to 5 match the fixed
        // ranges in the tap handler below.
        if (list.size() == 0) {
            list.add(new FiltrateModel("全部", true));
            list.add(new FiltrateModel("0-500", false));
            list.add(new FiltrateModel("500-1000", false));
            list.add(new FiltrateModel("1000-1500", false));
            list.add(new FiltrateModel("1500-2000", false));
            list.add(new FiltrateModel("2000-2500", false));
        }
        adapter.setNewData(list);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Afterwards exactly one row is marked clicked: the tapped one.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (position == i) {
                        ((FiltrateModel) adapter.getData().get(i)).setClick(true);
                    } else
                        ((FiltrateModel) adapter.getData().get(i)).setClick(false);
                }
                adapter.notifyDataSetChanged();
                // Switches to preset mode before clearing the fields. The watchers skip the
                // empty-text callbacks this causes, so the list is not rebuilt and the tapped row
                // stays selected.
                type = 1;
                low.setText("");
                high.setText("");
                // Maps the position to bounds: position 3 sets min "1000" and max "1500", and
                // position 0 sets both empty. Every branch clears orders.
                if (position == 0) {
                    ShoppingMallActivity.min = "";
                    ShoppingMallActivity.max = "";
                    ShoppingMallActivity.orders = "";
                } else if (position == 1) {
                    ShoppingMallActivity.min = "0";
                    ShoppingMallActivity.max = "500";
                    ShoppingMallActivity.orders = "";
                } else if (position == 2) {
                    ShoppingMallActivity.min = "500";
                    ShoppingMallActivity.max = "1000";
                    ShoppingMallActivity.orders = "";
                } else if (position == 3) {
                    ShoppingMallActivity.min = "1000";
                    ShoppingMallActivity.max = "1500";
                    ShoppingMallActivity.orders = "";
                } else if (position == 4) {
                    ShoppingMallActivity.min = "1500";
                    ShoppingMallActivity.max = "2000";
                    ShoppingMallActivity.orders = "";
                } else if (position == 5) {
                    ShoppingMallActivity.min = "2000";
                    ShoppingMallActivity.max = "2500";
                    ShoppingMallActivity.orders = "";
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the same slide transition as the other ways out.
        overridePendingTransition(R.anim.in_left, R.anim.out_right);
    }

    /**
     * Handles submit and the outer view. The outer view closes without saving the list or setting
     * a result.
     */
    @OnClick({R.id.btn_submit, R.id.view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // In preset mode the row tap has already written the bounds, so only typed input
                // is copied here.
                if (type == 0) {
                    // Reversed bounds are swapped when both fields hold text: low "800" and high
                    // "300" give min "300" and max "800". The comparison uses the cached ints, but
                    // the values written are the raw field text.
                    if (min>max && low.length() > 0 && high.length() > 0){
                        ShoppingMallActivity.min = high.getText().toString();
                        ShoppingMallActivity.max = low.getText().toString();
                    }else {
                        ShoppingMallActivity.min = low.getText().toString();
                        ShoppingMallActivity.max = high.getText().toString();
                    }

                }
                // Saves the current rows so the next launch restores this selection.
                Utils.setData(this, "list1", list);
                // Result code 1 tells the caller that the filter was applied.
                setResult(1);
                finish();
                overridePendingTransition(R.anim.in_left, R.anim.out_right);
                break;
            case R.id.view:
                finish();
                overridePendingTransition(R.anim.in_left, R.anim.out_right);
                break;
        }
    }
}
