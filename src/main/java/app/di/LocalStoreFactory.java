package app.di;

import android.content.Context;

import app.device.ContextHolder;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import v.w.b.p_2;
import v.w.c.j;
import v.w.c.k;
import v.w.c.t_2;

public final class LocalStoreFactory extends k implements p_2 {
    public static final LocalStoreFactory INSTANCE = new LocalStoreFactory();

    public LocalStoreFactory() {
        super(2);
    }

    /**
     * Wraps the Context resolved from the scope in a new ContextHolder. AppModuleDefinition
     * registers it with kind Single.
     */
    @Override
    public Object h(Object receiver, Object args) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) args;
        j.e(scope, "$receiver");
        j.e(parameters, "it");
        return new ContextHolder((Context) scope.get(t_2.a(Context.class), null, null));
    }
}
