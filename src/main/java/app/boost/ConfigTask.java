/*
 * Runs one scheduled configuration pass: each run starts loading ads with the service's
 * application context, then launches a data refresh coroutine on the IO dispatcher in the shared
 * app scope. The task is keyed as "config" in TaskScheduler, so scheduling it again replaces its
 * earlier schedule.
 */
package app.boost;

import android.content.Context;

import app.ads.AdManager;
import app.base.AppScope;
import app.vpn.RefreshDataCoroutine;

import com.elbelia.master.notification.NotificationService;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigTask implements TaskScheduler.Task {
    public final NotificationService service;

    @Override
    public void run() {
        AdManager adManager = AdManager.INSTANCE;
        Context applicationContext = service.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        adManager.loadAds(applicationContext);
        // run returns as soon as the coroutine is launched, so a refresh may still be in progress
        // when the next fixed-rate tick fires.
        BuildersKt.launch(AppScope.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new RefreshDataCoroutine().run(continuation));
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
