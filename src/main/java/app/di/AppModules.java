package app.di;

public final class AppModules {
    /**
     * Module built from AppModuleDefinition, with both leading flags passed as false.
     */
    public static final y.b.b.j.a appModule;

    static {
        appModule = e.j.b.f.i0.h.R0(false, false, AppModuleDefinition.INSTANCE, 3);
    }
}
