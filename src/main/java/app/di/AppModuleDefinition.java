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

import java.util.HashMap;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.qualifier.Qualifier;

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
        Module module = (Module) receiver;
        // One kind value is reused for all four definitions below.
        Kind kind = Kind.Single;
        j.e(module, "$receiver");
        AnalyticsProviderFactory analyticsProviderFactory = AnalyticsProviderFactory.INSTANCE;
        Options options = module.makeOptions(false, false);
        Qualifier scopeQualifier = module.getRootScope();
        v.r.i emptyTypes = v.r.i.e_4;
        BeanDefinition definition = new BeanDefinition<>(scopeQualifier, t_2.a(FirebaseAnalytics.class), null, analyticsProviderFactory, kind, emptyTypes, options, new Properties(new HashMap<>()));
        ModuleKt.addDefinition(module.getDefinitions(), definition);
        AnalyticsTrackerFactory analyticsTrackerFactory = AnalyticsTrackerFactory.INSTANCE;
        Options options2 = module.makeOptions(false, false);
        Qualifier scopeQualifier2 = module.getRootScope();
        v.r.i emptyTypes2 = v.r.i.e_4;
        BeanDefinition definition2 = new BeanDefinition<>(scopeQualifier2, t_2.a(EventLogger.class), null, analyticsTrackerFactory, kind, emptyTypes2, options2, new Properties(new HashMap<>()));
        ModuleKt.addDefinition(module.getDefinitions(), definition2);
        LocalStoreFactory localStoreFactory = LocalStoreFactory.INSTANCE;
        Options options3 = module.makeOptions(false, false);
        Qualifier scopeQualifier3 = module.getRootScope();
        v.r.i emptyTypes3 = v.r.i.e_4;
        BeanDefinition definition3 = new BeanDefinition<>(scopeQualifier3, t_2.a(ContextHolder.class), null, localStoreFactory, kind, emptyTypes3, options3, new Properties(new HashMap<>()));
        ModuleKt.addDefinition(module.getDefinitions(), definition3);
        StorageFactory storageFactory = StorageFactory.INSTANCE;
        Options options4 = module.makeOptions(false, false);
        Qualifier scopeQualifier4 = module.getRootScope();
        v.r.i emptyTypes4 = v.r.i.e_4;
        BeanDefinition definition4 = new BeanDefinition<>(scopeQualifier4, t_2.a(SettingStore.class), null, storageFactory, kind, emptyTypes4, options4, new Properties(new HashMap<>()));
        ModuleKt.addDefinition(module.getDefinitions(), definition4);
        return o.a;
    }
}
