package app.vpn.core.config;

public class VpnProfile {
    public String name;
    /** The server's host; VpnHelper.applyRoutes turns host, port and transport into a connection. */
    public String server;
    /** The server's port. */
    public String password;
    /** True for UDP, false for TCP. */
    public boolean enabled;
    /** Extra OpenVPN lines for this server's connection; none unless set. */
    public String customConfig;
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
