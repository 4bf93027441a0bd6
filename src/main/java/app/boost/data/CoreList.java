/*
 * Fills a static, process-wide set with the labels from a string-array resource, and
 * loadDefaultCores simply delegates to loadDefaults.
 */
package app.boost.data;

import android.content.Context;

import app.base.ArrayRes;

import java.util.Collections;
import java.util.HashSet;

public class CoreList {
    public static HashSet<String> defaultCores = new HashSet<>();

    public static void loadDefaults(Context context) {
        String[] labels = context.getResources().getStringArray(ArrayRes.default_core_list);
        // Because the target is a HashSet that is never cleared, calling this again adds no
        // duplicate labels.
        Collections.addAll(defaultCores, labels);
    }

    /** The name the boost screen calls loadDefaults by. */
    public static void loadDefaultCores(Context context) {
        loadDefaults(context);
    }
}
