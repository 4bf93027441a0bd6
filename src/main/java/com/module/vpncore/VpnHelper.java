/*
 * Drives an OpenVPN connection from an activity. It binds to VpnStatusService on create and
 * unbinds on destroy, and uses the binder to reach the service's connection to start or stop the
 * tunnel. The global state in VpnStatusManager gates each request: connect proceeds only from
 * NOT_CONNECTED or CONNECT_FAIL, and disconnect proceeds only from other states except
 * DISCONNECTING. Calls made before the binder arrives are queued in pendingActions and replayed in
 * onServiceConnected. The profile shared through ServiceHolder is the one applyRoutes edits and
 * the one connect saves and passes to OpenVPNService.
 */
package com.module.vpncore;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.vpn.openvpn.core.OpenVPNService;

import app.vpn.core.VpnStatusManager;
import app.vpn.core.api.ActiveCheck;
import app.vpn.core.api.VpnConnection.ConnectionState;
import app.vpn.core.api.VpnStates;
import app.vpn.core.config.VpnProfile;
import app.vpn.core.service.OpenVpnConnection;
import app.vpn.core.service.ServiceHolder;
import app.vpn.core.ui.VpnPermissionFragment;
import app.vpn.openvpn.core.OpenVpnProfile;
import app.vpn.openvpn.core.Connection;
import app.vpn.openvpn.core.ProfileManager;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import androidx.fragment.app.FragmentActivity;

public class VpnHelper implements LifecycleObserver, ActiveCheck {
    /**
     * Null until onServiceConnected, and null again after a disconnection or unbindVpn;
     * isServiceBound tests this field.
     */
    public VpnStatusService.VpnBinder binder;
    public Context context;
    /**
     * A Vector, so each add is synchronized; queued actions are removed one by one as they run.
     */
    public List<Runnable> pendingActions =  new Vector<Runnable>();

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is set before the queue is replayed, so replayed calls see a bound
            // service and do not queue themselves again.
            binder = (VpnStatusService.VpnBinder)service;

            // run the actions queued while the service was not bound yet
            Iterator<Runnable> iterator = pendingActions.iterator();
            while (iterator.hasNext()) {
                iterator.next().run();
                iterator.remove();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            binder = null;
        }
    };

    /**
     * Registers as a lifecycle observer, so ON_CREATE triggers bindVpn. An activity already past
     * creation still delivers ON_CREATE as its lifecycle catches the observer up.
     */
    public VpnHelper(FragmentActivity context) {
        this.context = context;
        context.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void bindVpn() {
        Intent intent = VpnStatusService.createIntent(context);
        // BIND_AUTO_CREATE creates the service if it is not running.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        // Also starts the service, so it can outlive the binding; on O and later the service
        // answers this start by calling startForeground.
        ContextCompat.startForegroundService(context, new Intent(context, VpnStatusService.class));
    }

    /**
     * Returns the state from before any rebinding. A false result triggers bindVpn again, and the
     * caller must queue its work because the binder only arrives later in onServiceConnected.
     */
    public boolean isServiceBound() {
        boolean bound = binder != null;
        if (!bound) {
            bindVpn();
        }
        return bound;
    }

    public final void connect() {
        ConnectionState state = VpnStatusManager.SingletonHolder.INSTANCE.state;
        // For example, in CONNECTING or a connected state the call returns at once, so repeated
        // requests start only one connection.
        if (!(state == ConnectionState.NOT_CONNECTED || state == ConnectionState.CONNECT_FAIL)) {
            return;
        }

        if (isServiceBound()) {
            // The state becomes CONNECTING before the profile check, so a missing profile is then
            // reported as CONNECT_FAIL through updateState.
            VpnStatusManager.SingletonHolder.INSTANCE.setState(ConnectionState.CONNECTING);
            OpenVpnConnection connection = (OpenVpnConnection)binder.getConnection();

            // If the connection already reports connected, nothing is started and the state stays
            // CONNECTING as set above.
            if (!connection.isConnected()) {
                if (ServiceHolder.Holder.instance.profile == null) {
                    connection.updateState(ConnectionState.CONNECT_FAIL);
                } else {
                    // store the profile, then start the OpenVPN service with it
                    ProfileManager profileManager = ProfileManager.getInstance(connection.context.getApplicationContext());
                    OpenVpnProfile profile = ServiceHolder.Holder.instance.profile;
                    profileManager.profiles.put(profile.uuid.toString(), profile);
                    profileManager.saveProfileList(connection.context.getApplicationContext());
                    profileManager.saveProfile(connection.context.getApplicationContext(),
                            ServiceHolder.Holder.instance.profile);
                    OpenVpnProfile startProfile = ServiceHolder.Holder.instance.profile;
                    Context serviceContext = connection.context;
                    String packageName = serviceContext.getPackageName();
                    Intent intent = new Intent(serviceContext, OpenVPNService.class);
                    // The extra keys are prefixed with the package name and carry the UUID and
                    // version of the profile just saved.
                    intent.putExtra(packageName + ".profileUUID", startProfile.uuid.toString());
                    intent.putExtra(packageName + ".profileVersion", startProfile.version);
                    serviceContext.startService(intent);
                }
            }
        } else {
            // Queued as a method reference, so the state check runs again when the action is
            // replayed.
            pendingActions.add(this::connect);
        }
    }

    public void disconnect() {
        ConnectionState state = VpnStatusManager.SingletonHolder.INSTANCE.state;
        // For example, CONNECTING or a connected state passes, while DISCONNECTING, NOT_CONNECTED
        // and CONNECT_FAIL return with no effect.
        if (state != ConnectionState.DISCONNECTING && state != ConnectionState.NOT_CONNECTED
                && state != ConnectionState.CONNECT_FAIL) {
            if (isServiceBound()) {
                VpnStatusManager.SingletonHolder.INSTANCE.setState(ConnectionState.DISCONNECTING);
                OpenVpnConnection connection = (OpenVpnConnection)binder.getConnection();
                if (connection.isConnected()) {
                    if (connection.vpnService == null) {
                        // not bound to the VPN service yet: stop once the binding is done
                        connection.pendingAction = () -> connection.stop();
                        connection.create();
                    } else {
                        try {
                            connection.updateState(ConnectionState.DISCONNECTING);
                            // stopVPN is a remote call that can throw RemoteException; the
                            // exception is only printed, and the state stays DISCONNECTING.
                            connection.vpnService.stopVPN(true);
                        } catch (RemoteException exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            } else {
                pendingActions.add(this::disconnect);
            }
        }
    }

    /**
     * Turns each route into a Connection in list order and replaces the profile's whole
     * connections array. The profile takes the name of the first route, and an empty list keeps
     * the old name but sets an empty array.
     */
    public void applyRoutes(List<VpnProfile> routes) {
        if (isServiceBound()) {
            OpenVpnProfile profile = ServiceHolder.Holder.instance.profile;
            if (profile != null) {
                Connection[] connections = new Connection[routes.size()];
                for (int i = 0; i < routes.size(); i++) {
                    VpnProfile route = routes.get(i);
                    Connection connection = new Connection();
                    connection.serverName = route.server;
                    connection.serverPort = route.port;
                    connection.useUdp = route.useUdp;
                    connection.customConfiguration = route.customConfig;
                    connections[i] = connection;
                }
                if (!routes.isEmpty()) {
                    profile.name = routes.get(0).name;
                }
                profile.connections = connections;
            }
            routes.size();
        } else {
            // The queued action keeps the same list reference, so any change made to the list
            // before the binder arrives is applied when the action runs.
            pendingActions.add(() -> {
               applyRoutes(routes);
            });
        }
    }

    @Override
    public boolean isActive() {
        return VpnStates.isConnected(this);
    }

    public void prepareAndConnect() {

        // VpnService.prepare returns null once the user has granted VPN permission; otherwise the
        // returned consent intent has to be shown first.
        Intent intent = VpnService.prepare(context);
        if (intent != null) {
            if (context instanceof FragmentActivity) {
                // With an activity, VpnPermissionFragment handles the consent and calls
                // onPermissionResult. Other contexts only launch the intent and never connect from
                // this method.
                VpnPermissionFragment.show((FragmentActivity)context, this::onPermissionResult);
            } else {
                context.startActivity(intent);
            }
        } else {
            connect();
        }
    }

    /**
     * A denial does nothing and leaves the state unchanged.
     */
    public void onPermissionResult(boolean granted) {
        if (granted) {
            connect();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unbindVpn() {
        context.unbindService(serviceConnection);
        // The binder is cleared here because unbindService does not deliver onServiceDisconnected.
        binder = null;
    }
}
