package app.blacklist.res;

/**
 * The VPN button's colours, read as {@code R.vpn_button_out} / {@code R.vpn_button_center}.
 */
public final class R {
    public static final int vpn_button_out = com.elbelia.master.R.color.vpn_button_out;
    public static final int vpn_button_center = com.elbelia.master.R.color.vpn_button_center;

    private R() {
    }
}
