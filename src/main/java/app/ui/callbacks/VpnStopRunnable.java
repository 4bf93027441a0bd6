/*
 * Runnable that asks the VPN home screen's view model to disconnect when run; it holds only the
 * activity.
 */
package app.ui.callbacks;

import com.elbelia.master.ui.vpn.VpnHomeActivity;

public final class VpnStopRunnable implements Runnable {
    public final VpnHomeActivity activity;

    public VpnStopRunnable(VpnHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        VpnHomeActivity.getViewModel(activity).disconnect();
    }
}
