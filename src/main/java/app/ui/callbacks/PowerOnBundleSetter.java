/*
 * Singleton bundle filler that stores the string true under the power key.
 * StoragePermissionChecker passes it with the authority_get_save event when both storage
 * permissions are already held.
 */
package app.ui.callbacks;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PowerOnBundleSetter extends Lambda implements Function1 {
    public static final PowerOnBundleSetter INSTANCE = new PowerOnBundleSetter();

    public PowerOnBundleSetter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Bundle bundle = (Bundle) obj;
        Intrinsics.checkNotNullParameter(bundle, "$receiver");
        bundle.putString("power", "true");
        return Unit.INSTANCE;
    }
}
