package app.di;

import android.content.Context;

import app.device.SettingStore;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import v.w.b.p_2;
import v.w.c.j;
import v.w.c.k;
import v.w.c.t_2;

public final class StorageFactory extends k implements p_2 {
    public static final StorageFactory INSTANCE = new StorageFactory();

    public StorageFactory() {
        super(2);
    }

    /**
     * Returns SettingStore.getInstance for the scope's Context instead of constructing the store
     * directly.
     */
    @Override
    public Object h(Object receiver, Object args) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) args;
        j.e(scope, "$receiver");
        j.e(parameters, "it");
        return SettingStore.getInstance((Context) scope.get(t_2.a(Context.class), null, null));
    }
}
