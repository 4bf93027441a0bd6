/*
 * Reacts to the end of the cleaning-complete animation. After a 300 ms delay posted on the
 * completeMessage view, it tries to show the "finish" ad in ad_container. It then either moves the
 * activity to its result screen or marks adShown. The start, repeat and cancel callbacks only
 * check their argument.
 */
package app.cleaning.anim;

import android.animation.Animator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elbelia.master.ui.cleaning.CLeaningActivity;

import app.ads.AdManager;
import app.resources.drawable.IdRes;

import kotlin.jvm.internal.Intrinsics;

public final class CompleteAnimListener implements Animator.AnimatorListener {
    public final CLeaningActivity activity;

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    public CompleteAnimListener(CLeaningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
        ((TextView) this.activity.findCachedView(IdRes.completeMessage)).postDelayed(new Runnable() {
            @Override
            public final void run() {
                FrameLayout adContainer = (FrameLayout) activity.findCachedView(IdRes.ad_container);
                Intrinsics.checkNotNullExpressionValue(adContainer, "ad_container");
                // Without an ad the result is shown right away; otherwise it waits for the ad.
                if (!AdManager.INSTANCE.showAd(activity, "finish", adContainer)) {
                    CompleteAnimListener.this.activity.goToResult();
                } else {
                    // goToResult is not called on this path; adShown is the only trace this
                    // listener leaves on the activity.
                    CompleteAnimListener.this.activity.adShown = true;
                }
            }
        }, 300);
    }
}
