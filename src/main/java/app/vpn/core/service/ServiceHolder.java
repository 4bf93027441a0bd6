package app.vpn.core.service;

import app.vpn.openvpn.core.OpenVpnProfile;

public class ServiceHolder {
    public OpenVpnProfile profile;

    /**
     * instance is created on first access to Holder, and every caller then shares it.
     */
    public static class Holder {
        public static final ServiceHolder instance = new ServiceHolder();
    }
}
