/*
 * Builds the scanner Koin module once at class load, neither eager nor overriding.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class ScannerModules {
    public static final Module scannerModule;

    static {
        scannerModule = ModuleKt.module(false, false, ScannerModuleDefinition.INSTANCE);
    }
}
