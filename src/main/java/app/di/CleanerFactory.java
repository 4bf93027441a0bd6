/*
 * Koin definition lambda that creates a RepoContext from a Context looked up by class in the
 * calling scope, with no qualifier or parameters. ScannerModuleDefinition registers it as the
 * RepoContext Single, so one RepoContext is built and then reused. Definition parameters are only
 * null-checked.
 */
package app.di;

import android.content.Context;

import app.garbage.RepoContext;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CleanerFactory extends Lambda implements Function2 {
    public static final CleanerFactory INSTANCE = new CleanerFactory();

    public CleanerFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object args) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) args;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new RepoContext((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
