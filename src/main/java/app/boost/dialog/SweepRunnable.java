package app.boost.dialog;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.example.module_boost.ui.BoostActivity;


import app.res2.IdRes;
import app.res2.StringRes;
import app.boost.data.AppInfo;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Runs off the UI thread: it sleeps between items and posts every view change through
 * runOnUiThread.
 */
public final class SweepRunnable implements Runnable {
    public final BoostActivity activity;
    public final Ref.IntRef index;
    public final List<AppInfo> items;

    public SweepRunnable(BoostActivity activity,
                         Ref.IntRef index,
                         List<AppInfo> items) {
        this.activity = activity;
        this.index = index;
        this.items = items;
    }

    @Override
    public final void run() {
        // Shows each app in turn unless paused, then plays the completion animation
        while (!activity.destroyed && index.element < items.size()) {
            // While stopped is set, the loop spins without advancing index.element, so the sweep resumes
            // on the same app.
            if (activity.stopped) continue;
            // Icon and label are captured now; the posted counter text reads index.element only when it
            // runs, possibly after the increment.
            final Drawable icon = items.get(index.element).icon;
            final String label = items.get(index.element).label;
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        Glide.with(activity).load(icon).into((ImageView) activity.findCachedViewById(IdRes.iv_appicon));
                        ((TextView) activity.findCachedViewById(IdRes.tv_appname)).setText(label);
                        ((TextView) activity.findCachedViewById(IdRes.tv_close_app)).setText(
                                activity.getString(StringRes.app_closed, index.element + 1, items.size()));
                    }
                }
            });
            // About 300 ms per app, so 10 apps take roughly 3 s before the completion view
            // appears.
            SystemClock.sleep(300L);
            // The guard keeps index.element from going past items.size().
            if (index.element < items.size()) index.element++;
        }
        // Also runs when the loop ends because the activity was destroyed.
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                ((LinearLayout) activity.findCachedViewById(IdRes.ll_animate_sweep)).setVisibility(View.GONE);
                LottieAnimationView completeView = (LottieAnimationView) activity.findCachedViewById(IdRes.completeView);
                completeView.setVisibility(View.VISIBLE);
                completeView.setSpeed(3f);
                completeView.playAnimation();
            }
        });
    }
}
