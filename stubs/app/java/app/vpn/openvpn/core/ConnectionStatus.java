package app.vpn.openvpn.core;

/**
 * Stand-in for the connection levels of the OpenVPN client core (ics-openvpn's ConnectionStatus;
 * the app's code maps it by position, so the library's order is kept).
 */
public enum ConnectionStatus {
    LEVEL_CONNECTED,
    LEVEL_VPNPAUSED,
    LEVEL_CONNECTING_SERVER_REPLIED,
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_NONETWORK,
    LEVEL_NOTCONNECTED,
    LEVEL_START,
    LEVEL_AUTH_FAILED
}
