/*
 * Fills a ConfirmDialog.Builder for the not-permitted notice: a fixed title resource, cancelable
 * off, a confirm button that only dismisses, and a HomeNavigator dismiss action.
 */
package app.ui.callbacks;

import app.base.StringRes;
import app.dialog.ConfirmDialog;
import app.res.StringIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotPermittedDialogConfigurer extends Lambda implements Function1 {
    public final PermissionResultHandler owner;

    public NotPermittedDialogConfigurer(PermissionResultHandler owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        ConfirmDialog.Builder builder = (ConfirmDialog.Builder) obj;
        Intrinsics.checkNotNullParameter(builder, "$receiver");
        builder.titleRes = StringIds.dialog_avoid_msg;
        builder.cancelable = false;
        // HomeNavigator gets this configurer as its owner, through which the
        // PermissionResultHandler and its activity can be reached.
        builder.dismissAction = new HomeNavigator(this);
        builder.setNegativeButton(StringRes.confirm, DismissDialogAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
