package app.vpn.openvpn.core;

import android.content.Context;

/**
 * Stand-in for the OpenVPN client core's managed-configuration support (ics-openvpn's
 * AppRestrictions, whose checkRestrictions the app inlines: once, it registers a
 * RestrictionsReceiver for the application-restrictions broadcast and applies the restrictions).
 * The library imports profiles that a device administrator pushes; the app ships no managed
 * configuration, so there is none to apply here.
 */
public class AppRestrictions {
    public static AppRestrictions instance;
    public static boolean checked;
    public RestrictionsReceiver receiver;

    public void applyRestrictions(Context context) {
    }
}
