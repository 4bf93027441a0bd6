package app.di;

public final class ScannerModules {
    /**
     * Module built from ScannerModuleDefinition, with both leading flags passed as false.
     */
    public static final y.b.b.j.a scannerModule;

    static {
        scannerModule = e.j.b.f.i0.h.R0(false, false, ScannerModuleDefinition.INSTANCE, 3);
    }
}
