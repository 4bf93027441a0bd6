package app.ui.callbacks;

import app.analytics.EventLogger;

import com.elbelia.master.ui.LauncherActivity;

import java.util.Arrays;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

import kotlin.jvm.internal.Intrinsics;

public final class StoragePermissionChecker {
    public static final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * When both storage permissions pass the check, moves on to the VPN permission request and
     * logs power=true; otherwise hands both to r.i.d.a.l with 1.
     */
    public static final void ensureStoragePermission(LauncherActivity launcherActivity) {
        Intrinsics.checkNotNullParameter(launcherActivity, "$this$havePermissionWithPermissionCheck");
        String[] strArr = storagePermissions;
        // Read and write must pass together; the array is copied before the check.
        if (PermissionUtils.hasSelfPermissions(launcherActivity, Arrays.copyOf(strArr, strArr.length))) {
            launcherActivity.requestVpnPermission();
            EventLogger.Companion.getInstance().logEvent("authority_get_save", PowerOnBundleSetter.INSTANCE);
            return;
        }
        ActivityCompat.requestPermissions(launcherActivity, storagePermissions, 1);
    }
}
