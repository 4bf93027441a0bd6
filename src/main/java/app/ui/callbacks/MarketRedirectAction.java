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

/**
 * Opens the store details page for AppConfig.marketPackage, or for this app's own package when
 * that is empty.
 */
public final class MarketRedirectAction implements Function2 {
    public final MainDialogConfigurer owner;

    public MarketRedirectAction(MainDialogConfigurer mainDialogConfigurer) {
        this.owner = mainDialogConfigurer;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        DialogInterface dialogInterface = (DialogInterface) obj;
        ((Number) obj2).intValue();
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
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // Bound to com.android.vending, so the start fails when that package is absent and the
            // toast below is shown instead.
            intent.setPackage("com.android.vending");
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                // Toast length 0 is the short duration.
                Toast.makeText(context, context.getString(StringRes.not_install_google_play), 0).show();
            }
        } else {
            Context context2 = this.owner.activity;
            String str2 = AppConfig.marketPackage;
            Intrinsics.checkNotNull(str2);
            Intrinsics.checkNotNullParameter(context2, "context");
            Intrinsics.checkNotNullParameter(str2, "packageName");
            Uri uri2 = Uri.parse("market://details?id=" + str2);
            Intent intent2 = new Intent("android.intent.action.VIEW", uri2);
            intent2.setPackage("com.android.vending");
            try {
                context2.startActivity(intent2);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context2, context2.getString(StringRes.not_install_google_play), 0).show();
            }
        }
        return Unit.INSTANCE;
    }
}
