package app.di;

import android.content.Context;

import app.garbage.RepoContext;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import v.w.b.p_2;
import v.w.c.j;
import v.w.c.k;
import v.w.c.t_2;

public final class CleanerFactory extends k implements p_2 {
    public static final CleanerFactory INSTANCE = new CleanerFactory();

    public CleanerFactory() {
        super(2);
    }

    /**
     * Creates a RepoContext from the scope's Context. ScannerModuleDefinition registers it as
     * Single, and CleanViewModel depends on it.
     */
    @Override
    public Object h(Object receiver, Object args) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) args;
        j.e(scope, "$receiver");
        j.e(parameters, "it");
        return new RepoContext((Context) scope.get(t_2.a(Context.class), null, null));
    }
}
