/*
 * Handles the confirm button of a dialog by closing the dialog and then starting the clean through
 * the held CleanActivity's static startClean.
 */
package app.clean.garbage;

import android.content.DialogInterface;

import com.elbelia.master.ui.clean.CleanActivity;

/**
 * 确认清理
 */
public final class ClearConfirmListener implements DialogInterface.OnClickListener {
    public final CleanActivity activity;

    public ClearConfirmListener(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed first, so it is gone before cleaning begins.
        dialog.dismiss();
        CleanActivity.startClean(activity);
    }
}
