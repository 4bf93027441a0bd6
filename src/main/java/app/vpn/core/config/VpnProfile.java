package app.vpn.core.config;

public class VpnProfile {
    public String name;
    /** The server's host; VpnHelper.applyRoutes turns host, port and transport into a connection. */
    public String server;
    /** The server's port. */
    public String port;
    /** True for UDP, false for TCP. */
    public boolean useUdp;
    /** Extra OpenVPN lines for this server's connection; none unless set. */
    public String customConfig;
    /**
     * Both constructors set 15. The no-argument one also selects UDP, while the other uses
     * useUdp as given.
     */
    public int timeout;

    public VpnProfile(String name, String server, String port, boolean useUdp) {
        this.name = name;
        this.server = server;
        this.port = port;
        this.useUdp = useUdp;
        this.timeout = 15;
    }

    public VpnProfile() {
        this.useUdp = true;
        this.timeout = 15;
    }
}
