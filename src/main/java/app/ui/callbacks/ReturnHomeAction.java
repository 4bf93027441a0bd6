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

    public ReturnHomeAction(VpnDialogConfigurer vpnDialogConfigurer) {
        super(2);
        this.owner = vpnDialogConfigurer;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        DialogInterface dialogInterface = (DialogInterface) obj;
        ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        dialogInterface.dismiss();
        ARouter.getInstance().build("/main/home").navigation(this.owner.activity);
        this.owner.activity.finish();
        return Unit.INSTANCE;
    }
}
