package app.ui.callbacks;

import android.content.DialogInterface;

import com.elbelia.master.ui.vpn.VpnHomeActivity;

import v.o;
import v.w.b.p_2;
import v.w.c.j;
import v.w.c.k;

/**
 * Order matters: dismiss, open /main/home, then finish, so the activity is
 * still alive for navigation.
 */
public final class ReturnHomeAction extends k implements p_2 {
    public final VpnDialogConfigurer owner;

    public ReturnHomeAction(VpnDialogConfigurer vpnDialogConfigurer) {
        super(2);
        this.owner = vpnDialogConfigurer;
    }

    @Override
    public Object h(Object obj, Object obj2) {
        DialogInterface dialogInterface = (DialogInterface) obj;
        ((Number) obj2).intValue();
        j.e(dialogInterface, "dialog");
        dialogInterface.dismiss();
        e.e.a.a.d.a.b().a("/main/home").navigation(this.owner.activity);
        this.owner.activity.finish();
        return o.a;
    }
}
