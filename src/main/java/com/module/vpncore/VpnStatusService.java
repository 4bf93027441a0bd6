/*
 * Long-running service that owns the current VPN connection and exposes it through a binder. On
 * creation it replaces any connection that is not connected with a new default one, registers it
 * for state and byte-count updates, and calls create; onDestroy undoes that wiring. On Android O
 * and later it moves itself to the foreground in both onCreate and onStartCommand, using the
 * notification from the provider routed at /vpnimp/get.
 */
package com.module.vpncore;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import app.vpn.core.VpnFactories;
import app.vpn.core.api.VpnConnection;
import app.vpn.core.service.OpenVpnConnection;
import app.vpn.openvpn.core.VpnStatus;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.launcher.ARouter;

public class VpnStatusService extends Service {
    public VpnStatusService.VpnBinder binder;
    public VpnConnection vpnConnection;

    public VpnStatusService() {
        this.binder = new VpnStatusService.VpnBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        NotificationManagerCompat.from(this);

        // A new service instance starts with vpnConnection null, so this branch builds the
        // connection when the service is first created.
        if (vpnConnection == null || !((OpenVpnConnection) vpnConnection).isConnected()) {
            if (vpnConnection != null) {
                OpenVpnConnection oldConnection = (OpenVpnConnection)vpnConnection;
                try {
                    oldConnection.context.unbindService(oldConnection.serviceConnection);
                } catch (IllegalArgumentException exception) {
                    // the connection was not bound
                }
                // Clearing the context and removing both listeners detaches the old connection, so
                // updates reach only its replacement.
                oldConnection.context = null;
                VpnStatus.removeStateListener(oldConnection);
                VpnStatus.removeByteCountListener(oldConnection);
            }

            vpnConnection = VpnFactories.createDefaultConnection();

            OpenVpnConnection connection = (OpenVpnConnection)vpnConnection;
            // The context and both listeners are set before create is called.
            connection.context = this;
            VpnStatus.addStateListener(connection);
            VpnStatus.addByteCountListener(connection);
            connection.create();
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VpnInterface vpnInterface = (VpnInterface) ARouter.getInstance().build("/vpnimp/get").navigation();
            // Done here as well as in onCreate, so a service that is only bound still runs in the
            // foreground.
            startForeground(vpnInterface.getId(), vpnInterface.createNotification());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            VpnInterface vpnInterface = (VpnInterface) ARouter.getInstance().build("/vpnimp/get").navigation();
            startForeground(vpnInterface.getId(), vpnInterface.createNotification());
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vpnConnection != null) {
            OpenVpnConnection connection = (OpenVpnConnection)vpnConnection;
            try {
                // Repeats the detach steps that onCreate applies to a replaced connection.
                connection.context.unbindService(connection.serviceConnection);
            } catch (IllegalArgumentException exception) {
                // the connection was not bound
            }
            connection.context = null;
            VpnStatus.removeStateListener(connection);
            VpnStatus.removeByteCountListener(connection);
        }
    }

    public static Intent createIntent(Context context)
    {
        return new Intent(context, VpnStatusService.class);
    }

    /** Gives bound clients access to the current VPN connection. */
    public class VpnBinder extends Binder {
        public VpnConnection getConnection()
        {
            // Reads the outer field on every call, so a client sees a connection that replaced an
            // earlier one.
            return vpnConnection;
        }
    }
}
