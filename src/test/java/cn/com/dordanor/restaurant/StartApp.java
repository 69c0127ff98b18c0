package cn.com.dordanor.restaurant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: starts the app in its host as Android would (TestApp: the shop stand-in running, OkGo
 * routed to it), launches the activity the manifest names MAIN/LAUNCHER and prints the texts its
 * screen shows (an empty field's hint in brackets). Run: mvn -q test -Dtest=StartApp
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The manifest's MAIN/LAUNCHER activity, the one a device would start.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start and resume, as a real launch would.
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        StringBuilder out = new StringBuilder(screen.getClass().getSimpleName() + " shows:\n");
        print(screen.getWindow().getDecorView(), out);
        System.out.print(out);
    }

    private static void print(View view, StringBuilder out) {
        // Invisible or gone views and their children print nothing.
        if (view.getVisibility() != View.VISIBLE) return;
        // A text field with content prints its text. An empty one prints its hint in brackets, if
        // it has a hint.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.length() > 0) out.append(text.getText()).append('\n');
            else if (text.getHint() != null) out.append('[').append(text.getHint()).append("]\n");
        }
        // The ViewGroup check comes first in the condition, so only groups are cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
