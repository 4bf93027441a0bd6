/*
 * Lists the two VPN protocols, each holding a string equal to its constant name.
 */
package app.vpn.core;

public enum VpnType {
    OpenVPN("OpenVPN"),
    IKEV2("IKEV2");

    public String value;

    VpnType(String value) {
        this.value = value;
    }
}
