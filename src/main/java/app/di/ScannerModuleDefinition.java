/*
 * Koin module declaration for the scanner module. When invoked with the module under construction,
 * it adds one definition: RepoContext, built by CleanerFactory on the module's root scope, with no
 * qualifier and no secondary types.
 */
package app.di;

import app.garbage.RepoContext;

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

// Registers the garbage repository singleton
public final class ScannerModuleDefinition extends Lambda implements Function1 {
    public static final ScannerModuleDefinition INSTANCE = new ScannerModuleDefinition();

    public ScannerModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$receiver");
        // Kind.Single keeps one RepoContext and hands it out on every later get.
        // makeOptions(false, false) leaves override and eager creation off.
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(RepoContext.class), null,
                CleanerFactory.INSTANCE, Kind.Single, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties(new HashMap<>())));
        return Unit.INSTANCE;
    }
}
