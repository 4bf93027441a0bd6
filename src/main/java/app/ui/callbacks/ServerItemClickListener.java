/*
 * Handles taps on the server list. When the VPN is not connected, the tapped server is selected at
 * once; otherwise a confirm dialog asks first. LocationChangeDialog fills in the dialog builder
 * and carries this listener and the position into ConfirmDialogAction, which does the selection.
 */
package app.ui.callbacks;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elbelia.master.ui.ServerListActivity;

import app.base.StringRes;
import app.dialog.ConfirmDialog;
import app.res.StringIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServerItemClickListener implements OnItemClickListener {

    public final ServerListActivity activity;

    public ServerItemClickListener(ServerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // changing the location while connected asks first
        if (activity.vpnConnected) {
            // The dialog is shown through the activity's support fragment manager under a fixed
            // tag.
            ConfirmDialog.create(new LocationChangeDialog(this, position)).show(activity.getSupportFragmentManager(), "SHOW LOCATION STOP VPN");
        } else {
            ServerListActivity.selectServer(activity, position);
        }
    }


    /**
     * Builder setup passed to ConfirmDialog.create. The position is captured at tap time, so it
     * must still index the same server when confirm is pressed.
     */
    static final class LocationChangeDialog extends Lambda<Unit> implements Function1<ConfirmDialog.Builder, Unit> {
        final ServerItemClickListener listener;
        final int position;

        LocationChangeDialog(ServerItemClickListener listener, int position) {
            super(1);
            this.listener = listener;
            this.position = position;
        }

        @Override
        public Unit invoke(ConfirmDialog.Builder receiver) {
            Intrinsics.checkNotNullParameter(receiver, "$receiver");
            receiver.titleRes = StringIds.vpn_change_location_dialog_message;
            // The confirm label sits on the negative button and leads to ConfirmDialogAction. The
            // cancel label on the positive button only dismisses.
            receiver.setNegativeButton(StringRes.confirm, new ConfirmDialogAction(this));
            receiver.setPositiveButton(StringRes.cancel, CancelDialogAction.instance);
            return Unit.INSTANCE;
        }
    }
}
