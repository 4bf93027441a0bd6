/*
 * Shows each VPN connection state on the home screen's VPN button and keeps the activity's
 * vpnConnected flag in step with it.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.elbelia.master.ui.vpn.VpnHomeActivity;
import com.elbelia.master.view.VpnButton;

import app.blacklist.ViewIds;
import app.vpn.core.api.VpnConnection;
import kotlin.jvm.internal.Intrinsics;

public final class VpnStatusObserver<T> implements Observer<T> {
    public final VpnHomeActivity activity;

    public VpnStatusObserver(VpnHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T t) {
        VpnConnection.ConnectionState state = (VpnConnection.ConnectionState) t;
        VpnButton vpnButton = (VpnButton) activity.findCachedView(ViewIds.vpnButton);
        Intrinsics.checkNotNullExpressionValue(state, "it");
        vpnButton.setVpnStatus(state);
        // Any state other than CONNECTED clears the flag.
        activity.vpnConnected = state == VpnConnection.ConnectionState.CONNECTED;
    }
}
