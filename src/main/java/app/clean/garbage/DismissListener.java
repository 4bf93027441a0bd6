/*
 * Handles a dialog button by dismissing the dialog and doing nothing else.
 */
package app.clean.garbage;

import android.content.DialogInterface;

/**
 * 取消操作
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    /**
     * Keeps no state, so one shared instance serves every dialog.
     */
    public static final DismissListener instance = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
