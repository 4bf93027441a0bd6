/*
 * Keeps two static queues of one-shot callbacks that each take an Android Context, and drains a
 * queue by running every callback once and then removing it.
 */
package app.vpn.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ContextTasks {
    public static List<ContextCallback> preInitTasks = new ArrayList<ContextCallback>();
    public static List<ContextCallback> postInitTasks = new ArrayList<ContextCallback>();
    public static boolean initialized = false;

    public static void runTasks(List<ContextCallback> callbacks, Context context) {
        if (callbacks != null && !callbacks.isEmpty()) {
            Iterator<ContextCallback> iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                ContextCallback callback = iterator.next();
                callback.accept(context);
                // Removal happens after accept, so a callback that throws stays queued, along with
                // every callback after it. A null or empty list does nothing.
                iterator.remove();
            }
        }

    }

    public interface ContextCallback {
        void accept(Context context);
    }
}
