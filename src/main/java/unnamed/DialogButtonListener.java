package unnamed;

import android.app.Dialog;
import android.view.View;

import app.dialog.ConfirmDialog;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

/**
 * kind 0 runs the builder's positive listener and kind 1 its negative one. Any other kind throws.
 * A listener left unset makes the click a no-op.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final Object dialogHolder;
    public final Object dialogFragment;

    public DialogButtonListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.dialogHolder = obj;
        this.dialogFragment = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            Function2 negativeListener = ((ConfirmDialog.Builder) this.dialogHolder).negativeListener;
            if (negativeListener != null) {
                Dialog dialog = ((ConfirmDialog) this.dialogFragment).getDialog();
                // The dialog must exist when a button is clicked. A null dialog throws before the
                // listener runs.
                Objects.requireNonNull(dialog);
                negativeListener.invoke(dialog, -1);
                return;
            }
            return;
        }
        Function2 positiveListener = ((ConfirmDialog.Builder) this.dialogHolder).positiveListener;
        if (positiveListener != null) {
            Dialog dialog2 = ((ConfirmDialog) this.dialogFragment).getDialog();
            Objects.requireNonNull(dialog2);
            positiveListener.invoke(dialog2, -2);
        }
    }
}
