package app.ui.callbacks;

import android.os.Bundle;

import v.o;
import v.w.b.l;
import v.w.c.j;
import v.w.c.k;

/**
 * Fills an event bundle with "power" as the string "false", so readers must use getString.
 */
public final class PowerOffBundleSetter extends k implements l {
    public static final PowerOffBundleSetter INSTANCE = new PowerOffBundleSetter();

    public PowerOffBundleSetter() {
        super(1);
    }

    @Override
    public Object j(Object obj) {
        Bundle bundle = (Bundle) obj;
        j.e(bundle, "$receiver");
        bundle.putString("power", "false");
        return o.a;
    }
}
