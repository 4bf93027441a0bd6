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
     * @param manager Status manager reference
     * @param state New state
     */
    public StatusDispatcher(final VpnStatusManager manager, final VpnConnection.ConnectionState state) {
        this.manager = manager;
        this.state = state;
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
