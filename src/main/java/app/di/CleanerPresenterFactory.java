/*
 * Koin definition lambda that creates a new CleanViewModel around the RepoContext found in the
 * calling scope. When that RepoContext comes from the scanner module's Single, every
 * CleanViewModel built here shares the same RepoContext instance. Definition parameters are
 * null-checked and otherwise ignored.
 */
package app.di;

import app.clean.garbage.CleanViewModel;
import app.garbage.RepoContext;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CleanerPresenterFactory extends Lambda implements Function2 {
    public static final CleanerPresenterFactory INSTANCE = new CleanerPresenterFactory();

    public CleanerPresenterFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object args) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) args;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new CleanViewModel((RepoContext) scope.get(Reflection.getOrCreateKotlinClass(RepoContext.class), null, null));
    }
}
