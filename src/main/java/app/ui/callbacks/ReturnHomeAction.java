/*
 * Dialog button callback that leaves the VPN screen for /main/home. It reaches the VpnHomeActivity
 * through its VpnDialogConfigurer owner.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elbelia.master.ui.vpn.VpnHomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Order matters: dismiss, open /main/home, then finish, so the activity is
 * still alive for navigation.
 */
public final class ReturnHomeAction extends Lambda implements Function2 {
    public final VpnDialogConfigurer owner;

    public ReturnHomeAction(VpnDialogConfigurer owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object dialog, Object which) {
        DialogInterface dialogInterface = (DialogInterface) dialog;
        ((Number) which).intValue();
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        dialogInterface.dismiss();
        ARouter.getInstance().build("/main/home").navigation(this.owner.activity);
        // Finishing removes this activity from the back stack, so pressing back on the home screen
        // does not return to it.
        this.owner.activity.finish();
        return Unit.INSTANCE;
    }
}
