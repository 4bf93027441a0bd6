/*
 * Turns a star rating from the rating dialog into a follow-up action after a half-second delay. A
 * score above 3 opens the app's store listing, and a lower score opens a mail composer for
 * feedback. In both cases the dialog is then dismissed. A high score also records in settings that
 * the score dialog may no longer be shown.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.base.AnimatorTagIds;
import app.base.StringRes;
import app.device.SettingStore;

import com.elbelia.master.dialog.KRatingBar;

import kotlin.jvm.internal.Intrinsics;

public final class RatingListener implements KRatingBar.OnRatingListener {
    public final RatingDialog dialog;

    /**
     * Deferred action posted on the rating bar. Type 0 is the store path and type 1 the feedback
     * path. Any other type throws a NullPointerException through throw null.
     */
    public final static class ScoreAction implements Runnable {
        @Override
        public final void run() {
            switch (type) {
                case 0:
                    // 高分：打开 Google Play 评分页面
                    Context context = owner.dialog.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    String packageName = context.getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(packageName, "packageName");
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                    // Pinning the intent to the store app's package makes startActivity fail when
                    // that app is absent. The catch turns that failure into a short toast.
                    storeIntent.setPackage("com.android.vending");
                    // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-Activity
                    // context.
                    if (!(context instanceof Activity)) {
                        storeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    try {
                        context.startActivity(storeIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, context.getString(StringRes.not_install_google_play), Toast.LENGTH_SHORT).show();
                    }
                    owner.dialog.dismiss();
                    return;
                case 1:
                    // 低分：发送反馈邮件
                    Context context1 = owner.dialog.getContext();
                    Intrinsics.checkNotNullExpressionValue(context1, "context");
                    Intrinsics.checkNotNullParameter(context1, "context");
                    Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
                    mailIntent.setData(Uri.parse("mailto:feedback@mail.example"));
                    // resolveActivity covers a device with no mail app: nothing opens, but the
                    // dialog is still dismissed.
                    if (mailIntent.resolveActivity(context1.getPackageManager()) != null) {
                        context1.startActivity(mailIntent);
                    }
                    owner.dialog.dismiss();
                    return;
                default:
                    throw null;
            }
        }

        public final int type;
        public final RatingListener owner;

        public ScoreAction(int type, RatingListener owner) {
            this.type = type;
            this.owner = owner;
        }
    }

    @Override
    public final void onRating(int rate) {
        // Example: 4 or 5 stars take the store path, while 1 to 3 take the feedback path. Posting
        // on the rating bar runs the action on the UI thread 500 ms later.
        if (rate > 3) {
            ((KRatingBar) dialog.findViewById(AnimatorTagIds.ratingBar)).postDelayed(new ScoreAction(0, this), 500);
            SettingStore settingStore = SettingStore.getInstance(dialog.getContext());
            Intrinsics.checkNotNullExpressionValue(settingStore, "SharedPreferencesUtil.getInstance(context)");
            // apply() writes asynchronously. Only the high-score path sets this flag, so a low
            // rating leaves the dialog eligible to be shown again.
            settingStore.preferences.edit().putBoolean("score_dialog_can_show_key", false).apply();
            return;
        }
        ((KRatingBar) dialog.findViewById(AnimatorTagIds.ratingBar)).postDelayed(new ScoreAction(1, this), 500);
    }

    public RatingListener(
            RatingDialog dialog
    ) {
        this.dialog = dialog;
    }
}
