/*
 * Adapts OpenVPN status and traffic callbacks to the app's VpnConnection model. Status levels are
 * mapped to ConnectionState, kept locally and pushed to the shared VpnStatusManager, and byte
 * counts go to its byte-count listeners. Stopping binds to OpenVPNService on demand. If no binder
 * is available yet, the stop is stored as a pending action and replayed when onServiceConnected
 * delivers the interface. context must be set before create or a deferred stop can work.
 */
package app.vpn.core.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import app.vpn.core.VpnStatusManager;
import app.vpn.core.api.VpnConnection;

import app.vpn.openvpn.core.OpenVPNService;
import com.module.vpncore.VpnStatusService;

import app.vpn.openvpn.core.IOpenVpnService;
import app.vpn.openvpn.core.ConnectionStatus;
import app.vpn.openvpn.core.VpnStatus;

import java.util.List;

public class OpenVpnConnection implements VpnConnection, VpnStatus.StateListener, VpnStatus.ByteCountListener {
    /**
     * Null until the first mapped status arrives; isConnected treats null as not connected.
     */
    public ConnectionState state;

    /**
     * When null, state changes stay local and create() has no context to bind with.
     */
    public Context context;

    public boolean isConnected() {
        return state != null && (state == ConnectionState.CONNECTED || state == ConnectionState.CONNECTING);
    }

    @Override
    public void onStatusChanged(String stateName, String message, int localizedResId, ConnectionStatus level, Intent intent) {
        ConnectionState newState;
        // Maps the status by its position in the enum
        switch (level.ordinal()) {
            // Cases depend on the declaration order of ConnectionStatus, so reordering its constants
            // silently changes the mapping.
            case 0:
                newState = ConnectionState.CONNECTED;
                break;
            case 2:
            case 3:
            case 6:
                newState = ConnectionState.CONNECTING;
                break;
            case 5:
                newState = ConnectionState.NOT_CONNECTED;
                break;
            case 7:
                newState = ConnectionState.CONNECT_FAIL;
                break;
            default:
                // Ordinals 1 and 4, and any above 7, map to null and leave the state untouched.
                newState = null;
                break;
        }

        if (newState != null){
            // Comparing against the current state stops a repeated status from notifying again.
            if (state != newState){
                // A drop straight from CONNECTING to NOT_CONNECTED is reported as CONNECT_FAIL,
                // which separates a failed attempt from a normal disconnect. For example,
                // CONNECTING followed by ordinal 5 gives CONNECT_FAIL, and a second ordinal 5 then
                // moves CONNECT_FAIL on to NOT_CONNECTED.
                if (state == ConnectionState.CONNECTING && newState == ConnectionState.NOT_CONNECTED){
                    newState = ConnectionState.CONNECT_FAIL;
                }
                this.updateState(newState);
            }
        }
    }

    @Override
    public void onByteCountChanged(long inBytes, long outBytes, long diffInBytes, long diffOutBytes) {
        List<VpnConnection.ByteCountListener> byteCountListeners = VpnStatusManager.SingletonHolder.INSTANCE.byteCountListeners;
        for (VpnConnection.ByteCountListener listener : byteCountListeners) {
            // The deltas fill the per-interval slots and the running totals fill the total slots,
            // which is the reverse of the incoming argument order.
            listener.onByteCount(diffInBytes, diffOutBytes, inBytes, outBytes);
        }
    }

    /**
     * The local state always updates. The shared manager is told only when context is set;
     * otherwise the change stays local.
     */
    public final void updateState(ConnectionState state) {
        this.state = state;

        if(context == null) return;

        // The manager itself drops repeats, so listeners hear only real changes.
        VpnStatusManager.SingletonHolder.INSTANCE.setState(state);
    }

    @Override
    public void setConnectedVpn(String uuid) {

    }

    public void stop() {
        // Does nothing unless the state is CONNECTED or CONNECTING.
        if(!isConnected()) return;

        if(vpnService == null) {
            // Parks the stop and binds. onServiceConnected then reruns stop, which now finds
            // vpnService set. Only one pending action is held, so a later one replaces it.
            pendingAction = this::stop;
            create();
        } else {
            try {
                // DISCONNECTING is set before the remote call, so listeners see it before OpenVPN
                // reports anything.
                updateState(ConnectionState.DISCONNECTING);
                vpnService.stopVPN(true);
            } catch (RemoteException e) {
                // The exception is only printed, and the state stays DISCONNECTING.
                e.printStackTrace();
            }
        }
    }

    public IOpenVpnService vpnService;

    public Runnable pendingAction;

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Each connect replaces the stored binder interface.
            vpnService = IOpenVpnService.Stub.asInterface(service);
            if(pendingAction != null) {
                pendingAction.run();
                // Cleared only after the action runs, so an action that throws stays pending for
                // the next connect.
                pendingAction = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    public final void create() {
        // context must be set before this call, since it is both the intent context and the
        // binder.
        Intent intent = new Intent(context, OpenVPNService.class);
        intent.setAction("com.module.openvpn.START_SERVICE");
        // BIND_AUTO_CREATE starts the service if it is not already running.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }
}
