package app.vpn.openvpn.core;

import android.content.Intent;
import android.net.VpnService;
import android.os.IBinder;
import android.text.TextUtils;

/**
 * Stand-in for the OpenVPN client core's VPN service (ics-openvpn's OpenVPNService). A VPN tunnel
 * is a device, so none is built here: the service takes the profile named by the start intent and
 * reports the states the library reports through VpnStatus: starting, then connected, or not
 * connected when the profile names no server; not connected again once stopped. A start with the
 * bind action (START_SERVICE) starts no VPN.
 */
public class OpenVPNService extends VpnService {
    public static final String START_SERVICE = "com.module.openvpn.START_SERVICE";

    private final IOpenVpnService.Stub binder = new IOpenVpnService.Stub() {
        @Override
        public boolean stopVPN(boolean replaceConnection) {
            VpnStatus.updateStateString("NOPROCESS", "No process running.", ConnectionStatus.LEVEL_NOTCONNECTED);
            stopSelf();
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && START_SERVICE.equals(intent.getAction())) {
            return binder;
        }
        return super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && START_SERVICE.equals(intent.getAction())) {
            return START_NOT_STICKY; // the bind action starts no VPN
        }
        OpenVpnProfile profile = intent == null ? null
                : ProfileManager.get(this, intent.getStringExtra(getPackageName() + ".profileUUID"));
        VpnStatus.updateStateString("VPN_GENERATE_CONFIG", "", ConnectionStatus.LEVEL_START);
        if (profile == null || !namesServer(profile)) {
            VpnStatus.updateStateString("NOPROCESS", "No process running.", ConnectionStatus.LEVEL_NOTCONNECTED);
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        VpnStatus.updateStateString("CONNECTED", "", ConnectionStatus.LEVEL_CONNECTED);
        return START_STICKY;
    }

    private static boolean namesServer(OpenVpnProfile profile) {
        for (Connection connection : profile.connections) {
            if (connection != null && !TextUtils.isEmpty(connection.serverName)) {
                return true;
            }
        }
        return false;
    }
}
