package app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import v.w.b.p_2;
import v.w.c.j;
import v.w.c.k;
import v.w.c.t_2;

public final class AnalyticsProviderFactory extends k implements p_2 {
    public static final AnalyticsProviderFactory INSTANCE = new AnalyticsProviderFactory();

    public AnalyticsProviderFactory() {
        super(2);
    }

    /**
     * Resolves the Context from the scope and returns FirebaseAnalytics.getInstance for it. The
     * parameters go to j.e and are otherwise unused.
     */
    @Override
    public Object h(Object receiver, Object args) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) args;
        j.e(scope, "$receiver");
        j.e(parameters, "it");
        return FirebaseAnalytics.getInstance((Context) scope.get(t_2.a(Context.class), null, null));
    }
}
