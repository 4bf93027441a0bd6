/*
 * Ties a ValueAnimator to a Lifecycle. The constructor registers this observer and adds a
 * listener. From then on, stop pauses a running animation, start resumes a paused one, and destroy
 * cancels it. A cancellation, whether from destroy or from elsewhere, unregisters the observer and
 * clears the view's tag under AnimatorTagIds.value_animator, so lifecycle events stop reaching
 * this animator.
 */
package com.elbelia.master.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.base.AnimatorTagIds;

public final class AnimatorObserver implements LifecycleObserver {

    public final ValueAnimator animator;

    /**
     * The view and lifecycle are captured only by the listener, which needs them to undo the
     * registration when the animation is cancelled.
     */
    public AnimatorObserver(final ValueAnimator animator, final View view, final Lifecycle lifecycle) {
        this.animator = animator;
        lifecycle.addObserver(this);

        animator.addListener(new Animator.AnimatorListener() {
            // Start, end and repeat need no handling; cancellation is the one callback that
            // detaches the observer and clears the tag.
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                lifecycle.removeObserver(AnimatorObserver.this);
                view.setTag(AnimatorTagIds.value_animator, null);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * 动画销毁
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void clear() {
        // ValueAnimator.cancel reports onAnimationCancel to the listener added in the constructor
        // when the animation has started, which then unregisters this observer.
        animator.cancel();
    }

    /**
     * 动画暂停
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void pause() {

        // The guard leaves an animator that has not started or has already ended untouched.
        if (animator.isRunning()) {
            animator.pause();
        }
    }

    /**
     * 动画继续
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void resume() {

        // Only an animation that pause stopped is resumed, so a start event on a fresh or finished
        // animator does nothing.
        if (animator.isPaused()) {
            animator.resume();
        }
    }


}
