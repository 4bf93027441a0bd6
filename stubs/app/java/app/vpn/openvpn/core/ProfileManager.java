package app.vpn.openvpn.core;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for the OpenVPN profile store (ics-openvpn's ProfileManager). The library writes the
 * profiles to the app's files for its service process; the stand-in service runs in the app's
 * process, so they are kept in memory and saving has nothing to write.
 */
public class ProfileManager {
    private static ProfileManager instance;
    public final HashMap<String, OpenVpnProfile> profiles = new HashMap<>();

    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    public void saveProfileList(Context context) {
    }

    public void saveProfile(Context context, OpenVpnProfile profile) {
    }

    public static OpenVpnProfile get(Context context, String profileUUID) {
        return getInstance(context).profiles.get(profileUUID);
    }
}
