package app.ui.callbacks;

import android.content.DialogInterface;

import app.config.AppConfig;

import v.o;
import v.w.b.p_2;
import v.w.c.j;

/**
 * Always dismisses; in forceUpdate 1 it also finishes the activity, so this button leaves the
 * screen.
 */
public final class FinishActivityAction implements p_2 {
    public final MainDialogConfigurer owner;

    public FinishActivityAction(MainDialogConfigurer mainDialogConfigurer) {
        this.owner = mainDialogConfigurer;
    }

    @Override
    public Object h(Object obj, Object obj2) {
        DialogInterface dialogInterface = (DialogInterface) obj;
        ((Number) obj2).intValue();
        j.e(dialogInterface, "dialog");
        dialogInterface.dismiss();
        if (AppConfig.forceUpdate == 1) {
            this.owner.activity.finish();
        }
        return o.a;
    }
}
