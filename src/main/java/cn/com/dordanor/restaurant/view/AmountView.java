/*
 * A horizontal stepper built in code from three text cells: minus, the count and plus. Each click
 * moves the count by one, but only within a lower bound and an upper bound. setminBuyCount raises
 * the count to the new lower bound when the count is below it, while setGoods_storage only moves
 * the upper bound and leaves the count alone. setAmount writes any value straight to the field and
 * the display, with no bounds check and no listener call, so the listener hears only clicks that
 * changed the count.
 */
package cn.com.dordanor.restaurant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dordanor.restaurant.R;

/**
 * "− count +": a count kept between a minimum buy count (1 unless set) and the stock.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    private int amount = 1;
    private int minBuyCount = 1;
    /**
     * Integer.MAX_VALUE until setGoods_storage is called, so until then plus is never stopped by
     * stock.
     */
    private int goodsStorage = Integer.MAX_VALUE;
    private OnAmountChangeListener mListener;
    private final TextView btnDecrease;
    private final TextView etAmount;
    private final TextView btnIncrease;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Cells are added in this order, so child 0 is minus, child 1 the count and child 2 plus;
        // RulesTest finds the buttons by these positions.
        btnDecrease = cell(context, "−");
        etAmount = cell(context, String.valueOf(amount));
        btnIncrease = cell(context, "+");
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
    }

    private TextView cell(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setMinWidth(72);
        view.setPadding(8, 4, 8, 4);
        view.setTextColor(getResources().getColor(R.color.text_black_color));
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
        etAmount.setText(String.valueOf(amount));
    }

    public void setminBuyCount(int minBuyCount) {
        this.minBuyCount = minBuyCount;
        if (amount < minBuyCount) {
            setAmount(minBuyCount);
        }
    }

    public void setGoods_storage(int goodsStorage) {
        this.goodsStorage = goodsStorage;
    }

    @Override
    public void onClick(View v) {
        // A click at a bound falls through to the return, so the listener is not called. For
        // example, with minimum 2, storage 3 and count 3, plus does nothing and minus gives 2.
        if (v == btnDecrease && amount > minBuyCount) {
            setAmount(amount - 1);
        } else if (v == btnIncrease && amount < goodsStorage) {
            setAmount(amount + 1);
        } else {
            return;
        }
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
