package app.clean.garbage;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.drawable.IdRes;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class PositionDelayAnimator extends DefaultItemAnimator {
    /**
     * The remove interpolator, and the remove duration that scales each row's delay.
     */
    public android.view.animation.Interpolator interpolator;
    public long rowDelay;

    /**
     * The delay is stored in rowDelay and scales the per-row delay returned by startDelayFor.
     */
    public PositionDelayAnimator(long delay) {
        interpolator = new AccelerateInterpolator();
        this.rowDelay = delay;
        setRemoveDuration(delay);
    }

    /**
     * Each removed row fades out after the delay startDelayFor gives its position.
     */
    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        boolean result = super.animateRemove(holder);
        holder.itemView.animate().setInterpolator(interpolator).setStartDelay(startDelayFor(holder));
        return result;
    }

    @Override
    public void onRemoveFinished(RecyclerView.ViewHolder holder) {
        // The view may be reused, so its later animations start without the delay.
        holder.itemView.animate().setStartDelay(0);
    }

    /**
     * 按列表位置递增动画延迟
     */
    public long startDelayFor(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View target = holder.itemView;
        Object obj = target.getTag(IdRes.adapter_position);
        if (!(obj instanceof Integer)) obj = null;
        Integer integer = (Integer) obj;
        // A row with no Integer tag under adapter_position counts as position 0.
        int adapterPosition = integer == null ? 0 : integer;

        // The delay is half of rowDelay per position. With rowDelay = 100, position 4 gives 200
        // before rounding.
        return MathKt.roundToLong((adapterPosition * rowDelay) / 2f);
    }

}
