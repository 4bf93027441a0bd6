/*
 * Handles the dialog's continue button by dismissing the dialog and clearing the activity's
 * stopped and backPressed flags.
 */
package app.boost.dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContinueListener implements Function2 {
    public final BoostDialogBuilder owner;

    @Override
    public Object invoke(Object dialog, Object which) {
        ((DialogInterface) dialog).dismiss();
        // Clearing stopped lets the sweep loop, which spins while the flag is set, advance again.
        owner.activity.stopped = false;
        owner.activity.backPressed = false;
        return Unit.INSTANCE;
    }

    public ContinueListener(BoostDialogBuilder owner) {
        this.owner = owner;
    }
}
