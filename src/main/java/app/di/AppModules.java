/*
 * Builds the app Koin module once at class load, neither eager nor overriding.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class AppModules {
    public static final Module appModule;

    static {
        appModule = ModuleKt.module(false, false, AppModuleDefinition.INSTANCE);
    }
}
