/*
 * Drives the completion views on each animation frame. remainingFraction runs from 1 to 0,
 * shifting the icon, title and message right by that share of a width and fading them in by its
 * complement.
 */
package app.cleaning.anim;

import android.animation.ValueAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelia.master.ui.cleaning.CLeaningActivity;

import app.resources.drawable.IdRes;

import kotlin.jvm.internal.Intrinsics;

public final class CompleteAnimUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final CLeaningActivity activity;

    public CompleteAnimUpdater(CLeaningActivity activity) {
        this.activity = activity;
    }

    // Slides the completion views in from the right while fading them in.
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Intrinsics.checkNotNullExpressionValue(valueAnimator, "it");
        float remainingFraction = 1.0f - valueAnimator.getAnimatedFraction();
        ImageView completeIcon = (ImageView) this.activity.findCachedView(IdRes.completeIcon);
        Intrinsics.checkNotNullExpressionValue(completeIcon, "completeIcon");
        TextView completeTitle = (TextView) this.activity.findCachedView(IdRes.completeTitle);
        Intrinsics.checkNotNullExpressionValue(completeTitle, "completeTitle");
        // The icon is offset by the title's width, not its own, so it moves in step with the
        // title. For example, a title 400 px wide at fraction 0.25 gives a remaining fraction of
        // 0.75 and a translationX of 300 for both views.
        completeIcon.setTranslationX(((float) completeTitle.getWidth()) * remainingFraction);
        completeTitle.setTranslationX(((float) completeTitle.getWidth()) * remainingFraction);
        TextView completeMessage = (TextView) this.activity.findCachedView(IdRes.completeMessage);
        Intrinsics.checkNotNullExpressionValue(completeMessage, "completeMessage");
        completeMessage.setTranslationX(((float) completeMessage.getWidth()) * remainingFraction);
        // At fraction 1 every view rests at translation 0 with alpha 1. A width of 0 before layout
        // gives a fade with no slide.
        float alpha = 1.0f - remainingFraction;
        completeIcon.setAlpha(alpha);
        completeTitle.setAlpha(alpha);
        completeMessage.setAlpha(alpha);
    }
}
