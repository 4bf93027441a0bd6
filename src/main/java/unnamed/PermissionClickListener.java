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

/**
 * kind 0 handles storage permissions, 1 usage access and 2 the overlay permission. Any other kind
 * throws on click.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;

    public PermissionClickListener(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw null;
                }
                AuthorityActivity authorityActivity = (AuthorityActivity) this.activity;
                // The overlay settings screen is opened only on API 23 and later, but the click is
                // still logged below.
                if (Build.VERSION.SDK_INT >= 23) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(Uri.parse("package:" + authorityActivity.getPackageName()));
                    try {
                        // Request code 101 keeps this result apart from usage access (100). Any
                        // failure to start is ignored.
                        authorityActivity.startActivityForResult(intent, 101);
                    } catch (Exception ignored) {
                    }
                }
                EventLogger.Companion.getInstance().logAuthorityClick("alert");
                return;
            }
            AuthorityActivity authorityActivity2 = (AuthorityActivity) this.activity;
            Intent intent2 = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            try {
                // Only a missing settings activity is caught. Any other exception propagates and
                // skips the log call.
                authorityActivity2.startActivityForResult(intent2, 100);
            } catch (ActivityNotFoundException ignored) {
                Timber.e("Start usage access settings activity fail!");
            }
            EventLogger.Companion.getInstance().logAuthorityClick("appview");
            return;
        }
        AuthorityActivity authorityActivity3 = (AuthorityActivity) this.activity;
        String[] permissions = StoragePermissions.STORAGE_PERMISSIONS;
        // When z.a.a.a returns true, the disabled notice is shown instead of requesting the
        // permissions with code 0.
        if (PermissionUtils.hasSelfPermissions(authorityActivity3, Arrays.copyOf(permissions, permissions.length))) {
            authorityActivity3.showStorageDisabled();
        } else {
            ActivityCompat.requestPermissions(authorityActivity3, StoragePermissions.STORAGE_PERMISSIONS, 0);
        }
        EventLogger.Companion.getInstance().logAuthorityClick("save");
    }
}
