package app.vpn.core.apps;

import android.content.Context;

import app.vpn.core.service.ServiceHolder;
import app.vpn.openvpn.core.OpenVpnProfile;
import app.vpn.openvpn.core.ProfileManager;

import java.util.HashSet;
import java.util.Set;

public class AllowedApps {

    public static final Set<String> packages = new HashSet<>();
    public static volatile boolean enabled = false;

    /** Returns a copy of the configured entries. */
    public static Set<String> snapshot() {
        return new HashSet<>(packages);
    }

    /**
     * Routes only the given apps through the VPN, or every app when the set is empty (the
     * allowed-apps helper of VpnManager.applyMode). The choice goes on the current OpenVPN
     * profile too, saved for the VPN service.
     */
    public static void apply(Set<String> apps, Context context) {
        packages.clear();
        packages.addAll(apps);
        enabled = !apps.isEmpty();
        OpenVpnProfile profile = ServiceHolder.Holder.instance.profile;
        if (profile != null) {
            profile.allowedApps = new HashSet<>(apps);
            // An empty list of disallowed apps keeps every app in the VPN.
            profile.allowedAppsAreDisallowed = !enabled;
            ProfileManager.getInstance(context).saveProfile(context, profile);
        }
    }
}
