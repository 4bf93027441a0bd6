package app.ui.callbacks;

import app.base.StringRes;
import app.dialog.ConfirmDialog;

import com.elbelia.master.ui.vpn.VpnHomeActivity;

import v.o;
import v.w.b.l;
import v.w.c.j;
import v.w.c.k;

/**
 * Sets up the return-home dialog of the VPN screen: confirm goes home, cancel only dismisses.
 */
public final class VpnDialogConfigurer extends k implements l {
    public final VpnHomeActivity activity;

    public VpnDialogConfigurer(VpnHomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object j(Object obj) {
        ConfirmDialog.Builder builder = (ConfirmDialog.Builder) obj;
        j.e(builder, "$receiver");
        builder.setNegativeButton(StringRes.confirm, new ReturnHomeAction(this));
        builder.setPositiveButton(StringRes.cancel, CloseDialogAction.INSTANCE);
        return o.a;
    }
}
