/*
 * Configures a ConfirmDialog.Builder for the upgrade prompt from AppConfig: title, cancelability,
 * and two buttons. Both button callbacks receive this configurer, so they can reach the
 * MainActivity.
 */
package app.ui.callbacks;

import android.text.TextUtils;

import app.config.AppConfig;
import app.dialog.ConfirmDialog;

import com.elbelia.master.R;
import com.elbelia.master.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the upgrade dialog, which is cancelable only in forceUpdate 0.
 */
public final class MainDialogConfigurer extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainDialogConfigurer(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        ConfirmDialog.Builder builder = (ConfirmDialog.Builder) obj;
        Intrinsics.checkNotNullParameter(builder, "$receiver");
        // Falls back to the literal Upgrade when upgradeTitle is null or empty, because
        // TextUtils.isEmpty treats both alike.
        builder.title = !TextUtils.isEmpty(AppConfig.upgradeTitle) ? AppConfig.upgradeTitle : "Upgrade";
        builder.cancelable = AppConfig.forceUpdate == 0;
        // The confirm-labelled button opens the store via MarketRedirectAction, and the
        // cancel-labelled one runs FinishActivityAction.
        builder.setNegativeButton(R.string.confirm, new MarketRedirectAction(this));
        builder.setPositiveButton(R.string.cancel, new FinishActivityAction(this));
        return Unit.INSTANCE;
    }
}
