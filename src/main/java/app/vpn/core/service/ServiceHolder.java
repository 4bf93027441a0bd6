package app.vpn.core.service;

import app.vpn.openvpn.core.OpenVpnProfile;

public class ServiceHolder {
    public OpenVpnProfile profile;

    /**
     * INSTANCE is created on first access to Holder, and every caller then shares it.
     */
    public static class Holder {
        public static final ServiceHolder INSTANCE = new ServiceHolder();
        /** The same holder, under the name VpnHelper reads it by. */
        public static final ServiceHolder instance = INSTANCE;
    }
}
