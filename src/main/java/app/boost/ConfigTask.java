package app.boost;

import android.content.Context;

import app.ads.AdManager;
import app.base.AppScope;
import app.vpn.RefreshDataCoroutine;

import com.elbelia.master.notification.NotificationService;

import e.j.b.f.i0.h;

import p.a.l0;

import v.w.c.j;

/**
 * Scheduled under the key "config"; scheduling another task with that name cancels this one first.
 */
public final class ConfigTask implements TaskScheduler.Task {
    public final NotificationService service;

    @Override
    public void run() {
        AdManager adManager = AdManager.INSTANCE;
        // Uses the application context rather than the service, so ad loading is not tied to the
        // service's lifetime.
        Context applicationContext = service.getApplicationContext();
        j.d(applicationContext, "applicationContext");
        adManager.loadAds(applicationContext);
        h.E0(AppScope.INSTANCE, l0.b_4, null, new RefreshDataCoroutine(null), 2, null);
    }

    public ConfigTask(
            NotificationService service
    ) {
        this.service = service;
    }

    @Override
    public String getName() {
        return "config";
    }

}
