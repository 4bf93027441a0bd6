/*
 * Holds the current VPN connection state in one shared instance, together with the registered
 * state and byte-count listeners. Each state change is sent to the state listeners on the main
 * thread through StatusDispatcher.
 */
package app.vpn.core;

import android.os.Handler;
import android.os.Looper;

import app.vpn.core.api.VpnConnection;

import java.util.LinkedList;
import java.util.List;

public class VpnStatusManager {
    // Main thread handler
    public Handler mainHandler;

    // Listener registries
    public final List<VpnConnection.StateListener> stateListeners;
    public final List<VpnConnection.ByteCountListener> byteCountListeners;

    // Current connection state
    public VpnConnection.ConnectionState state;

    public VpnStatusManager() {
        state = VpnConnection.ConnectionState.NOT_CONNECTED;
        // The handler is bound to the main looper, so listeners run on the UI thread whichever
        // thread calls setState.
        mainHandler = new Handler(Looper.getMainLooper());
        stateListeners = new LinkedList<>();
        byteCountListeners = new LinkedList<>();
    }

    public static class SingletonHolder {
        /**
         * Built when SingletonHolder is first accessed, and then shared by every caller.
         */
        public static final VpnStatusManager INSTANCE = new VpnStatusManager();
    }

    public void setState(VpnConnection.ConnectionState state) {
        // A repeat of the current state posts nothing. Because state starts at NOT_CONNECTED, a
        // first setState(NOT_CONNECTED) is ignored.
        if (this.state != state){
            this.state = state;
            // The dispatcher carries this value, so listeners receive it even if state changes
            // again before the post runs.
            mainHandler.post(new StatusDispatcher(this, state));
        }
    }
}
