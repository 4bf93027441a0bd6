package app.di;

import app.analytics.EventLogger;
import app.device.ContextHolder;
import app.device.SettingStore;

import com.google.firebase.analytics.FirebaseAnalytics;

import v.o;
import v.w.b.l;
import v.w.c.j;
import v.w.c.k;
import v.w.c.t_2;

// Registers the analytics and device singletons
public final class AppModuleDefinition extends k implements l {
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    public AppModuleDefinition() {
        super(1);
    }

    /**
     * Adds four definitions that all share the kind Single. Each is keyed by its class and given
     * empty secondary types. EventLogger needs FirebaseAnalytics and ContextHolder, and both are
     * defined in this same block. Every definition gets fresh options from module.a(false, false)
     * and is then added to module.c.
     */
    @Override
    public Object j(Object receiver) {
        y.b.b.j.a module = (y.b.b.j.a) receiver;
        // One kind value is reused for all four definitions below.
        y.b.b.f.b kind = y.b.b.f.b.Single;
        j.e(module, "$receiver");
        AnalyticsProviderFactory analyticsProviderFactory = AnalyticsProviderFactory.INSTANCE;
        y.b.b.f.c options = module.a(false, false);
        y.b.b.l.a scopeQualifier = module.a;
        v.r.i emptyTypes = v.r.i.e_4;
        y.b.b.f.a definition = new y.b.b.f.a<>(scopeQualifier, t_2.a(FirebaseAnalytics.class), null, analyticsProviderFactory, kind, emptyTypes, options, null, 128);
        e.j.b.f.i0.h.d(module.c, definition);
        AnalyticsTrackerFactory analyticsTrackerFactory = AnalyticsTrackerFactory.INSTANCE;
        y.b.b.f.c options2 = module.a(false, false);
        y.b.b.l.a scopeQualifier2 = module.a;
        v.r.i emptyTypes2 = v.r.i.e_4;
        y.b.b.f.a definition2 = new y.b.b.f.a<>(scopeQualifier2, t_2.a(EventLogger.class), null, analyticsTrackerFactory, kind, emptyTypes2, options2, null, 128);
        e.j.b.f.i0.h.d(module.c, definition2);
        LocalStoreFactory localStoreFactory = LocalStoreFactory.INSTANCE;
        y.b.b.f.c options3 = module.a(false, false);
        y.b.b.l.a scopeQualifier3 = module.a;
        v.r.i emptyTypes3 = v.r.i.e_4;
        y.b.b.f.a definition3 = new y.b.b.f.a<>(scopeQualifier3, t_2.a(ContextHolder.class), null, localStoreFactory, kind, emptyTypes3, options3, null, 128);
        e.j.b.f.i0.h.d(module.c, definition3);
        StorageFactory storageFactory = StorageFactory.INSTANCE;
        y.b.b.f.c options4 = module.a(false, false);
        y.b.b.l.a scopeQualifier4 = module.a;
        v.r.i emptyTypes4 = v.r.i.e_4;
        y.b.b.f.a definition4 = new y.b.b.f.a<>(scopeQualifier4, t_2.a(SettingStore.class), null, storageFactory, kind, emptyTypes4, options4, null, 128);
        e.j.b.f.i0.h.d(module.c, definition4);
        return o.a;
    }
}
