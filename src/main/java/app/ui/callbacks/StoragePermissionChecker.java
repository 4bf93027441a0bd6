package app.ui.callbacks;

import android.Manifest;

import app.analytics.EventLogger;

import com.elbelia.master.ui.LauncherActivity;

import java.util.Arrays;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

import kotlin.jvm.internal.Intrinsics;

public final class StoragePermissionChecker {
    public static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * When both storage permissions pass the check, moves on to the VPN permission request and
     * logs power=true; otherwise requests both with ActivityCompat.requestPermissions, request
     * code 1.
     */
    public static final void ensureStoragePermission(LauncherActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "$this$havePermissionWithPermissionCheck");
        // Read and write must pass together; the array is copied before the check.
        if (PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(storagePermissions, storagePermissions.length))) {
            activity.requestVpnPermission();
            EventLogger.Companion.getInstance().logEvent("authority_get_save", PowerOnBundleSetter.INSTANCE);
            return;
        }
        ActivityCompat.requestPermissions(activity, storagePermissions, 1);
    }
}
