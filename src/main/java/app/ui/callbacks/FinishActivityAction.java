/*
 * Button callback that MainDialogConfigurer attaches to the upgrade dialog's cancel-labelled
 * button. It reaches the activity through that owner and reads the shared AppConfig.forceUpdate
 * flag.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import app.config.AppConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Always dismisses; in forceUpdate 1 it also finishes the activity, so this button leaves the
 * screen.
 */
public final class FinishActivityAction implements Function2 {
    public final MainDialogConfigurer owner;

    public FinishActivityAction(MainDialogConfigurer owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object dialog, Object which) {
        DialogInterface dialogInterface = (DialogInterface) dialog;
        ((Number) which).intValue();
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        dialogInterface.dismiss();
        // The flag is read when the button is clicked, not when the dialog is built, so a later
        // change to forceUpdate affects this button.
        if (AppConfig.forceUpdate == 1) {
            this.owner.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
