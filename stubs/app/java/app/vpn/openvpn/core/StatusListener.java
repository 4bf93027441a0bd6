package app.vpn.openvpn.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.io.File;

/**
 * Stand-in for the OpenVPN client core's status relay (ics-openvpn's StatusListener, whose init
 * the app inlines: it binds OpenVPNStatusService with this connection). With the stand-in service
 * in the app's process there is nothing to relay.
 */
public class StatusListener {
    public File cacheDir;
    public Context context;
    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
}
