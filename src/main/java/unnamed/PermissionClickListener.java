/*
 * Handles taps on three permission rows of AuthorityActivity and logs each tap through
 * EventLogger. Kind 0 checks or requests the storage permissions, kind 1 opens the usage-access
 * settings and kind 2 opens the overlay-permission settings for this package. The settings screens
 * start with request codes 100 and 101 and the runtime request uses code 0, so results coming back
 * to the activity can be told apart by code. Any other kind throws a NullPointerException.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.analytics.EventLogger;
import app.setting.dialog.StoragePermissions;

import com.elbelia.master.ui.setting.AuthorityActivity;

import java.util.Arrays;

import permissions.dispatcher.PermissionUtils;

import timber.log.Timber;

public final class PermissionClickListener implements View.OnClickListener {
    public final int kind;
    public final AuthorityActivity activity;

    public PermissionClickListener(int kind, AuthorityActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    throw null;
                }
                // The overlay settings action exists only from API 23 on, so older devices skip
                // straight to the log below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    // The package: URI points the settings screen at this app's own entry rather
                    // than at the list of all apps.
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    try {
                        activity.startActivityForResult(intent, 101);
                    } catch (Exception ignored) {
                    }
                }
                // The tap is logged whether or not the settings screen opened.
                EventLogger.Companion.getInstance().logAuthorityClick("alert");
                return;
            }
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            try {
                activity.startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException ignored) {
                // A device without a usage-access screen only gets a log line, and the click is
                // still recorded below.
                Timber.e("Start usage access settings activity fail!");
            }
            EventLogger.Companion.getInstance().logAuthorityClick("appview");
            return;
        }
        String[] permissions = StoragePermissions.STORAGE_PERMISSIONS;
        // When PermissionUtils.hasSelfPermissions is true, the row is shown as granted instead of
        // requesting the permissions with code 0.
        if (PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(permissions, permissions.length))) {
            activity.showStorageGranted();
        } else {
            ActivityCompat.requestPermissions(activity, StoragePermissions.STORAGE_PERMISSIONS, 0);
        }
        EventLogger.Companion.getInstance().logAuthorityClick("save");
    }
}
