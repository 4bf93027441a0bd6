package app.ui.callbacks;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

import app.blacklist.ViewIds;
import app.config.AppConfig;
import app.device.SettingStore;

import com.elbelia.master.ui.LauncherActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Slides animate_view to the ll_content width, then checks storage permission when the slide ends.
 */
public final class LauncherAnimationRunner implements Runnable {
    public final LauncherActivity activity;

    public LauncherAnimationRunner(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    @Override
    public final void run() {
        LauncherActivity launcherActivity = this.activity;
        View findCachedView = launcherActivity.findCachedView(ViewIds.animate_view);
        float[] fArr = new float[1];
        LinearLayout linearLayout = (LinearLayout) this.activity.findCachedView(ViewIds.ll_content);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "ll_content");
        // Uses the current laid-out width, so it is 0 if ll_content has not been measured yet.
        fArr[0] = (float) linearLayout.getWidth();
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(findCachedView, "translationX", fArr);
        SettingStore instance = SettingStore.getInstance(this.activity);
        Intrinsics.checkNotNullExpressionValue(instance, "SharedPreferencesUtil.ge…ce(this@LauncherActivity)");
        // A missing key defaults to 10, giving 10000 ms; a stored 3 gives 3000 ms.
        int launcherAnimationTime = instance.preferences.getInt("launcher_anim_start_time", 10);
        int i2 = AppConfig.launchDelay;
        // Stored value is in seconds; 0 falls back to 5 seconds
        ofFloat.setDuration(launcherAnimationTime == 0 ? 5000 : launcherAnimationTime * 1000);
        ofFloat.start();
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                Intrinsics.checkNotNullExpressionValue(animation, "it");
                // Fires only when the fraction reaches exactly 1.0, on the final frame.
                if (animation.getAnimatedFraction() == 1.0F) {
                    StoragePermissionChecker.ensureStoragePermission(LauncherAnimationRunner.this.activity);
                }
            }
        });
        // The activity holds the running animator in fadeAnimator.
        launcherActivity.fadeAnimator = ofFloat;
    }
}
