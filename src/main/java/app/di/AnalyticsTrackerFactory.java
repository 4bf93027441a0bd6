/*
 * Koin definition lambda that builds an EventLogger from two objects looked up by class in the
 * calling scope: FirebaseAnalytics and ContextHolder, each with no qualifier or parameters. The
 * app module registers it as the EventLogger Single, so the scope builds one EventLogger and then
 * reuses it. Definition parameters are only null-checked.
 */
package app.di;

import app.analytics.EventLogger;
import app.device.ContextHolder;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AnalyticsTrackerFactory extends Lambda implements Function2 {
    public static final AnalyticsTrackerFactory INSTANCE = new AnalyticsTrackerFactory();

    public AnalyticsTrackerFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object args) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) args;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // If the FirebaseAnalytics and ContextHolder Singles do not exist yet, resolving them here
        // creates them first.
        return new EventLogger((FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null), (ContextHolder) scope.get(Reflection.getOrCreateKotlinClass(ContextHolder.class), null, null));
    }
}
