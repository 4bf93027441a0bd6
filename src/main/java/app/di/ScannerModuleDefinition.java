package app.di;

import app.garbage.RepoContext;

import v.o;
import v.w.b.l;
import v.w.c.j;
import v.w.c.k;
import v.w.c.t_2;

// Registers the garbage repository singleton
public final class ScannerModuleDefinition extends k implements l {
    public static final ScannerModuleDefinition INSTANCE = new ScannerModuleDefinition();

    public ScannerModuleDefinition() {
        super(1);
    }

    /**
     * Adds a single definition of kind Single, keyed by RepoContext. CleanerPresenterFactory
     * resolves RepoContext from the scope, so it depends on this definition.
     */
    @Override
    public Object j(Object receiver) {
        y.b.b.j.a module = (y.b.b.j.a) receiver;
        j.e(module, "$receiver");
        CleanerFactory cleanerFactory = CleanerFactory.INSTANCE;
        y.b.b.f.c options = module.a(false, false);
        y.b.b.l.a scopeQualifier = module.a;
        v.r.i emptyTypes = v.r.i.e_4;
        y.b.b.f.a definition = new y.b.b.f.a<>(scopeQualifier, t_2.a(RepoContext.class), null, cleanerFactory, y.b.b.f.b.Single, emptyTypes, options, null, 128);
        e.j.b.f.i0.h.d(module.c, definition);
        return o.a;
    }
}
