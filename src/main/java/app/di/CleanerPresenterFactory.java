package app.di;

import app.clean.garbage.CleanViewModel;
import app.garbage.RepoContext;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import v.w.b.p_2;
import v.w.c.j;
import v.w.c.k;
import v.w.c.t_2;

public final class CleanerPresenterFactory extends k implements p_2 {
    public static final CleanerPresenterFactory INSTANCE = new CleanerPresenterFactory();

    public CleanerPresenterFactory() {
        super(2);
    }

    /**
     * Builds a new CleanViewModel on every call, around the RepoContext resolved from the scope.
     */
    @Override
    public Object h(Object receiver, Object args) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) args;
        j.e(scope, "$receiver");
        j.e(parameters, "it");
        return new CleanViewModel((RepoContext) scope.get(t_2.a(RepoContext.class), null, null));
    }
}
