/*
 * Sets VpnHomeActivity's vpnMessage TextView to a status string chosen by the ordinal of the
 * ConnectionState captured at construction.
 */
package app.ui.callbacks;

import android.widget.TextView;

import app.res.StringIds;
import app.blacklist.ViewIds;
import app.vpn.core.api.VpnConnection.ConnectionState;

public final class VpnStatusUpdate implements Runnable {
    public final VpnStateChangeHandler handler;
    /**
     * Captured when the handler fires, so a later state change does not alter what this update
     * shows.
     */
    public final ConnectionState status;

    public VpnStatusUpdate(VpnStateChangeHandler handler, ConnectionState status) {
        this.handler = handler;
        this.status = status;
    }

    @Override
    public final void run() {
        int textRes;
        TextView textView = (TextView) this.handler.activity.findCachedView(ViewIds.vpnMessage);
        // Relies on ConnectionState declaration order; reordering the enum changes the shown text,
        // and an ordinal above 4 throws NoWhenBranchMatchedException.
        int ordinal = this.status.ordinal();
        if (ordinal == 0) {
            textRes = StringIds.vpn_connected;
        } else if (ordinal == 1) {
            textRes = StringIds.vpn_connecting;
        } else if (ordinal == 2) {
            textRes = StringIds.vpn_connect_fail;
        } else if (ordinal == 3) {
            textRes = StringIds.vpn_disconnecting;
        } else if (ordinal == 4) {
            textRes = StringIds.vpn_not_connect;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // setText with an int loads the string resource, e.g. ordinal 1 shows vpn_connecting.
        textView.setText(textRes);
    }
}
