/*
 * Robolectric tests for the Dialog class in this package and its Builder: which buttons and
 * divider lines show for the buttons that were set, how a positive listener is called, and
 * dismissal when a button has no listener. Each test builds and shows its dialog on a plain host
 * Activity.
 */
package cn.com.dordanor.restaurant.utill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.com.dordanor.restaurant.R;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own host activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void messageConfirmAndCancelShowTwoButtonsWithoutNeutral() {
        Dialog dialog = new Dialog.Builder(activity).setMessage("删除该地址？")
                .setPositiveButton(R.string.confirm, null).setNegativeButton(R.string.cancel, null).create();
        dialog.show();

        // TextView is fully qualified because only Button is imported from android.widget.
        assertEquals("删除该地址？", ((android.widget.TextView) dialog.findViewById(R.id.message)).getText().toString());
        Button confirm = (Button) dialog.findViewById(R.id.confirm_btn);
        Button cancel = (Button) dialog.findViewById(R.id.cancel_btn);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        assertEquals("确定", confirm.getText().toString());
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertEquals("取消", cancel.getText().toString());
        // With positive and negative buttons set, the neutral button and single_line are hidden
        // and second_line shows.
        assertEquals(View.GONE, dialog.findViewById(R.id.neutral_btn).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.single_line).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.second_line).getVisibility());
    }

    @Test
    public void confirmOnlyHidesCancelAndGetsTheSingleButtonBackground() {
        final List<Integer> which = new ArrayList<>();
        // With only a positive button, cancel and second_line are hidden and confirm gets a
        // state-list background of its own.
        Dialog dialog = new Dialog.Builder(activity).setMessage("提交成功")
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int w) {
                        which.add(w);
                    }
                }).create();
        dialog.show();

        Button confirm = (Button) dialog.findViewById(R.id.confirm_btn);
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel_btn).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.second_line).getVisibility());
        assertTrue(confirm.getBackground() instanceof StateListDrawable);

        // A click with a listener calls it once with BUTTON_POSITIVE and leaves the dialog
        // showing, so dismissing is up to the listener.
        confirm.performClick();
        assertEquals(1, which.size());
        assertEquals(DialogInterface.BUTTON_POSITIVE, (int) which.get(0));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aButtonWithoutListenerDismisses() {
        Dialog dialog = new Dialog.Builder(activity).setMessage("提示")
                .setPositiveButton("确定", null).setNegativeButton("取消", null).create();
        dialog.show();
        // With a null listener, pressing the button dismisses the dialog.
        dialog.findViewById(R.id.cancel_btn).performClick();
        assertFalse(dialog.isShowing());
    }
}
