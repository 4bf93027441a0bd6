/*
 * Slides the launcher's animate_view along X to the width of ll_content, taking the duration from
 * SettingStore. When the slide ends it hands off to the storage permission check. The started
 * animator is stored in the activity's fadeAnimator field.
 */
package app.ui.callbacks;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

import app.blacklist.ViewIds;
import app.device.SettingStore;

import com.elbelia.master.ui.LauncherActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LauncherAnimationRunner implements Runnable {
    public final LauncherActivity activity;

    public LauncherAnimationRunner(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        View animateView = activity.findCachedView(ViewIds.animate_view);
        LinearLayout content = (LinearLayout) this.activity.findCachedView(ViewIds.ll_content);
        Intrinsics.checkNotNullExpressionValue(content, "ll_content");
        // The width is read when run executes, so a layout that has not yet been measured gives a
        // target of 0.
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(animateView, "translationX", (float) content.getWidth());
        SettingStore settingStore = SettingStore.getInstance(this.activity);
        Intrinsics.checkNotNullExpressionValue(settingStore, "SharedPreferencesUtil.ge…ce(this@LauncherActivity)");
        // Defaults to 10 when the key was never written, giving a 10000 ms slide.
        int launcherAnimationTime = settingStore.preferences.getInt("launcher_anim_start_time", 10);
        // Stored value is in seconds; 0 falls back to 5 seconds
        slideAnimator.setDuration(launcherAnimationTime == 0 ? 5000 : launcherAnimationTime * 1000);
        slideAnimator.start();
        // The listener is attached right after start and still sees the final frame, where the
        // animated fraction reaches 1.0.
        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                Intrinsics.checkNotNullExpressionValue(animation, "it");
                // The permission check runs only on the frame that reports full completion, not on
                // intermediate frames.
                if (animation.getAnimatedFraction() == 1.0F) {
                    StoragePermissionChecker.ensureStoragePermission(LauncherAnimationRunner.this.activity);
                }
            }
        });
        activity.fadeAnimator = slideAnimator;
    }
}
