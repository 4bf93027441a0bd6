/*
 * Watches an animator, and once the animator reaches its end, waits 300 ms and then either shows
 * the "finish" ad or opens the result page directly.
 */
package app.boost.dialog;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.example.module_boost.ui.BoostActivity;

import app.ads.AdManager;
import app.res2.IdRes;

public final class SweepUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BoostActivity activity;

    public SweepUpdateListener(BoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        // Only updates whose fraction is exactly 1f schedule the follow-up, and every earlier
        // update is ignored.
        if (it.getAnimatedFraction() == 1f) {
            activity.findCachedViewById(IdRes.completeView).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    FrameLayout adContainer = (FrameLayout) activity.findCachedViewById(IdRes.ad_container);
                    // When the ad is shown, the activity is marked scanComplete and registered as
                    // AdManager's static finishListener, leaving the result page to that listener;
                    // otherwise the result page opens at once.
                    if (AdManager.INSTANCE.showAd(activity, "finish", adContainer)) {
                        activity.scanComplete = true;
                        AdManager.finishListener = activity;
                    } else {
                        activity.openResultPage();
                    }
                }
            }, 300L);
        }
    }
}
