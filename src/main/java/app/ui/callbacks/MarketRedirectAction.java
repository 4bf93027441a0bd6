package app.ui.callbacks;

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

public final class MarketRedirectAction implements Function2 {
    public final MainDialogConfigurer owner;

    public MarketRedirectAction(MainDialogConfigurer owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object dialog, Object which) {
        DialogInterface dialogInterface = (DialogInterface) dialog;
        ((Number) which).intValue();
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // Only forceUpdate 0 closes the dialog; in other modes it stays up after the store opens.
        if (AppConfig.forceUpdate == 0) {
            dialogInterface.dismiss();
        }
        if (TextUtils.isEmpty(AppConfig.marketPackage)) {
            Context context = this.owner.activity;
            String packageName = context.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Restricting the intent to one package means a device without that store app cannot
            // resolve it, and startActivity then throws into the catch below.
            intent.setPackage("com.android.vending");
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, context.getString(StringRes.not_install_google_play), Toast.LENGTH_SHORT).show();
            }
        } else {
            Context context = this.owner.activity;
            String packageName = AppConfig.marketPackage;
            // Asserts that the nullable config value is non-null before it is joined into the URI.
            Intrinsics.checkNotNull(packageName);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.android.vending");
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, context.getString(StringRes.not_install_google_play), Toast.LENGTH_SHORT).show();
            }
        }
        return Unit.INSTANCE;
    }
}
