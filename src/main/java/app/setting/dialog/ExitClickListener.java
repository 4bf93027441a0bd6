/*
 * Handles the button that closes the upgrade dialog, reading the dialog mode from
 * AppConfig.forceUpdate at click time.
 */
package app.setting.dialog;

import android.content.DialogInterface;

import app.config.AppConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ExitClickListener implements Function2 {
    public final UpgradeDialogConfigurer owner;

    public ExitClickListener(UpgradeDialogConfigurer owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object dialog, Object which) {
        DialogInterface dialogInterface = (DialogInterface) dialog;
        ((Number) which).intValue();
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // The dialog is dismissed in every mode. Only forceUpdate 1 also finishes the settings
        // activity.
        dialogInterface.dismiss();
        if (AppConfig.forceUpdate == 1) {
            this.owner.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
