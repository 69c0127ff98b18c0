/*
 * Keeps at most one progress dialog, in a static field. show first closes any earlier dialog
 * through disMiss. It then builds a dark, padded vertical box holding a spinner and the message,
 * puts the box in a title-less dialog with a transparent window, and shows it. disMiss hides the
 * current dialog if it is showing and clears the field, so a second call, or a call with nothing
 * shown, does nothing.
 */
package cn.com.dordanor.restaurant.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one progress dialog shown while a request runs: a spinner and a message.
 */
public class CustomProgress extends Dialog {

    /**
     * Shared by every caller: set by show and cleared only by disMiss.
     */
    private static CustomProgress dialog;

    public CustomProgress(Context context) {
        super(context);
    }

    public static CustomProgress show(Context context, CharSequence message, boolean cancelable,
                                      DialogInterface.OnCancelListener cancelListener) {
        disMiss();
        dialog = new CustomProgress(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(40, 30, 40, 30);
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(message);
        layout.addView(text);
        // requestWindowFeature has to come before setContentView, because Android refuses window
        // features once content is set.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }

    public static void disMiss() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (RuntimeException ignored) {
                // the window of a finished activity is already gone
            }
            // Cleared even when dismiss threw, so the next show starts without a stale dialog.
            dialog = null;
        }
    }
}
