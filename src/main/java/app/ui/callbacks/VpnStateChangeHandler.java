package app.ui.callbacks;

import app.device.SettingStore;
import app.vpn.core.api.VpnConnection.ConnectionState;

import com.elbelia.master.ui.vpn.VpnHomeActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Reacts to VPN transitions from oldState to newStatus and always posts the new status text.
 */
public final class VpnStateChangeHandler extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final VpnHomeActivity activity;

    public VpnStateChangeHandler(VpnHomeActivity vpnActivity) {
        super(2);
        this.activity = vpnActivity;
    }

    @Override
    public Unit invoke(Object obj, Object obj2) {
        ConnectionState connectionState = (ConnectionState) obj;
        ConnectionState connectionState2 = (ConnectionState) obj2;
        ConnectionState connectionState3 = ConnectionState.CONNECTED;
        Intrinsics.checkNotNullParameter(connectionState, "oldState");
        Intrinsics.checkNotNullParameter(connectionState2, "newStatus");
        // A completed connect resets adShown and reports 1 used minute before showing the result.
        if (connectionState == ConnectionState.CONNECTING) {
            if (connectionState2 == connectionState3) {
                VpnHomeActivity vpnActivity = this.activity;
                vpnActivity.adShown = false;
                vpnActivity.resultCode = 1;
                VpnHomeActivity.showResult(vpnActivity);
            }
        }
        if (connectionState == connectionState3 && connectionState2 == ConnectionState.DISCONNECTING) {
            long currentTimeMillis = System.currentTimeMillis();
            SettingStore instance = SettingStore.getInstance(this.activity);
            Intrinsics.checkNotNullExpressionValue(instance, "SharedPreferencesUtil.getInstance(this)");
            Long l = instance.preferences.getLong("vpn_finished_key", 0L);
            Intrinsics.checkNotNullExpressionValue(l, "SharedPreferencesUtil.ge…nce(this).vpnFinishedInfo");
            long longValue = l.longValue();
            VpnHomeActivity vpnActivity2 = this.activity;
            // Whole minutes since the stored "vpn_finished_key" time; 150000 ms elapsed gives 2.
            vpnActivity2.resultCode = (int) ((currentTimeMillis - longValue) / 60 / 1000);
            // The result is shown on disconnect only while adShown is false.
            if (!vpnActivity2.adShown) {
                VpnHomeActivity.showResult(vpnActivity2);
            }
        }
        // runOnUiThread keeps the view update on the main thread whatever thread reports the
        // change.
        this.activity.runOnUiThread(new VpnStatusUpdate(this, connectionState2));
        return Unit.INSTANCE;
    }
}
