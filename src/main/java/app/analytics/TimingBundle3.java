/*
 * A one-argument Kotlin function that writes three timing strings into a Bundle, for use as an
 * EventLogger.logEvent body. super(1) sets its arity to one.
 */
package app.analytics;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimingBundle3 extends Lambda implements Function1 {
    public final  String requestTime;
    public final  String showTime;
    public final  String interval;

    public TimingBundle3(String requestTime, String showTime, String interval) {
        super(1);
        this.requestTime = requestTime;
        this.showTime = showTime;
        this.interval = interval;
    }

    /*implement Function1<?,?> interface*/
    @Override
    public Object invoke(Object obj) {
        Bundle bundle = (Bundle) obj;
        Intrinsics.checkNotNullParameter(bundle, "$receiver");

        // The key names include spaces and are passed unchanged. The interval value goes under
        // "success time" rather than a key of its own name.
        bundle.putString("request occurtime", requestTime);
        bundle.putString("show time", showTime);
        bundle.putString("success time", interval);
        return Unit.INSTANCE;
    }
}
