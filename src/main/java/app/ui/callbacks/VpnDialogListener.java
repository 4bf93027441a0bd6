/*
 * Callback pair for the VPN prompt shown from the main activity; each button ends by closing the
 * dialog.
 */
package app.ui.callbacks;

import app.dialog.VpnDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elbelia.master.ui.MainActivity;

/**
 * Close only dismisses; Continue routes to the VPN screen with show_vp_dialog set, then
 * dismisses.
 */
public final class VpnDialogListener implements VpnDialog.VpnCallback {
    public final VpnDialog dialog;
    public final MainActivity activity;

    public VpnDialogListener(VpnDialog dialog, MainActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onCloseClicked() {
        dialog.dismiss();
    }

    @Override
    public void onContinueClicked() {
        // ARouter builds the /vpn/main route with a boolean extra and uses the main activity as
        // the navigation context.
        ARouter.getInstance().build("/vpn/main").withBoolean("show_vp_dialog", true).navigation(activity);
        dialog.dismiss();
    }
}
