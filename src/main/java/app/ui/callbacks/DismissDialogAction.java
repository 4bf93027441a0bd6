package app.ui.callbacks;

import android.content.DialogInterface;

import v.o;
import v.w.b.p_2;
import v.w.c.j;
import v.w.c.k;

/**
 * Button handler that ignores which button was pressed and only dismisses the dialog.
 */
public final class DismissDialogAction extends k implements p_2 {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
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
