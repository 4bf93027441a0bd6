/*
 * Answers whether the VPN is up by reading the state held by the shared VpnStatusManager.
 */
package app.vpn.core.api;

import app.vpn.core.VpnStatusManager;

public final class VpnStates {
    /** VPN通道是否ok */
    public static boolean isConnected(ActiveCheck activeCheck) {
        VpnConnection.ConnectionState state = VpnStatusManager.SingletonHolder.INSTANCE.state;
        // CONNECTING also counts, so the result is true while a connection is still being set up.
        return state == VpnConnection.ConnectionState.CONNECTED || state == VpnConnection.ConnectionState.CONNECTING;
    }
}
