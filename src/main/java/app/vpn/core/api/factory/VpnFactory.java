package app.vpn.core.api.factory;

import android.content.Context;

import app.vpn.core.api.VpnConnection;

public interface VpnFactory<T extends VpnConnection> {
    void init(Context context);
    /**
     * createDefaultConnection returns this result directly for the first registered factory.
     */
    T create();
}
