package app.ui.callbacks;

import android.content.DialogInterface;

import v.o;
import v.w.b.p_2;
import v.w.c.j;
import v.w.c.k;

/**
 * Dismisses the dialog for any button; the index argument is read but ignored.
 */
public final class CloseDialogAction extends k implements p_2 {
    public static final CloseDialogAction INSTANCE = new CloseDialogAction();

    public CloseDialogAction() {
        super(2);
    }

    @Override
    public Object h(Object obj, Object obj2) {
        DialogInterface dialogInterface = (DialogInterface) obj;
        ((Number) obj2).intValue();
        j.e(dialogInterface, "dialog");
        dialogInterface.dismiss();
        return o.a;
    }
}
