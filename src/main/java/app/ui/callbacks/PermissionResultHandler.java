package app.ui.callbacks;

import app.dialog.ConfirmDialog;

import com.elbelia.master.ui.vpn.VpnHomeActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that shows the not-permitted dialog when it receives true; false does nothing.
 */
public final class PermissionResultHandler<T> implements Observer<Object> {
    public final VpnHomeActivity activity;

    public PermissionResultHandler(VpnHomeActivity vpnActivity) {
        this.activity = vpnActivity;
    }

    @Override
    public void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            ConfirmDialog dialog = ConfirmDialog.create(new NotPermittedDialogConfigurer(this));
            // The tag "Not Permitted" identifies this dialog in the fragment manager.
            dialog.show(this.activity.getSupportFragmentManager(), "Not Permitted");
        }
    }
}
