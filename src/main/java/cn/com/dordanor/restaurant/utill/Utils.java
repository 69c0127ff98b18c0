package cn.com.dordanor.restaurant.utill;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Utils {

    /**
     * Lists kept under a key while the app runs, so that one screen can hand its choice to the
     * next one (the filter screens and the goods lists).
     */
    private static final Map<String, List<?>> DATA = new HashMap<>();

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void setData(Context context, String key, List<?> list) {
        // A later set under the same key replaces the earlier list. The list is stored as given,
        // not copied.
        DATA.put(key, list);
    }

    /**
     * Returns the list kept under key, or defaultList when there is none.
     */
    public static List<?> getData(Context context, String key, List<?> defaultList) {
        // A key stored with a null list reads as absent and also yields defaultList.
        List<?> list = DATA.get(key);
        return list == null ? defaultList : list;
    }

    /**
     * Forgets the list kept under key; the caller's own list is left as it is.
     */
    public static void delete(Context context, String key, List<?> list) {
        DATA.remove(key);
    }
}
