package app.booster.main.di;

import org.koin.core.module.Module;

/**
 * The analytics and device module under the name CleanerApplication uses; it is the one of
 * app.di.AppModules (AppModuleDefinition).
 */
public final class AppModules {
    public static final Module appModule = app.di.AppModules.appModule;
}
