/*
 * Reacts to VPN connection state transitions for VpnHomeActivity by setting its adShown and
 * resultCode fields and calling showResult. A CONNECTING to CONNECTED transition records result
 * code 1. A CONNECTED to DISCONNECTING transition stores the minutes elapsed since the time saved
 * under vpn_finished_key. Every call, whatever the pair of states, ends by sending a
 * VpnStatusUpdate for the new state to the UI thread.
 */
package app.ui.callbacks;

import app.device.SettingStore;
import app.vpn.core.api.VpnConnection.ConnectionState;

import com.elbelia.master.ui.vpn.VpnHomeActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VpnStateChangeHandler extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final VpnHomeActivity activity;

    public VpnStateChangeHandler(VpnHomeActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object obj, Object obj2) {
        ConnectionState oldState = (ConnectionState) obj;
        ConnectionState newState = (ConnectionState) obj2;
        Intrinsics.checkNotNullParameter(oldState, "oldState");
        Intrinsics.checkNotNullParameter(newState, "newStatus");
        if (oldState == ConnectionState.CONNECTING) {
            if (newState == ConnectionState.CONNECTED) {
                activity.adShown = false;
                activity.resultCode = 1;
                VpnHomeActivity.showResult(activity);
            }
        }
        if (oldState == ConnectionState.CONNECTED && newState == ConnectionState.DISCONNECTING) {
            long now = System.currentTimeMillis();
            SettingStore settingStore = SettingStore.getInstance(this.activity);
            Intrinsics.checkNotNullExpressionValue(settingStore, "SharedPreferencesUtil.getInstance(this)");
            Long connectedAt = settingStore.preferences.getLong("vpn_finished_key", 0L);
            Intrinsics.checkNotNullExpressionValue(connectedAt, "SharedPreferencesUtil.ge…nce(this).vpnFinishedInfo");
            // Whole minutes, truncated: now 1000000 ms and a stored 850000 ms give 150000 / 60 /
            // 1000 = 2.
            activity.resultCode = (int) ((now - connectedAt) / 60 / 1000);
            // Skipped while adShown is true; the connect branch above resets it to false.
            if (!activity.adShown) {
                VpnHomeActivity.showResult(activity);
            }
        }
        // runOnUiThread runs the update at once when already on the UI thread and otherwise queues
        // it there.
        this.activity.runOnUiThread(new VpnStatusUpdate(this, newState));
        return Unit.INSTANCE;
    }
}
