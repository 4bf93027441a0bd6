package app.vpn.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Stand-in for the OpenVPN client core's status service (ics-openvpn's OpenVPNStatusService). The
 * library relays VpnStatus from its service process to the app's process through it; the stand-in
 * runs in the app's process, where VpnStatus is shared, so it only accepts the binding.
 */
public class OpenVPNStatusService extends Service {
    private final Binder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
