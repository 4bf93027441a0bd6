package unnamed;

import android.view.View;

import app.dialog.VpnDialog;

/**
 * kind 0 is Continue, kind 1 the close icon. Both do nothing while the dialog has no callback, and any
 * other kind throws.
 */
public final class PanelClickListener implements View.OnClickListener {
    public final int kind;
    public final VpnDialog dialog;

    public PanelClickListener(int kind, VpnDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            VpnDialog.VpnCallback vpnCallback = this.dialog.callback;
            if (vpnCallback != null) {
                vpnCallback.onCloseClicked();
                return;
            }
            return;
        }
        VpnDialog.VpnCallback vpnCallback = this.dialog.callback;
        if (vpnCallback != null) {
            vpnCallback.onContinueClicked();
        }
    }
}
