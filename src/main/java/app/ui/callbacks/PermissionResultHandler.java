package app.ui.callbacks;

import app.dialog.ConfirmDialog;

import com.elbelia.master.ui.VpnActivity;

import r.q.v_2;

import v.w.c.j;

/**
 * Observer that shows the not-permitted dialog when it receives true; false does nothing.
 */
public final class PermissionResultHandler<T> implements v_2 {
    public final VpnActivity activity;

    public PermissionResultHandler(VpnActivity vpnActivity) {
        this.activity = vpnActivity;
    }

    @Override
    public void a(Object obj) {
        Boolean bool = (Boolean) obj;
        j.d(bool, "it");
        if (bool.booleanValue()) {
            r.n.d.c dialog = ConfirmDialog.create(new NotPermittedDialogConfigurer(this));
            r.n.d.r_2 fragmentManager = this.activity.t();
            dialog.k0 = false;
            dialog.l0 = true;
            r.n.d.a0_2 transaction = new r.n.d.a(fragmentManager);
            // The tag "Not Permitted" identifies this dialog in the fragment manager.
            transaction.g(0, dialog, "Not Permitted", 1);
            transaction.e();
        }
    }
}
