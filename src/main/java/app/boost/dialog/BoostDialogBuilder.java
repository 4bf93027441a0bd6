/*
 * Configures the confirm dialog shown while boosting. It is invoked with the dialog builder as
 * receiver, sets the title, and wires the continue and stop buttons to listeners that reach the
 * activity through this object.
 */
package app.boost.dialog;

import com.example.module_boost.ui.BoostActivity;

import app.dialog.ConfirmDialog;
import app.res2.StringRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BoostDialogBuilder extends Lambda implements Function1 {
    public final BoostActivity activity;

    @Override
    public Object invoke(Object receiver) {
        ConfirmDialog.Builder builder = (ConfirmDialog.Builder) receiver;
        builder.title = activity.getString(StringRes.dialog_boosting);
        builder.setNegativeButton(StringRes.dialog_continue, new ContinueListener(this));
        builder.setPositiveButton(StringRes.dialog_stop, new StopListener(this));
        return Unit.INSTANCE;
    }

    public BoostDialogBuilder(BoostActivity activity) {
        // super(1) declares the arity of the Kotlin lambda, matching the single receiver argument
        // that invoke takes.
        super(1);
        this.activity = activity;
    }
}
