package app.ui.callbacks;

import com.elbelia.master.ui.VpnActivity;

/**
 * When run, stops the VPN through the activity's controller.
 */
public final class VpnStopRunnable implements Runnable {
    public final VpnActivity activity;

    public VpnStopRunnable(VpnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        VpnActivity.getVpnController(activity).stopVpn();
    }
}
