/*
 * Confirm-button callback for the location-change dialog. It dismisses the dialog, then selects
 * the server at the configurer's captured position, on the server list activity held by the
 * configurer's listener.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.elbelia.master.ui.ServerListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmDialogAction extends Lambda implements Function2 {
    /**
     * Supplies both the activity, through its listener, and the tapped list position.
     */
    public final ServerItemClickListener.LocationChangeDialog configurer;

    public ConfirmDialogAction(ServerItemClickListener.LocationChangeDialog configurer) {
        super(2);
        this.configurer = configurer;
    }

    @Override
    public Object invoke(Object dialog, Object which) {
        DialogInterface dialog2 = (DialogInterface) dialog;
        ((Number) which).intValue();
        Intrinsics.checkNotNullParameter(dialog2, "dialog");
        dialog2.dismiss();
        ServerListActivity.selectServer(configurer.listener.activity, configurer.position);
        return Unit.INSTANCE;
    }
}
