/* Stand-in for XLHRatingBar (com.example.xlhratingbar_lib): a row of five stars, the first count
 * filled (orange ★), the rest empty (grey ☆); tapping star n sets the count to n and reports it. */
package com.example.xlhratingbar_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XLHRatingBar extends LinearLayout {
    private static final int STARS = 5;
    private OnRatingChangeListener listener;

    /**
     * No custom attributes are read from attrs here, such as the star count, the starting
     * selection or whether taps may edit it. The library reads them.
     */
    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < STARS; i++) {
            final int count = i + 1;
            TextView star = new TextView(context);
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCountSelected(count);
                    if (listener != null) listener.onChange(count);
                }
            });
            addView(star);
        }
        setCountSelected(0);
    }

    public void setCountSelected(int count) {
        for (int i = 0; i < STARS; i++) {
            TextView star = (TextView) getChildAt(i);
            boolean filled = i < count;
            star.setText(filled ? "★" : "☆");
            star.setTextColor(filled ? 0xFFFF8F00 : 0xFFBDBDBD);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public interface OnRatingChangeListener {
        void onChange(int countSelected);
    }
}
