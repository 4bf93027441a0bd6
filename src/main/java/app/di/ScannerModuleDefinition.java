package app.di;

import app.garbage.RepoContext;

import v.o;
import v.w.b.l;
import v.w.c.j;
import v.w.c.k;
import v.w.c.t_2;

import java.util.HashMap;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.qualifier.Qualifier;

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
        Module module = (Module) receiver;
        j.e(module, "$receiver");
        CleanerFactory cleanerFactory = CleanerFactory.INSTANCE;
        Options options = module.makeOptions(false, false);
        Qualifier scopeQualifier = module.getRootScope();
        v.r.i emptyTypes = v.r.i.e_4;
        BeanDefinition definition = new BeanDefinition<>(scopeQualifier, t_2.a(RepoContext.class), null, cleanerFactory, Kind.Single, emptyTypes, options, new Properties(new HashMap<>()));
        ModuleKt.addDefinition(module.getDefinitions(), definition);
        return o.a;
    }
}
