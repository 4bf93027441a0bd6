/*
 * Kotlin Function0 lambda that, when invoked, returns a drawable for its VpnButton by calling
 * VpnButton.loadDrawable with one of two resources chosen by kind.
 */
package unnamed;

import app.res.DrawableRes;

import com.elbelia.master.view.VpnButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * kind 0 loads vpn_connect_success and kind 1 loads ic_vpn_power. Any other kind throws when invoke()
 * runs.
 */
public final class VpnButtonIconProvider extends Lambda implements Function0 {
    public final int kind;
    public final VpnButton vpnButton;

    public VpnButtonIconProvider(int kind, VpnButton vpnButton) {
        super(0);
        this.kind = kind;
        this.vpnButton = vpnButton;
    }

    /**
     * Nothing is kept between calls, so each invoke asks loadDrawable again.
     */
    @Override // Function0
    public final Object invoke() {
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            return VpnButton.loadDrawable(this.vpnButton, DrawableRes.ic_vpn_power);
        }
        return VpnButton.loadDrawable(this.vpnButton, DrawableRes.vpn_connect_success);
    }
}
