/*
 * Click handler for the two buttons of a ConfirmDialog. Kind 0 forwards the click to the builder's
 * positiveListener and kind 1 to its negativeListener, each called with the fragment's current
 * Dialog and a DialogInterface button constant. A listener left null makes the click do nothing,
 * and any other kind throws a NullPointerException.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import app.dialog.ConfirmDialog;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final ConfirmDialog.Builder builder;
    public final ConfirmDialog dialogFragment;

    public DialogButtonListener(int kind, ConfirmDialog.Builder builder, ConfirmDialog dialogFragment) {
        this.kind = kind;
        this.builder = builder;
        this.dialogFragment = dialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            Function2 negativeListener = this.builder.negativeListener;
            if (negativeListener != null) {
                // The fragment must still hold its Dialog when the button is clicked. A null
                // dialog fails here before the listener runs.
                Dialog dialog = this.dialogFragment.getDialog();
                Objects.requireNonNull(dialog);
                negativeListener.invoke(dialog, DialogInterface.BUTTON_POSITIVE);
                return;
            }
            return;
        }
        Function2 positiveListener = this.builder.positiveListener;
        if (positiveListener != null) {
            Dialog dialog = this.dialogFragment.getDialog();
            Objects.requireNonNull(dialog);
            positiveListener.invoke(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
