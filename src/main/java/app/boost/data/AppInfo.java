/*
 * Plain holder pairing an app's display label with its icon.
 */
package app.boost.data;

import android.graphics.drawable.Drawable;

public class AppInfo {
    public String label;

    public Drawable icon;

}
