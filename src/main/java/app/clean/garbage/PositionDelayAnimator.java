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
    public android.view.animation.Interpolator s;
    public long d;

    /**
     * The delay is stored in d and scales the per-row delay returned by s.
     */
    public PositionDelayAnimator(long delay) {
        s = new AccelerateInterpolator();
        this.d = delay;
        setRemoveDuration(delay);
    }

    /**
     * Each removed row fades out after the delay s gives its position.
     */
    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        boolean result = super.animateRemove(holder);
        holder.itemView.animate().setInterpolator(s).setStartDelay(s(holder));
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
    public long s(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View target = holder.itemView;
        Object obj = target.getTag(IdRes.adapter_position);
        if (!(obj instanceof Integer)) obj = null;
        Integer integer = (Integer) obj;
        // A row with no Integer tag under adapter_position counts as position 0.
        int adapterPosition = integer == null ? 0 : integer;

        // The delay is half of d per position. With d = 100, position 4 gives 200 before c1.
        return MathKt.roundToLong((adapterPosition * d) / 2f);
    }

}
