package com.elbelia.master.notification;

import android.app.Application;
import android.app.Notification;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.module.vpncore.VpnInterface;

import e.j.b.f.i0.h;

import v.w.c.t_2;

@Route(path = "/vpnimp/get")
public final class VpnImp implements VpnInterface, y.b.b.d.a {

    @Override
    public void init(Context context) {

    }

    /**
     * This shares id 1001 with PermanentNotification, which matches the notification that
     * createNotification returns.
     */
    @Override
    public int getId() {
        return 1001;
    }

    @Override
    public Notification createNotification() {
        return PermanentNotification.getInstance((Context) h.e0().a.a()
                .a(t_2.a(Application.class), null, null)).buildNotification();
    }

    @Override
    public y.b.b.a e() {
        return h.e0();
    }
}
