package unnamed;

import android.content.Intent;
import android.view.View;

import app.main.common.res.IdRes;
import app.vpn.core.api.VpnConnection.ConnectionState;

import com.elbelia.master.ui.ServerListActivity;
import com.elbelia.master.ui.VpnActivity;
import com.elbelia.master.view.VpnButton;

/**
 * kind 0 is the VPN button and kind 1 opens the server list. Any other kind throws.
 */
public final class VpnClickListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;

    public VpnClickListener(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // The server list is not opened while a connection is in progress. Request code 1002
            // identifies its result.
            if (((ConnectionState) VpnActivity.getViewModel((VpnActivity) this.activity).connectionState.d()) != ConnectionState.CONNECTING) {
                ((VpnActivity) this.activity).startActivityForResult(new Intent((VpnActivity) this.activity, (Class<?>) ServerListActivity.class).putExtra("connected", ((VpnActivity) this.activity).connected), 1002);
                return;
            }
            return;
        }
        // This branches on enum ordinals, so reordering the status enum changes the behaviour. 0
        // and 1 connect, 2 and 4 disconnect, and anything else is ignored.
        int iOrdinal = ((VpnButton) ((VpnActivity) this.activity).findCachedView(IdRes.vpnButton)).getVpnStatus().ordinal();
        if (iOrdinal == 0 || iOrdinal == 1) {
            ((VpnActivity) this.activity).getController().connect();
        } else {
            if (iOrdinal != 2 && iOrdinal != 4) {
                return;
            }
            ((VpnActivity) this.activity).getController().disconnect();
        }
    }
}
