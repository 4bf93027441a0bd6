package app.vpn.core;

import app.vpn.core.api.VpnConnection;

/** Dispatches a connection state change to the state listeners */
public class StatusDispatcher implements Runnable {
    /** Manager */
    public final VpnStatusManager manager;
    /** New state */
    public final VpnConnection.ConnectionState state;

    /**
     * Constructor.
     *
     * @param _manager Status manager reference
     * @param _state New state
     */
    public StatusDispatcher(final VpnStatusManager _manager, final VpnConnection.ConnectionState _state) {
        manager = _manager;
        state = _state;
    }

    /**
     * Delivers the state captured when this was posted, not the manager's current one. Each change
     * therefore reaches listeners in the order it was set.
     */
    @Override
    public void run() {
        for (VpnConnection.StateListener listener : manager.stateListeners) {
            listener.onVpnStateChanged(state);
        }
    }
}
