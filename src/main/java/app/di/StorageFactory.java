/*
 * Koin definition lambda that looks up a Context in the calling scope and returns whatever
 * SettingStore.getInstance gives for it. The app module registers it as the SettingStore Single,
 * so this runs only when the scope first needs a SettingStore. Definition parameters are only
 * null-checked.
 */
package app.di;

import android.content.Context;

import app.device.SettingStore;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class StorageFactory extends Lambda implements Function2 {
    public static final StorageFactory INSTANCE = new StorageFactory();

    public StorageFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object args) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) args;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return SettingStore.getInstance((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
