package app.blacklist.res;

/**
 * The VPN button's colours, read as {@code VpnButtonColors.vpn_button_out} / {@code vpn_button_center}.
 */
public final class VpnButtonColors {
    public static final int vpn_button_out = com.elbelia.master.R.color.vpn_button_out;
    public static final int vpn_button_center = com.elbelia.master.R.color.vpn_button_center;

    private VpnButtonColors() {
    }
}
