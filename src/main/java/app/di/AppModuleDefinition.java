package app.di;

import app.analytics.EventLogger;
import app.device.ContextHolder;
import app.device.SettingStore;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import java.util.HashMap;

import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.qualifier.Qualifier;

// Registers the analytics and device singletons
public final class AppModuleDefinition extends Lambda implements Function1 {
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
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        // One kind value is reused for all four definitions below.
        Kind kind = Kind.Single;
        Intrinsics.checkNotNullParameter(module, "$receiver");
        AnalyticsProviderFactory analyticsProviderFactory = AnalyticsProviderFactory.INSTANCE;
        Options options = module.makeOptions(false, false);
        Qualifier scopeQualifier = module.getRootScope();
        List<KClass<?>> emptyTypes = CollectionsKt.emptyList();
        BeanDefinition definition = new BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, analyticsProviderFactory, kind, emptyTypes, options, new Properties(new HashMap<>()));
        ModuleKt.addDefinition(module.getDefinitions(), definition);
        AnalyticsTrackerFactory analyticsTrackerFactory = AnalyticsTrackerFactory.INSTANCE;
        Options options2 = module.makeOptions(false, false);
        Qualifier scopeQualifier2 = module.getRootScope();
        List<KClass<?>> emptyTypes2 = CollectionsKt.emptyList();
        BeanDefinition definition2 = new BeanDefinition<>(scopeQualifier2, Reflection.getOrCreateKotlinClass(EventLogger.class), null, analyticsTrackerFactory, kind, emptyTypes2, options2, new Properties(new HashMap<>()));
        ModuleKt.addDefinition(module.getDefinitions(), definition2);
        LocalStoreFactory localStoreFactory = LocalStoreFactory.INSTANCE;
        Options options3 = module.makeOptions(false, false);
        Qualifier scopeQualifier3 = module.getRootScope();
        List<KClass<?>> emptyTypes3 = CollectionsKt.emptyList();
        BeanDefinition definition3 = new BeanDefinition<>(scopeQualifier3, Reflection.getOrCreateKotlinClass(ContextHolder.class), null, localStoreFactory, kind, emptyTypes3, options3, new Properties(new HashMap<>()));
        ModuleKt.addDefinition(module.getDefinitions(), definition3);
        StorageFactory storageFactory = StorageFactory.INSTANCE;
        Options options4 = module.makeOptions(false, false);
        Qualifier scopeQualifier4 = module.getRootScope();
        List<KClass<?>> emptyTypes4 = CollectionsKt.emptyList();
        BeanDefinition definition4 = new BeanDefinition<>(scopeQualifier4, Reflection.getOrCreateKotlinClass(SettingStore.class), null, storageFactory, kind, emptyTypes4, options4, new Properties(new HashMap<>()));
        ModuleKt.addDefinition(module.getDefinitions(), definition4);
        return Unit.INSTANCE;
    }
}
