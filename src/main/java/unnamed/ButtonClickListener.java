package unnamed;

import android.view.View;

import app.dialog.PermissionDialog;

/**
 * kind 0 reports agree and kind 1 reports refuse to the dialog's callback. With no callback set
 * the click does nothing, and any other kind throws.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ButtonClickListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            PermissionDialog.PermissionCallback permissionCallback = ((PermissionDialog) this.owner).callback;
            if (permissionCallback != null) {
                permissionCallback.onRefuse();
                return;
            }
            return;
        }
        PermissionDialog.PermissionCallback permissionCallback2 = ((PermissionDialog) this.owner).callback;
        if (permissionCallback2 != null) {
            permissionCallback2.onAgree();
        }
    }
}
