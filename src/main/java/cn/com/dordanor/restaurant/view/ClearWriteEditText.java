/*
 * An AppCompat edit text that watches its own text and shows a clear icon as the right compound
 * drawable whenever the text is non-empty. A touch released over the icon's width at the right
 * edge empties the field. Through the watcher, emptying the field hides the icon again.
 * setShakeAnimation plays a one-second sideways wobble on the view.
 */
package cn.com.dordanor.restaurant.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import cn.com.dordanor.restaurant.R;

/**
 * An input with a clear button at its right end while it holds text; setShakeAnimation shakes it
 * to point at a wrong entry.
 */
public class ClearWriteEditText extends AppCompatEditText implements TextWatcher {

    private final Drawable clearDrawable;

    public ClearWriteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.clear_text);
        // Bounds are set here because setCompoundDrawables draws each drawable with its own bounds
        // rather than its intrinsic size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        addTextChangedListener(this);
        setClearIconVisible(false);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept as they are; only the right slot, index 2,
        // is switched.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-null drawable at index 2 means the icon is showing. The hit zone is the icon's
        // width measured in from the right padding: with width 300, padding 10 and icon 40, any x
        // of 250 or more clears the field.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setShakeAnimation() {
        // Moves between 0 and 10 px along x; CycleInterpolator(5) repeats that swing five times
        // within the 1000 ms.
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setInterpolator(new CycleInterpolator(5));
        shake.setDuration(1000);
        startAnimation(shake);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
