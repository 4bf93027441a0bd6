/*
 * Routes taps on a result item's title button to the matching feature screen and logs each such
 * click. The item's type string is compared with localized resource strings, so the match follows
 * the current locale's text. Clean and the three boost variants start activities directly, while
 * VPN goes through ARouter. Each logged click carries the result type the result activity
 * resolves, and the result activity finishes afterward.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.module_boost.ui.BoostActivity;
import com.elbelia.master.R;
import com.elbelia.master.ui.ResultActivity;
import com.elbelia.master.ui.clean.CleanActivity;

import app.analytics.AppFunction;
import app.analytics.EventLogger;
import kotlin.jvm.internal.Intrinsics;

public final class ItemChildClickListener implements OnItemChildClickListener {
    public final ResultActivity activity;

    public ItemChildClickListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "view");
        // Taps on any other child view do nothing; only btn_title leads to navigation.
        if (view.getId() == R.id.btn_title) {
            // position indexes resultList directly, so it must follow the adapter's data order.
            String type = activity.resultList.get(position).type;
            if (Intrinsics.areEqual(type, activity.getString(R.string.clean))) {
                activity.startActivity(new Intent(activity, CleanActivity.class));
                EventLogger.Companion.getInstance().logSuccessPageClick(activity.resolveResultType(), AppFunction.CLEAN);
            } else if (Intrinsics.areEqual(type, activity.getString(R.string.phone_boost))) {
                // The boost, CPU and battery branches share BoostActivity and differ only in the
                // BoostActivity extra: boost, cpu or battery.
                Intent intent = new Intent(activity, BoostActivity.class);
                intent.putExtra("BoostActivity", "boost");
                activity.startActivity(intent);
                EventLogger.Companion.getInstance().logSuccessPageClick(activity.resolveResultType(), AppFunction.Speedup);
            } else if (Intrinsics.areEqual(type, activity.getString(R.string.cpu_cooler))) {
                Intent intent = new Intent(activity, BoostActivity.class);
                intent.putExtra("BoostActivity", "cpu");
                activity.startActivity(intent);
                EventLogger.Companion.getInstance().logSuccessPageClick(activity.resolveResultType(), AppFunction.CPU);
            } else if (Intrinsics.areEqual(type, activity.getString(R.string.battery_saver))) {
                Intent intent = new Intent(activity, BoostActivity.class);
                intent.putExtra("BoostActivity", "battery");
                activity.startActivity(intent);
                EventLogger.Companion.getInstance().logSuccessPageClick(activity.resolveResultType(), AppFunction.Battery);
            } else if (Intrinsics.areEqual(type, activity.getString(R.string.vpn))) {
                ARouter.getInstance().build("/vpn/main").navigation(activity);
                EventLogger.Companion.getInstance().logSuccessPageClick(activity.resolveResultType(), AppFunction.VPN);
            }
            // Runs even when the type matches none of the five strings, so such a tap closes the
            // screen without opening anything.
            activity.finish();
        }
    }
}
