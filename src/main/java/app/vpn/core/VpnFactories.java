/*
 * Keeps a static, insertion-ordered registry of VPN factories keyed by string, and builds the
 * default connection from whichever factory was registered first.
 */
package app.vpn.core;

import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;

import app.vpn.core.api.VpnConnection;
import app.vpn.core.api.factory.VpnFactory;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public class VpnFactories {
    /**
     * The default factory is the first one inserted, because createDefaultConnection takes the first
     * value in insertion order.
     */
    public static Map<String, VpnFactory<?>> factories = new LinkedHashMap<String, VpnFactory<?>>();

    public static VpnConnection createDefaultConnection() {
        VpnFactory<?> factory = null;
        if (!TextUtils.isEmpty(null)){
            throw null;
        } else {
            // Only the first value in insertion order is taken, and later factories are not
            // consulted here.
            Iterator<VpnFactory<?>> iterator = factories.values().iterator();
            if (iterator.hasNext()){
                factory = iterator.next();
            }
        }
        // An empty registry leaves factory null, so the call throws NoSuchElementException instead
        // of returning a null connection.
        if (factory == null) {
            throw new NoSuchElementException("can`t find default VpnFactory");
        }
        return factory.create();
    }

    public static PendingIntent getPendingIntent(Context context) {
        return null;
    }
}
