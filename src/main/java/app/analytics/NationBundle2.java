/*
 * A one-argument Kotlin function that puts its nation string into the given Bundle under "nation",
 * suited to the body parameter of EventLogger.logEvent.
 */
package app.analytics;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NationBundle2 extends Lambda implements Function1 {
    public final String nation;

    public NationBundle2(String nation) {
        super(1);
        this.nation = nation;
    }

    /*implement Function1<?,?> interface*/
    @Override
    public Object invoke(Object obj) {
        // The cast requires a Bundle argument; the Unit result carries no value.
        Bundle bundle = (Bundle) obj;
        Intrinsics.checkNotNullParameter(bundle, "$receiver");

        bundle.putString("nation", nation);
        return Unit.INSTANCE;
    }
}
