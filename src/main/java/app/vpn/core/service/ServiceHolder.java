package app.vpn.core.service;

import app.vpn.openvpn.VpnController;

public class ServiceHolder {
    public VpnController service;

    /**
     * INSTANCE is created on first access to Holder, and every caller then shares it.
     */
    public static class Holder {
        public static final ServiceHolder INSTANCE = new ServiceHolder();
    }
}
