/*
 * Starts a manual server-list reload from the toolbar refresh item and turns on the swipe spinner.
 * ServerListObserver later sees the spinner running, stops it, and replaces the cached servers
 * with the new list.
 */
package app.ui.callbacks;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbelia.master.ui.ServerListActivity;

import app.blacklist.ViewIds;
import app.vpn2.ServerListViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarMenuClickListener implements Toolbar.OnMenuItemClickListener {

    public final ServerListActivity activity;

    public ToolbarMenuClickListener(ServerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Intrinsics.checkNotNullExpressionValue(item, "it");
        if (item.getItemId() == ViewIds.refresh) {
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) activity._$_findCachedViewById(ViewIds.refresh);
            Intrinsics.checkNotNullExpressionValue(refresh, "refresh");
            // The isRefreshing check keeps a second loadServers(true) from starting while one is
            // pending.
            if (!refresh.isRefreshing()) {
                ((ServerListViewModel) activity.viewModelDelegate.getValue()).loadServers(true);
                refresh.setRefreshing(true);
            }
        }
        // Returns true for every item, so the click counts as consumed.
        return true;
    }
}
