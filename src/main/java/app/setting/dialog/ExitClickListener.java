package app.setting.dialog;

import android.content.DialogInterface;

import app.config.AppConfig;

import v.o;
import v.w.b.p_2;
import v.w.c.j;

public final class ExitClickListener implements p_2 {
    public final RateDialogConfigurer owner;

    public ExitClickListener(RateDialogConfigurer rateDialogConfigurer) {
        this.owner = rateDialogConfigurer;
    }

    @Override
    public Object h(Object obj, Object obj2) {
        DialogInterface dialogInterface = (DialogInterface) obj;
        ((Number) obj2).intValue();
        j.e(dialogInterface, "dialog");
        // The dialog is dismissed in every mode. Only forceUpdate 1 also finishes the settings
        // activity.
        dialogInterface.dismiss();
        if (AppConfig.forceUpdate == 1) {
            this.owner.activity.finish();
        }
        return o.a;
    }
}
