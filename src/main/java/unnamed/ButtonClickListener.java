package unnamed;

import android.view.View;

import app.dialog.PermissionDialog;

/**
 * kind 0 is the refuse button, kind 1 the agree button; each reports to the dialog's callback.
 * With no callback set the click does nothing, and any other kind throws.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final PermissionDialog dialog;

    public ButtonClickListener(int kind, PermissionDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            PermissionDialog.PermissionCallback permissionCallback = this.dialog.callback;
            if (permissionCallback != null) {
                permissionCallback.onAgreeClicked();
                return;
            }
            return;
        }
        PermissionDialog.PermissionCallback permissionCallback = this.dialog.callback;
        if (permissionCallback != null) {
            permissionCallback.onRefuseClicked();
        }
    }
}
