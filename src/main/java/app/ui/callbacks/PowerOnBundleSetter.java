package app.ui.callbacks;

import android.os.Bundle;

import v.o;
import v.w.b.l;
import v.w.c.j;
import v.w.c.k;

/**
 * Fills an event bundle with "power" as the string "true", so readers must use getString.
 */
public final class PowerOnBundleSetter extends k implements l {
    public static final PowerOnBundleSetter INSTANCE = new PowerOnBundleSetter();

    public PowerOnBundleSetter() {
        super(1);
    }

    @Override
    public Object j(Object obj) {
        Bundle bundle = (Bundle) obj;
        j.e(bundle, "$receiver");
        bundle.putString("power", "true");
        return o.a;
    }
}
