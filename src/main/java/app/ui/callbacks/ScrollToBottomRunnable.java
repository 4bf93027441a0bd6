/*
 * Runnable that scrolls the privacy screen's cached ScrollView fully down when run. The view is
 * looked up on each run rather than held.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ScrollView;

import com.elbelia.master.ui.PrivacyActivity;

import app.blacklist.ViewIds;

public final class ScrollToBottomRunnable implements Runnable {
    public final PrivacyActivity activity;

    public ScrollToBottomRunnable(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ((ScrollView) activity.findCachedView(ViewIds.scorllView)).fullScroll(View.FOCUS_DOWN);
    }
}
