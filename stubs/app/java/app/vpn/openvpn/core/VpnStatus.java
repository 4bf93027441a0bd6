package app.vpn.openvpn.core;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the status hub of the OpenVPN client core (ics-openvpn's VpnStatus; the listener
 * methods carry the names the app's code gives them): the state and byte-count listeners, and the
 * state updates that OpenVPNService reports. A new state listener is told the last state at once,
 * as the library does.
 */
public class VpnStatus {
    private static final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final List<ByteCountListener> byteCountListeners = new CopyOnWriteArrayList<>();

    private static String lastState = "NOPROCESS";
    private static String lastMessage = "No process running.";
    private static ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;

    public interface StateListener {
        void onStatusChanged(String state, String message, int localizedResId, ConnectionStatus level, Intent intent);

        void setConnectedVpn(String uuid);
    }

    public interface ByteCountListener {
        void onByteCountChanged(long in, long out, long diffIn, long diffOut);
    }

    public static synchronized void addStateListener(StateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
            listener.onStatusChanged(lastState, lastMessage, 0, lastLevel, null);
        }
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static void addByteCountListener(ByteCountListener listener) {
        if (!byteCountListeners.contains(listener)) {
            byteCountListeners.add(listener);
        }
    }

    public static void removeByteCountListener(ByteCountListener listener) {
        byteCountListeners.remove(listener);
    }

    public static synchronized void updateStateString(String state, String message, ConnectionStatus level) {
        lastState = state;
        lastMessage = message;
        lastLevel = level;
        for (StateListener listener : stateListeners) {
            listener.onStatusChanged(state, message, 0, level, null);
        }
    }
}
