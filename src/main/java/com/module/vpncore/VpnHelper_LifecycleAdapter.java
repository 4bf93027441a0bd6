/*
 * Dispatches lifecycle events to VpnHelper without reflection: ON_CREATE calls bindVpn and
 * ON_DESTROY calls unbindVpn. Every other event, and the onAny pass, does nothing.
 */
package com.module.vpncore;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class VpnHelper_LifecycleAdapter implements GeneratedAdapter {
    public final VpnHelper helper;

    public VpnHelper_LifecycleAdapter(VpnHelper helper) {
        this.helper = helper;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_CREATE) {
                // When a logger is present, approveCall decides whether the method may run, so it
                // is not called twice for the same event.
                if (!hasLogger || logger.approveCall("bindVpn", 1)) {
                    this.helper.bindVpn();
                }
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                if (!hasLogger || logger.approveCall("unbindVpn", 1)) {
                    this.helper.unbindVpn();
                }
            }
        }
    }
}
