/*
 * Lets the user pick a price range either by tapping one of the fixed PRICES rows or by typing low
 * and high bounds, and puts the result into GoodsDetailSelectActivity.min and max. The rows are
 * rebuilt by select(), which both the row click and the text watcher call, and type records which
 * input is current. Submit applies typed bounds only when type is 0, stores the row list through
 * Utils under "list" and sets result 1. The backdrop view and the back key close the screen
 * without storing the list or setting a result.
 */
package cn.com.dordanor.restaurant.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.adapter.FiltrateAdapter;
import cn.com.dordanor.restaurant.model.FiltrateModel;
import cn.com.dordanor.restaurant.utill.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The price filter of GoodsDetailSelectActivity (FiltrateActivity's twin for the shop page): a range
 * picked from the list or typed in goes to GoodsDetailSelectActivity's min/max; the list is kept under
 * "list" while that screen lives.
 */
public class Filtrate1Activity extends Activity {
    /**
     * Row 0 has no numbers; every other label is split on "-" into min and max, e.g. "500-1000"
     * gives "500" and "1000".
     */
    private static final String[] PRICES = {"全部", "0-500", "500-1000", "1000-1500", "1500-2000", "2000-2500"};
    private FiltrateAdapter adapter;
    private List<FiltrateModel> list;
    private EditText low, high;
    /** 1 = a listed range is chosen, 0 = the typed range counts. */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtrate);
        low = (EditText) findViewById(R.id.low);
        high = (EditText) findViewById(R.id.high);
        // Holds the list stored by an earlier submit, or a new empty list when nothing is stored.
        // The unchecked cast relies on Utils returning what setData stored.
        list = (List<FiltrateModel>) Utils.getData(this, "list", new ArrayList<FiltrateModel>());
        // Any stored list starts the screen in row mode (type 1). Only a visit with nothing stored
        // starts in typed mode, after select(0) marks row 0.
        type = list.isEmpty() ? 0 : 1;
        if (list.isEmpty()) {
            select(0);
        }
        adapter = new FiltrateAdapter();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The adapter is given the same list object that select() clears and refills, so
        // notifyDataSetChanged after select() is enough to redraw it.
        adapter.setNewData(list);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter a, View view, int position) {
                select(position);
                adapter.notifyDataSetChanged();
                type = 1;
                // Clearing the boxes fires the text watcher, but the text is empty so its check
                // fails and the row just tapped stays selected.
                low.setText("");
                high.setText("");
                // Row 0 sets both bounds to empty strings; row 2 gives min "1000" and max "1500".
                String[] range = position == 0 ? new String[]{"", ""} : PRICES[position].split("-");
                // The bounds are written when the row is tapped, not when submit is pressed.
                GoodsDetailSelectActivity.min = range[0];
                GoodsDetailSelectActivity.max = range[1];
            }
        });
        TextWatcher typed = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The first character typed while a row is selected switches to typed mode and
                // moves the mark back to row 0. Later keystrokes skip this because type is already
                // 0.
                if (s.length() > 0 && type == 1) {
                    select(0);
                    adapter.notifyDataSetChanged();
                    type = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        low.addTextChangedListener(typed);
        high.addTextChangedListener(typed);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    String min = low.getText().toString(), max = high.getText().toString();
                    // The two bounds are compared as integers only when both are filled, and a
                    // reversed pair is swapped: low "800" and high "200" give min "200" and max
                    // "800". A single filled bound is passed as it is, with the other left empty.
                    boolean swap = !TextUtils.isEmpty(min) && !TextUtils.isEmpty(max) && Integer.parseInt(min) > Integer.parseInt(max);
                    GoodsDetailSelectActivity.min = swap ? max : min;
                    GoodsDetailSelectActivity.max = swap ? min : max;
                }
                // The list is stored only here, so only a confirmed choice is shown as marked on
                // the next visit.
                Utils.setData(Filtrate1Activity.this, "list", list);
                setResult(1);
                close();
            }
        });
        findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    /**
     * Rebuilds all six rows in place and flags only the row at position. Callers then call
     * notifyDataSetChanged because the list is the adapter's data.
     */
    private void select(int position) {
        list.clear();
        for (int i = 0; i < PRICES.length; i++) {
            list.add(new FiltrateModel(PRICES[i], i == position));
        }
    }

    /**
     * Uses the same slide animation as onBackPressed.
     */
    private void close() {
        finish();
        overridePendingTransition(R.anim.in_left, R.anim.out_right);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.in_left, R.anim.out_right);
    }
}
