/*
 * Holds the Koin module whose definitions ModuleInit registers.
 */
package app.blacklist;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class AppModules {
	public final static Module module = ModuleKt.module(false, false, ModuleInit.INSTANCE);
}
