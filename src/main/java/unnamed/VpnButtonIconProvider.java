package unnamed;

import app.res.DrawableRes;

import com.elbelia.master.view.VpnButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * kind 0 loads vpn_connect_success and kind 1 loads ic_vpn_power. Any other kind throws when b()
 * runs.
 */
public final class VpnButtonIconProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object vpnButton;

    public VpnButtonIconProvider(int i, Object obj) {
        super(0);
        this.kind = i;
        this.vpnButton = obj;
    }

    @Override // Function0
    public final Object invoke() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            return VpnButton.loadDrawable((VpnButton) this.vpnButton, DrawableRes.ic_vpn_power);
        }
        return VpnButton.loadDrawable((VpnButton) this.vpnButton, DrawableRes.vpn_connect_success);
    }
}
