package app.vpn.core.config;

public class VpnProfile {
    public String name;
    public String server;
    public String password;
    public boolean enabled;
    /**
     * Both constructors set 15. The no-argument one also enables the profile, while the other uses
     * enabled as given.
     */
    public int timeout;

    public VpnProfile(String name, String server, String password, boolean enabled) {
        this.name = name;
        this.server = server;
        this.password = password;
        this.enabled = enabled;
        this.timeout = 15;
    }

    public VpnProfile() {
        this.enabled = true;
        this.timeout = 15;
    }
}
