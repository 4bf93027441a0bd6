package app.ui.callbacks;

import app.base.StringRes;
import app.dialog.ConfirmDialog;
import app.res.StringIds;

import v.o;
import v.w.b.l;
import v.w.c.j;
import v.w.c.k;

/**
 * Sets up the not-permitted dialog: fixed title, not cancelable, and one confirm button that only
 * dismisses.
 */
public final class NotPermittedDialogConfigurer extends k implements l {
    public final PermissionResultHandler this$0;
    public final PermissionResultHandler owner;

    public NotPermittedDialogConfigurer(PermissionResultHandler permissionResultHandler) {
        super(1);
        this.this$0 = permissionResultHandler;
        this.owner = permissionResultHandler;
    }

    @Override
    public Object j(Object obj) {
        ConfirmDialog.Builder builder = (ConfirmDialog.Builder) obj;
        j.e(builder, "$receiver");
        builder.titleRes = StringIds.dialog_avoid_msg;
        builder.cancelable = false;
        // dismissAction is a HomeNavigator built on this configurer.
        builder.dismissAction = new HomeNavigator(this);
        builder.setNegativeButton(StringRes.confirm, DismissDialogAction.INSTANCE);
        return o.a;
    }
}
