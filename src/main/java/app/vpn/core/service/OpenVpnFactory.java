/*
 * Sets up OpenVPN support and supplies new OpenVpnConnection objects. init prepares OpenVPN and
 * binds a StatusListener to OpenVPNStatusService through the application context. On the first
 * call only, it also registers a receiver for application-restriction changes and applies the
 * current restrictions.
 */
package app.vpn.core.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.vpn.openvpn.core.OpenVPNStatusService;

import app.vpn.core.api.VpnConnection;
import app.vpn.core.api.factory.VpnFactory;

import app.vpn.openvpn.core.OpenVpnSetup;
import app.vpn.openvpn.core.StatusListener;
import app.vpn.openvpn.core.AppRestrictions;
import app.vpn.openvpn.core.RestrictionsReceiver;

public class OpenVpnFactory implements VpnFactory{
    @Override
    public void init(Context context) {
        OpenVpnSetup.prepare();
        StatusListener statusListener = new StatusListener();
        // The application context is used for the binding so it is not tied to the lifetime of the
        // caller's context.
        Context applicationContext = context.getApplicationContext();
        Intent intent = new Intent(applicationContext, OpenVPNStatusService.class);
        intent.setAction("com.module.openvpn.START_SERVICE");
        statusListener.cacheDir = applicationContext.getCacheDir();
        applicationContext.bindService(intent, statusListener.connection, Context.BIND_AUTO_CREATE);
        statusListener.context = applicationContext;
        // Creates the shared AppRestrictions lazily, so repeated init calls reuse one instance.
        if (AppRestrictions.instance == null) {
            AppRestrictions.instance = new AppRestrictions();
        }
        AppRestrictions restrictions = AppRestrictions.instance;
        // Registers the restrictions receiver only once
        if (!AppRestrictions.checked) {
            AppRestrictions.checked = true;
            IntentFilter filter = new IntentFilter(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED);
            restrictions.receiver = new RestrictionsReceiver(restrictions);
            // The receiver is registered on the context passed in, not on the application context.
            context.registerReceiver(restrictions.receiver, filter);
            // Applies the restrictions once right away, so current values take effect without
            // waiting for a broadcast.
            restrictions.applyRestrictions(context);
        }
    }

    @Override
    public VpnConnection create() {
        // Each call returns a connection with no context, so the caller must set context before
        // stop or create.
        return new OpenVpnConnection();
    }
}
