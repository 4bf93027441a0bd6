/*
 * Reacts to the two choices of the permission dialog shown by the boost screen. Refusing starts
 * boosting right away without the permission. Agreeing tries to open the system usage access
 * settings, and if no activity handles that intent, it only logs the failure. Both paths dismiss
 * the dialog afterwards.
 */
package app.boost.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

import com.example.module_boost.ui.BoostActivity;

import app.dialog.PermissionDialog;

import timber.log.Timber;

public final class PermissionCallback implements PermissionDialog.PermissionCallback {
    public final BoostActivity activity;

    @Override
    public void onRefuseClicked() {
        activity.startBoosting();
        activity.permissionsDialog.dismiss();
    }

    @Override
    public void onAgreeClicked() {
        // Agreeing opens the usage access settings; request code 103 marks the result for the
        // activity.
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        try {
            activity.startActivityForResult(intent, 103);
        } catch (ActivityNotFoundException e) {
            Timber.e("Start usage access settings activity fail!");
        }
        activity.permissionsDialog.dismiss();
    }

    public PermissionCallback(BoostActivity activity) {
        this.activity = activity;
    }
}
