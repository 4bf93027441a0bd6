/*
 * Handles the dialog's stop button. It maps the activity's boostType to an analytics function,
 * logs the exit, navigates to the home route, finishes the activity and dismisses the dialog.
 */
package app.boost.dialog;

import android.content.DialogInterface;

import app.analytics.AppFunction;
import app.analytics.EventLogger;

import com.alibaba.android.arouter.launcher.ARouter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StopListener implements Function2 {
    public final BoostDialogBuilder owner;

    @Override
    public Object invoke(Object dialog, Object which) {
        AppFunction function;
        // Only the exact strings "boost", "cpu" and "battery" are recognized, and any other value,
        // including one in a different case, is logged as UnKnown.
        switch (owner.activity.boostType) {
            case "boost":
                function = AppFunction.Speedup;
                break;
            case "cpu":
                function = AppFunction.CPU;
                break;
            case "battery":
                function = AppFunction.Battery;
                break;
            default:
                function = AppFunction.UnKnown;
                break;
        }
        EventLogger.Companion.getInstance().logFunctionExit(function);
        ARouter.getInstance().build("/main/home").navigation(owner.activity);
        owner.activity.finish();
        ((DialogInterface) dialog).dismiss();
        owner.activity.backPressed = false;
        return Unit.INSTANCE;
    }

    public StopListener(BoostDialogBuilder owner) {
        this.owner = owner;
    }
}
