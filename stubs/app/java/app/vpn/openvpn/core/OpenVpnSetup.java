package app.vpn.openvpn.core;

/**
 * Stand-in for the OpenVPN client core's start-up step (ics-openvpn's PRNGFixes.apply, the fix of
 * the random number generator on Android 4.1 to 4.3). Those versions are below the ones this app
 * runs on, so there is nothing to apply.
 */
public final class OpenVpnSetup {
    public static void prepare() {
    }
}
