/*
 * Koin definition lambda that supplies the FirebaseAnalytics instance. invoke looks up a Context
 * in the scope it runs in, by class with no qualifier or parameters, and passes it to
 * FirebaseAnalytics.getInstance. The app module registers it as the FirebaseAnalytics Single. The
 * definition parameters are null-checked and otherwise unused.
 */
package app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AnalyticsProviderFactory extends Lambda implements Function2 {
    public static final AnalyticsProviderFactory INSTANCE = new AnalyticsProviderFactory();

    public AnalyticsProviderFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object args) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) args;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return FirebaseAnalytics.getInstance((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
