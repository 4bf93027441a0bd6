/*
 * ARouter target at "/vpnimp/get" that lets the VPN module reuse the app's permanent notification.
 * It takes the Application from Koin's global container, so Koin must already be started when
 * createNotification runs.
 */
package com.elbelia.master.notification;

import android.app.Application;
import android.app.Notification;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.module.vpncore.VpnInterface;

import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

@Route(path = "/vpnimp/get")
public final class VpnImp implements VpnInterface, KoinComponent {

    @Override
    public void init(Context context) {

    }

    @Override
    public int getId() {
        // Matches the id the permanent notification is posted with, so the VPN's notification and
        // the app's share a single entry.
        return 1001;
    }

    @Override
    public Notification createNotification() {
        // Koin resolves the Application with no qualifier and no parameters, and that Application
        // becomes the context if this call creates the singleton.
        return PermanentNotification.getInstance((Context) getKoin()
                .get(Reflection.getOrCreateKotlinClass(Application.class), null, null)).buildNotification();
    }

    @Override
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
