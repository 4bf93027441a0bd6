package app.ui.callbacks;

import android.widget.TextView;

import app.res.StringIds;
import app.blacklist.ViewIds;
import app.vpn.core.api.VpnConnection.ConnectionState;

/**
 * Sets the vpnMessage text for one state; VpnStateChangeHandler posts it to the UI thread.
 */
public final class VpnStatusUpdate implements Runnable {
    public final VpnStateChangeHandler this$0;
    public final ConnectionState status;

    public VpnStatusUpdate(VpnStateChangeHandler vpnStateChangeHandler, ConnectionState connectionState) {
        this.this$0 = vpnStateChangeHandler;
        this.status = connectionState;
    }

    @Override
    public final void run() {
        int i;
        TextView textView = (TextView) this.this$0.activity.findCachedView(ViewIds.vpnMessage);
        // Relies on ConnectionState declaration order; reordering the enum changes the shown text,
        // and an ordinal above 4 throws v.g.
        int ordinal = this.status.ordinal();
        if (ordinal == 0) {
            i = StringIds.vpn_connected;
        } else if (ordinal == 1) {
            i = StringIds.vpn_connecting;
        } else if (ordinal == 2) {
            i = StringIds.vpn_connect_fail;
        } else if (ordinal == 3) {
            i = StringIds.vpn_disconnecting;
        } else if (ordinal == 4) {
            i = StringIds.vpn_not_connect;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        textView.setText(i);
    }
}
