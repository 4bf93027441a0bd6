package app.vpn.core.apps;

import java.util.HashSet;
import java.util.Set;

public class AllowedApps {

    public static final Set<String> packages = new HashSet<>();
    public static volatile boolean enabled = false;

    /** Returns a copy of the configured entries. */
    public static Set<String> snapshot() {
        return new HashSet<>(packages);
    }
}
