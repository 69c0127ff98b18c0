package cn.com.dordanor.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.Callable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import cn.com.dordanor.restaurant.app.MyApplication;

/** Shared steps of the tests: waiting for the stand-in's answers, laying out, finding texts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Signs the seeded user in as LoginActivity does (uid 1, city 1). */
    protected static void signIn() {
        MyApplication.Companion.setUid("1");
        MyApplication.Companion.setCid("1");
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        // Gives up after 10 s. The condition is checked after each idle, so a condition that
        // already holds does not wait.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                // Idling the main looper runs the posted callbacks, such as OkGo's answers, and
                // only then do the views change.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out");
                }
                // The short sleep lets OkHttp's worker threads progress between idles.
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // The AssertionError from fail is an Error and passes through unchanged. Only
            // exceptions thrown by the condition are wrapped here.
            throw new AssertionError(e);
        }
    }

    /** Lets every request in flight finish and its callbacks run. */
    protected static void settle() {
        final long[] quiet = {0};
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Becomes true on the 31st call, so there are 31 idles and 30 sleeps of 10 ms,
                // about 300 ms for work in flight.
                return ++quiet[0] > 30;
            }
        });
    }

    protected static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // A fixed 480 by 4000 px size, tall so that lists bind many rows in one pass.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the screen out until the list has paged to its end. */
    protected static void pagedToEnd(final Activity activity, final RecyclerView list) {
        waitFor(() -> {
            layout(activity);
            // Ends once the last text shown is the list's end label.
            return texts(list).endsWith("没有更多了|");
        });
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every text shown under root, joined by "|". */
    protected static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Invisible or gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add nothing, so blank fields leave no "||" in the result.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A test's own call to the shop stand-in: path after /app.php/home/, then name, value pairs. */
    protected static JSONObject call(String path, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        // params must come as name, value pairs. An odd count fails at params[i + 1].
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().post(form.build())
                .url("http://127.0.0.1:" + TestApp.server.port() + "/app.php/home/" + path).build();
        // try-with-resources closes the response and its body.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static View row(RecyclerView list, int position) {
        // Only rows that are laid out have holders. Call this after layout, or the lookup gives
        // null and this throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String toast() {
        // Null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Taps the view and lets what it starts finish (ButterKnife's click guard re-arms on the main looper). */
    protected static void click(View view) {
        view.performClick();
        // Settling after the tap lets the request it started finish before the next step.
        settle();
    }

    /** The screen the activity started last, checked to be the one expected. */
    protected static Intent opened(Activity from, Class<?> screen) {
        // Each call takes the next started intent, so successive calls check the screens in the
        // order they were started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
