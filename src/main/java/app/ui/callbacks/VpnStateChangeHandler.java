package app.ui.callbacks;

import app.device.SettingStore;
import app.vpn.core.api.VpnConnection.ConnectionState;

import com.elbelia.master.ui.vpn.VpnHomeActivity;

import kotlin.Unit;

import v.o;
import v.w.b.p_2;
import v.w.c.j;
import v.w.c.k;

/**
 * Reacts to VPN transitions from oldState to newStatus and always posts the new status text.
 */
public final class VpnStateChangeHandler extends k implements p_2<Object, Object, Unit> {
    public final VpnHomeActivity activity;

    public VpnStateChangeHandler(VpnHomeActivity vpnActivity) {
        super(2);
        this.activity = vpnActivity;
    }

    @Override
    public Unit h(Object obj, Object obj2) {
        ConnectionState connectionState = (ConnectionState) obj;
        ConnectionState connectionState2 = (ConnectionState) obj2;
        ConnectionState connectionState3 = ConnectionState.CONNECTED;
        j.e(connectionState, "oldState");
        j.e(connectionState2, "newStatus");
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
            j.d(instance, "SharedPreferencesUtil.getInstance(this)");
            Long l = instance.prefs.getLong("vpn_finished_key", 0L);
            j.d(l, "SharedPreferencesUtil.ge…nce(this).vpnFinishedInfo");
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
        return o.a;
    }
}
