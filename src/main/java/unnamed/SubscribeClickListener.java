/*
 * Handles four controls of SubscribeActivity, whose instance is held as Object and cast on each
 * click. Kinds 0 and 1 read the plan at the activity's selectedIndex. When that plan has an sku
 * (kind 0) or a trialSku (kind 1), they log a paypage_pay event whose type is getnow or freetrial
 * and whose duration comes from the same plan. Kind 2 hands the activity to
 * PermissionUtil.request, and kind 3 opens the terms page in a browser. Any other kind throws a
 * NullPointerException.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.analytics.EventLogger;
import app.device.PermissionUtil;

import com.boost_cleaner.billing.SubscribeActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class SubscribeClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object, and every branch casts it to SubscribeActivity, so passing anything else
     * throws a ClassCastException on click.
     */
    public final Object activity;

    public SubscribeClickListener(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        throw null;
                    }
                    Context context = (SubscribeActivity) this.activity;
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.addFlags(268435456);
                        Uri uri = Uri.parse("http://www.service.example/terms.html");
                        intent.setData(uri);
                        // Only activities that can handle this browsable VIEW intent are listed.
                        // An empty list falls through to the plain intent below.
                        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, 65536);
                        Iterator<ResolveInfo> iterator = resolveInfos.iterator();
                        // Prefer the stock browser when it is installed
                        boolean browserFound = true;
                        String packageName;
                        do {
                            if (!iterator.hasNext()) {
                                browserFound = false;
                                break;
                            }
                            packageName = iterator.next().activityInfo.packageName;
                        } while (!v.c0.f.c(packageName, "com.android.browser", false, 2));
                        if (browserFound) {
                            // An explicit component sends the intent straight to that browser
                            // activity and keeps the category and flags set above.
                            intent.setComponent(new ComponentName("com.android.browser",
                                    "com.android.browser.BrowserActivity"));
                        } else {
                            // The fallback builds a new intent with only the action and the URI,
                            // so the BROWSABLE category and the added flags are dropped.
                            intent = new Intent("android.intent.action.VIEW", uri);
                        }
                        context.startActivity(intent);
                        return;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    return;
                }
                PermissionUtil.INSTANCE.request((SubscribeActivity) this.activity);
                return;
            }
            SubscribeActivity subscribeActivity = (SubscribeActivity) this.activity;
            // plans.get throws if selectedIndex is outside the list. A plan without a trial sku
            // logs nothing.
            String trialSku = subscribeActivity.plans.get(subscribeActivity.selectedIndex).trialSku;
            if (trialSku != null) {
                List skus = CollectionsKt.listOf(trialSku);
                new ArrayList<>(skus);
                EventLogger logger = EventLogger.Companion.getInstance();
                SubscribeActivity current = (SubscribeActivity) this.activity;
                String duration = current.plans.get(current.selectedIndex).duration;
                // A trial plan with no duration throws here instead of logging an empty value.
                Objects.requireNonNull(duration);
                Bundle bundle = new Bundle();
                bundle.putString("type", "freetrial");
                bundle.putString("duration", duration);
                logger.tracker.logEvent("paypage_pay", bundle);
            }
            return;
        }
        SubscribeActivity subscribeActivity2 = (SubscribeActivity) this.activity;
        // Same path as kind 1 but with the plan's regular sku and type getnow. The event is logged
        // only when the sku is set, and a missing duration throws.
        String sku = subscribeActivity2.plans.get(subscribeActivity2.selectedIndex).sku;
        if (sku != null) {
            List skus2 = CollectionsKt.listOf(sku);
            new ArrayList<>(skus2);
            EventLogger logger2 = EventLogger.Companion.getInstance();
            SubscribeActivity current2 = (SubscribeActivity) this.activity;
            String duration2 = current2.plans.get(current2.selectedIndex).duration;
            Objects.requireNonNull(duration2);
            Bundle bundle2 = new Bundle();
            bundle2.putString("type", "getnow");
            bundle2.putString("duration", duration2);
            logger2.tracker.logEvent("paypage_pay", bundle2);
        }
    }
}
