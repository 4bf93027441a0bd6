/*
 * Fills in the buttons when the dialog calls this with its builder; the activity is kept so that
 * the confirm action, which is given this configurer, can reach it.
 */
package app.ui.callbacks;

import app.base.StringRes;
import app.dialog.ConfirmDialog;

import com.elbelia.master.ui.vpn.VpnHomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sets up the return-home dialog of the VPN screen: confirm goes home, cancel only dismisses.
 */
public final class VpnDialogConfigurer extends Lambda implements Function1 {
    public final VpnHomeActivity activity;

    public VpnDialogConfigurer(VpnHomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        ConfirmDialog.Builder builder = (ConfirmDialog.Builder) obj;
        Intrinsics.checkNotNullParameter(builder, "$receiver");
        // As in the upgrade dialog, the confirm label goes on the negative button and the cancel
        // label on the positive one.
        builder.setNegativeButton(StringRes.confirm, new ReturnHomeAction(this));
        builder.setPositiveButton(StringRes.cancel, CloseDialogAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
