package unnamed;

import android.view.View;

import app.dialog.VpnDialog;

/**
 * kind 0 closes and kind 1 continues. Both do nothing while the dialog has no callback, and any
 * other kind throws.
 */
public final class PanelClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public PanelClickListener(int i, Object obj) {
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
            VpnDialog.VpnCallback vpnCallback = ((VpnDialog) this.owner).callback;
            if (vpnCallback != null) {
                vpnCallback.onContinue();
                return;
            }
            return;
        }
        VpnDialog.VpnCallback vpnCallback2 = ((VpnDialog) this.owner).callback;
        if (vpnCallback2 != null) {
            vpnCallback2.onClose();
        }
    }
}
