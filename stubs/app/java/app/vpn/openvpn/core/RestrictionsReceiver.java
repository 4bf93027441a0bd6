package app.vpn.openvpn.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the OpenVPN client core's receiver of the application-restrictions broadcast
 * (ics-openvpn's anonymous receiver in AppRestrictions): applies the restrictions again.
 */
public class RestrictionsReceiver extends BroadcastReceiver {
    private final AppRestrictions restrictions;

    public RestrictionsReceiver(AppRestrictions restrictions) {
        this.restrictions = restrictions;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        restrictions.applyRestrictions(context);
    }
}
