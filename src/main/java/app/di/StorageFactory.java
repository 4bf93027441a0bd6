package app.di;

import android.content.Context;

import app.device.SettingStore;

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
        y.b.b.n.a scope = (y.b.b.n.a) receiver;
        y.b.b.k.a parameters = (y.b.b.k.a) args;
        j.e(scope, "$receiver");
        j.e(parameters, "it");
        return SettingStore.getInstance((Context) scope.a(t_2.a(Context.class), null, null));
    }
}
