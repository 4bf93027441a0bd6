package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.elbelia.master.ui.VpnActivity;
import com.elbelia.master.view.VpnButton;

import app.res.Ids;
import app.vpn.core.api.VpnConnection;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mirrors the connection state onto the VPN button and into vpnConnected.
 */
public final class VpnStatusObserver<T> implements Observer<T> {
    public final VpnActivity activity;

    public VpnStatusObserver(VpnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T t) {
        VpnConnection.ConnectionState it = (VpnConnection.ConnectionState) t;
        VpnButton vpnButton = (VpnButton) activity._$_findCachedViewById(Ids.vpnButton);
        Intrinsics.checkNotNullExpressionValue(it, "it");
        vpnButton.setVpnStatus(it);
        // Only CONNECTED counts as connected; every other state sets false.
        activity.vpnConnected = it == VpnConnection.ConnectionState.CONNECTED;
    }
}
