package app.vpn.openvpn.core;

import java.util.HashSet;
import java.util.UUID;

/**
 * Stand-in for the OpenVPN profile (ics-openvpn's VpnProfile: mName, mConnections, mVersion,
 * getUUID(), mAllowedAppsVpn, mAllowedAppsVpnAreDisallowed).
 */
public class OpenVpnProfile {
    public String name;
    public Connection[] connections = new Connection[0];
    public int version = 0;
    public final UUID uuid = UUID.randomUUID();
    /** With allowedAppsAreDisallowed, the apps kept out of the VPN; otherwise the only apps in it. */
    public HashSet<String> allowedApps = new HashSet<>();
    public boolean allowedAppsAreDisallowed = true;

    public OpenVpnProfile(String name) {
        this.name = name;
    }
}
