/*
 * A one-argument Kotlin function that writes the label of its AppFunction into a Bundle under
 * "pagename", for use as an EventLogger.logEvent body.
 */
package app.analytics;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageNameBundle extends Lambda implements Function1 {
    public final AppFunction pageName;

    public PageNameBundle(AppFunction pageName) {
        super(1);
        this.pageName = pageName;
    }

    /*implement Function1<?,?> interface*/
    @Override
    public Object invoke(Object obj) {
        Bundle bundle = (Bundle) obj;
        Intrinsics.checkNotNullParameter(bundle, "$receiver");

        // For example, AppFunction.Speedup puts "speedup", and UnKnown puts "unknown".
        bundle.putString("pagename", pageName.label);
        return Unit.INSTANCE;
    }
}
