/*
 * Fills a ConfirmDialog.Builder for the upgrade prompt on SettingActivity. It takes the title and
 * dismiss behavior from AppConfig and wires both buttons to listeners that reach the activity
 * through this object.
 */
package app.setting.dialog;

import android.text.TextUtils;

import com.elbelia.master.R;
import com.elbelia.master.ui.setting.SettingActivity;

import app.config.AppConfig;
import app.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpgradeDialogConfigurer extends Lambda implements Function1 {
    public final SettingActivity activity;

    public UpgradeDialogConfigurer(SettingActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        ConfirmDialog.Builder builder = (ConfirmDialog.Builder) obj;
        Intrinsics.checkNotNullParameter(builder, "$receiver");
        // A null or empty upgradeTitle falls back to the literal "Upgrade".
        builder.title = !TextUtils.isEmpty(AppConfig.upgradeTitle) ? AppConfig.upgradeTitle : "Upgrade";
        // Back-press and outside-touch dismissal are allowed only in forceUpdate 0.
        builder.cancelable = AppConfig.forceUpdate == 0;
        // The button labelled with R.string.confirm opens the store through UpgradeClickListener,
        // and the one labelled with R.string.cancel runs ExitClickListener.
        builder.setNegativeButton(R.string.confirm, new UpgradeClickListener(this));
        builder.setPositiveButton(R.string.cancel, new ExitClickListener(this));
        return Unit.INSTANCE;
    }
}
