package app.setting.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import app.base.StringRes;
import app.config.AppConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class UpgradeClickListener implements Function2 {
    public final UpgradeDialogConfigurer owner;

    public UpgradeClickListener(UpgradeDialogConfigurer owner) {
        this.owner = owner;
    }

    // Opens the Play Store page of this app, or of the configured package if one is set.
    @Override
    public Object invoke(Object dialog, Object which) {
        DialogInterface dialogInterface = (DialogInterface) dialog;
        ((Number) which).intValue();
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // Only forceUpdate 0 closes the dialog before leaving; in other modes it stays open behind
        // the store.
        if (AppConfig.forceUpdate == 0) {
            dialogInterface.dismiss();
        }
        // TextUtils.isEmpty treats null and "" alike, so either value selects this app's own
        // package name.
        if (TextUtils.isEmpty(AppConfig.marketPackage)) {
            Context context = this.owner.activity;
            String packageName = context.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            // Pinning the package means no other app can answer the intent. When the store app is
            // absent, startActivity throws ActivityNotFoundException, which is caught below.
            intent.setPackage("com.android.vending");
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, context.getString(StringRes.not_install_google_play), Toast.LENGTH_SHORT).show();
            }
        } else {
            Context context2 = this.owner.activity;
            String marketPackage = AppConfig.marketPackage;
            // Fails if marketPackage became null after the emptiness check above. The same link
            // and fallback as in the first branch follow.
            Intrinsics.checkNotNull(marketPackage);
            Intrinsics.checkNotNullParameter(context2, "context");
            Intrinsics.checkNotNullParameter(marketPackage, "packageName");
            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + marketPackage));
            intent2.setPackage("com.android.vending");
            try {
                context2.startActivity(intent2);
            } catch (Exception e2) {
                e2.printStackTrace();
                Toast.makeText(context2, context2.getString(StringRes.not_install_google_play), Toast.LENGTH_SHORT).show();
            }
        }
        return Unit.INSTANCE;
    }
}
