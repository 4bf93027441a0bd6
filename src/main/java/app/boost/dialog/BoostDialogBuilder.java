package app.boost.dialog;

import com.example.module_boost.ui.BoostActivity;

import app.dialog.ConfirmDialog;
import app.res2.StringRes;

import v.o;
import v.w.b.l;
import v.w.c.k;

/**
 * Fills in the ConfirmDialog.Builder passed as its one argument, which is why super is given 1.
 */
public final class BoostDialogBuilder extends k implements l {
    public final BoostActivity activity;

    @Override
    public Object j(Object receiver) {
        ConfirmDialog.Builder builder = (ConfirmDialog.Builder) receiver;
        builder.title = activity.getString(StringRes.dialog_boosting);
        // Continue is the negative button and Stop the positive one.
        builder.setNegativeButton(StringRes.dialog_continue, new ContinueListener(this));
        builder.setPositiveButton(StringRes.dialog_stop, new StopListener(this));
        return o.a;
    }

    public BoostDialogBuilder(BoostActivity activity) {
        super(1);
        this.activity = activity;
    }
}
