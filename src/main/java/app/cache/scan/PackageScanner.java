/*
 * Lists ApplicationInfo for installed packages through the PackageManager, including packages
 * flagged as uninstalled but retained. It falls back to apps with a launcher activity only when
 * the package list comes back empty. Each package name is resolved again with getApplicationInfo.
 * Any failure, checked or not, leaves through the catch-all as an undeclared rethrow.
 */
package app.cache.scan;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PackageScanner {

    public static final List<ApplicationInfo> getInstalledApplications(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            PackageManager packageManager = context.getPackageManager();
            int flags = PackageManager.GET_UNINSTALLED_PACKAGES;
            List<PackageInfo> installedPackages = packageManager.getInstalledPackages(flags);
            Intrinsics.checkNotNullExpressionValue(installedPackages, "getInstalledPackages(Pac\u2026GET_UNINSTALLED_PACKAGES)");
            if (!installedPackages.isEmpty()) {
                // The list is sized to the source list, so 42 packages give a capacity of 42; the
                // default of 10 applies only to iterables that are not Collections.
                List<ApplicationInfo> applications = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(installedPackages, 10));
                for (PackageInfo packageInfo : installedPackages) {
                    // Throws NameNotFoundException if a package disappeared after listing, and
                    // that aborts the whole result rather than skipping the entry.
                    applications.add(packageManager.getApplicationInfo(packageInfo.packageName, flags));
                }
                return applications;
            }
            // Fall back to the apps that have a launcher entry.
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> launcherActivities = packageManager.queryIntentActivities(intent, 0);
            Intrinsics.checkNotNullExpressionValue(launcherActivities, "queryIntentActivities(intent, 0)");
            List<ApplicationInfo> launcherApps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(launcherActivities, 10));
            for (ResolveInfo resolveInfo : launcherActivities) {
                // A package with several launcher activities is looked up and added once per
                // activity, so it can appear more than once in the result.
                launcherApps.add(packageManager.getApplicationInfo(resolveInfo.activityInfo.packageName, flags));
            }
            return launcherApps;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions such as NameNotFoundException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
