/*
 * Two-argument dialog button callback that only dismisses the dialog it is given. It holds no
 * state, so the one shared instance serves every dialog.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CancelDialogAction extends Lambda implements Function2 {
    public static final CancelDialogAction instance = new CancelDialogAction();

    public CancelDialogAction() {
        // super(2) declares the arity of this two-argument function.
        super(2);
    }

    @Override
    public Object invoke(Object dialog, Object which) {
        DialogInterface dialog2 = (DialogInterface) dialog;
        ((Number) which).intValue();
        Intrinsics.checkNotNullParameter(dialog2, "dialog");
        dialog2.dismiss();
        return Unit.INSTANCE;
    }
}
