package app.di;

import app.clean.garbage.CleanViewModel;
import app.garbage.RepoContext;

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
        y.b.b.n.a scope = (y.b.b.n.a) receiver;
        y.b.b.k.a parameters = (y.b.b.k.a) args;
        j.e(scope, "$receiver");
        j.e(parameters, "it");
        return new CleanViewModel((RepoContext) scope.a(t_2.a(RepoContext.class), null, null));
    }
}
