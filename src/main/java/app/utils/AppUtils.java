/*
 * Turns package names into labels and icons, and lists the installed packages that lack the system
 * flag; the names in that list are what the two lookups then resolve.
 */
package app.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import app.cache.scan.PackageScanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-manager lookups for the boost screen's app list.
 */
public final class AppUtils {

    public static boolean isSystemApp(ApplicationInfo info) {
        // Tests only the FLAG_SYSTEM bit, so the other flag bits don't change the result.
        return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    public static String getAppLabel(Context context, String packageName)
            throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        // Throws NameNotFoundException when the package isn't installed, so callers must handle
        // apps removed since the list was made.
        return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
    }

    public static Drawable getAppIcon(Context context, String packageName)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationIcon(packageName);
    }

    public static List<String> getNonSystemPackageNames(Context context) {
        List<String> names = new ArrayList<>();
        for (ApplicationInfo info : PackageScanner.getInstalledApplications(context)) {
            if (!isSystemApp(info)) names.add(info.packageName);
        }
        return names;
    }
}
