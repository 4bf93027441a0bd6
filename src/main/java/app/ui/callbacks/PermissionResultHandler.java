/*
 * Lifecycle observer for VpnHomeActivity that shows the not-permitted ConfirmDialog, tagged Not
 * Permitted, whenever it receives true.
 */
package app.ui.callbacks;

import app.dialog.ConfirmDialog;

import com.elbelia.master.ui.vpn.VpnHomeActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultHandler<T> implements Observer<Object> {
    public final VpnHomeActivity activity;

    public PermissionResultHandler(VpnHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        Boolean notPermitted = (Boolean) obj;
        // A null value fails this check with an exception, so the observed source must emit
        // non-null Booleans; false does nothing.
        Intrinsics.checkNotNullExpressionValue(notPermitted, "it");
        if (notPermitted.booleanValue()) {
            ConfirmDialog dialog = ConfirmDialog.create(new NotPermittedDialogConfigurer(this));
            dialog.show(this.activity.getSupportFragmentManager(), "Not Permitted");
        }
    }
}
