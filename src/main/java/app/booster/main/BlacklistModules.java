package app.booster.main;

import org.koin.core.module.Module;

/**
 * The network and blacklist module under the name CleanerApplication uses; it is the one of
 * app.blacklist.AppModules (ModuleInit).
 */
public final class BlacklistModules {
    public static final Module module = app.blacklist.AppModules.module;
}
