/*
 * Defines the connection state values and two listener callbacks. One reports state changes, the
 * other reports per-interval and cumulative byte counts.
 */
package app.vpn.core.api;

public interface VpnConnection {

    public enum ConnectionState {
        CONNECTED,
        CONNECTING,
        CONNECT_FAIL,
        DISCONNECTING,
        NOT_CONNECTED
    }

    public interface StateListener {
        void onVpnStateChanged(ConnectionState state);
    }

    public interface ByteCountListener {
        void onByteCount(long inBps, long outBps, long totalIn, long totalOut);
    }
}
