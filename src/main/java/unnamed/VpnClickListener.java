/*
 * Click handler for VpnHomeActivity. Kind 0 toggles the connection from the status shown on the
 * cached VpnButton, and kind 1 opens ServerListActivity for a result. Any other kind throws a
 * NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.blacklist.ViewIds;
import app.vpn.core.api.VpnConnection.ConnectionState;

import com.elbelia.master.ui.ServerListActivity;
import com.elbelia.master.ui.vpn.VpnHomeActivity;
import com.elbelia.master.view.VpnButton;

public final class VpnClickListener implements View.OnClickListener {
    public final int kind;
    public final VpnHomeActivity activity;

    public VpnClickListener(int kind, VpnHomeActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            // This check reads the view model's state, not the button's. A null state is not
            // CONNECTING, so the server list still opens.
            if (VpnHomeActivity.getViewModel(this.activity).getVpnState().getValue() != ConnectionState.CONNECTING) {
                // The activity's current vpnConnected flag goes in the connected extra, and
                // request code 1002 identifies the result when the activity gets it back.
                this.activity.startActivityForResult(new Intent(this.activity, ServerListActivity.class).putExtra("connected", this.activity.vpnConnected), 1002);
                return;
            }
            return;
        }
        // Not connected or failed connects, connected or connecting disconnects, and a tap while
        // disconnecting is ignored.
        ConnectionState status = ((VpnButton) this.activity.findCachedView(ViewIds.vpnButton)).getVpnStatus();
        if (status == ConnectionState.NOT_CONNECTED || status == ConnectionState.CONNECT_FAIL) {
            this.activity.connectVpn();
        } else {
            if (status != ConnectionState.CONNECTED && status != ConnectionState.CONNECTING) {
                return;
            }
            VpnHomeActivity.getViewModel(this.activity).disconnect();
        }
    }
}
