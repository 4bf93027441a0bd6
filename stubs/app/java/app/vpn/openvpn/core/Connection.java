package app.vpn.openvpn.core;

/**
 * Stand-in for one server entry of an OpenVPN profile (ics-openvpn's Connection: mServerName,
 * mServerPort, mUseUdp, mCustomConfiguration).
 */
public class Connection {
    public String serverName;
    public String serverPort = "1194";
    public boolean useUdp = true;
    public String customConfiguration = "";
}
