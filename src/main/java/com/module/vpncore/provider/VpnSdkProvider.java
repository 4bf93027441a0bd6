/*
 * Uses content-provider creation, which runs before Application.onCreate, to initialise the VPN
 * layer once per process; the data methods do nothing and return 0 or null. Initialisation runs
 * the pre-init tasks, registers an OpenVPN factory under the lower-cased type name, and
 * initialises every registered factory with the application context. It then runs the post-init
 * tasks, marks the work as done and drops both task lists.
 */
package com.module.vpncore.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.vpn.core.ContextTasks;
import app.vpn.core.VpnFactories;
import app.vpn.core.VpnType;
import app.vpn.core.api.factory.VpnFactory;
import app.vpn.core.service.OpenVpnFactory;

public class VpnSdkProvider extends ContentProvider {
    @Override
    public int update(Uri uri, ContentValues values,
            String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection,
            String[] selectionArgs) {
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection,
            String selection, String[] selectionArgs,
            String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // A provider without a context cannot initialise, so it fails with IllegalStateException
        // instead of returning.
        if (context != null) {
            // The initialized flag turns any later creation into a no-op.
            if (!ContextTasks.initialized) {
                Context applicationContext = context.getApplicationContext();
                ContextTasks.runTasks(ContextTasks.preInitTasks, context);
                VpnFactories.factories.put(VpnType.OpenVPN.value.toLowerCase(), new OpenVpnFactory());
                // Factories registered earlier are initialised as well, not just the OpenVPN one.
                for (VpnFactory factory : VpnFactories.factories.values()) {
                    factory.getClass().getCanonicalName();
                    factory.init(applicationContext);
                }
                ContextTasks.runTasks(ContextTasks.postInitTasks, context);
                ContextTasks.initialized = true;
                // Once initialisation is marked done, both task lists are released.
                ContextTasks.preInitTasks = null;
                ContextTasks.postInitTasks = null;
            }
        } else {
            throw new IllegalStateException("Cannot find context from the provider.");
        }

        return true;
    }
}
