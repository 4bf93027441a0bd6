package app.boost.dialog;

import android.content.DialogInterface;

import v.o;
import v.w.b.p_2;

public final class ContinueListener implements p_2 {
    public final BoostDialogBuilder owner;

    @Override
    public Object h(Object dialog, Object buttonid) {
        ((DialogInterface) dialog).dismiss();
        owner.activity.stopped = false;
        owner.activity.backPressed = false;
        return o.a;
    }

    public ContinueListener(BoostDialogBuilder owner) {
        this.owner = owner;
    }
}
