/*
 * Routes taps on MainActivity's list positions through ARouter and logs each one with EventLogger.
 * Positions 0 to 2 open the same /boost/main route and differ only in the BoostActivity extra:
 * boost, cpu or battery. Position 3 opens /vpn/main, passing the static
 * LauncherActivity.vpnStarted flag. Any other position neither navigates nor logs.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.AppFunction;
import app.analytics.EventLogger;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elbelia.master.ui.LauncherActivity;
import com.elbelia.master.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationItemClickListener implements OnItemClickListener {
    public final MainActivity activity;

    public NavigationItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "view");
        if (position == 0) {
            ARouter.getInstance().build("/boost/main").withString("BoostActivity", "boost").navigation(activity);
            EventLogger.Companion.getInstance().logHomeClick(AppFunction.Speedup);
        } else if (position == 1) {
            ARouter.getInstance().build("/boost/main").withString("BoostActivity", "cpu").navigation(activity);
            EventLogger.Companion.getInstance().logHomeClick(AppFunction.CPU);
        } else if (position == 2) {
            ARouter.getInstance().build("/boost/main").withString("BoostActivity", "battery").navigation(activity);
            EventLogger.Companion.getInstance().logHomeClick(AppFunction.Battery);
        } else if (position == 3) {
            // The flag is copied into the extra before it is cleared, so only the first tap after
            // it was set passes true, and later taps pass false.
            ARouter.getInstance().build("/vpn/main").withBoolean("start_vpn", LauncherActivity.vpnStarted).navigation(activity);
            if (LauncherActivity.vpnStarted) {
                LauncherActivity.vpnStarted = false;
            }
            EventLogger.Companion.getInstance().logHomeClick(AppFunction.VPN);
        }
    }
}
