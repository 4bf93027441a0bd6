package app.boost.dialog;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.example.module_boost.ui.BoostActivity;

import app.blacklist.ViewIds;
import app.res2.StringRes;

/**
 * Appends ".", ".." or "..." to the scanning text as the animated value steps through dots.
 */
public final class DotsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BoostActivity activity;
    public final String[] dots;

    public DotsUpdateListener(BoostActivity activity, String[] dots) {
        this.activity = activity;
        this.dots = dots;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        // ofInt(0, dots.length) ends on dots.length, which wraps to the first entry.
        int index = (Integer) it.getAnimatedValue() % dots.length;
        ((TextView) activity.findViewById(ViewIds.tv_scan_memory))
                .setText(activity.getString(StringRes.scan_memory) + dots[index]);
    }
}
