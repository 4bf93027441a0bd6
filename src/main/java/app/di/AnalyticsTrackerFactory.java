package app.di;

import app.analytics.EventLogger;
import app.device.ContextHolder;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import v.w.b.p_2;
import v.w.c.j;
import v.w.c.k;
import v.w.c.t_2;

public final class AnalyticsTrackerFactory extends k implements p_2 {
    public static final AnalyticsTrackerFactory INSTANCE = new AnalyticsTrackerFactory();

    public AnalyticsTrackerFactory() {
        super(2);
    }

    /**
     * Builds a new EventLogger from the FirebaseAnalytics and ContextHolder resolved from the
     * scope. AppModuleDefinition registers both of them alongside it.
     */
    @Override
    public Object h(Object receiver, Object args) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) args;
        j.e(scope, "$receiver");
        j.e(parameters, "it");
        return new EventLogger((FirebaseAnalytics) scope.get(t_2.a(FirebaseAnalytics.class), null, null), (ContextHolder) scope.get(t_2.a(ContextHolder.class), null, null));
    }
}
