package app.di;

import app.analytics.EventLogger;
import app.device.ContextHolder;
import app.device.SettingStore;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import java.util.HashMap;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;

// Registers the analytics and device singletons
public final class AppModuleDefinition extends Lambda implements Function1 {
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    public AppModuleDefinition() {
        super(1);
    }

    /**
     * Adds four definitions that all share the kind Single. Each is keyed by its class and given
     * empty secondary types. EventLogger needs FirebaseAnalytics and ContextHolder, and both are
     * defined in this same block. Every definition gets fresh options from
     * module.makeOptions(false, false) and is then added to module.getDefinitions().
     */
    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        // One kind value is reused for all four definitions below.
        Kind kind = Kind.Single;
        Intrinsics.checkNotNullParameter(module, "$receiver");
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null,
                AnalyticsProviderFactory.INSTANCE, kind, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties(new HashMap<>())));
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(EventLogger.class), null,
                AnalyticsTrackerFactory.INSTANCE, kind, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties(new HashMap<>())));
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(ContextHolder.class), null,
                LocalStoreFactory.INSTANCE, kind, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties(new HashMap<>())));
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(SettingStore.class), null,
                StorageFactory.INSTANCE, kind, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties(new HashMap<>())));
        return Unit.INSTANCE;
    }
}
