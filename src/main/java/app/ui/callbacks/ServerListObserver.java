package app.ui.callbacks;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbelia.master.ui.ServerListActivity;

import java.util.List;

import app.blacklist.ViewIds;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fills the shared static server list from loaded data and marks the first entry selected.
 */
public final class ServerListObserver<T> implements Observer<T> {
    public final ServerListActivity activity;

    public ServerListObserver(ServerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T t) {
        List servers = (List) t;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) activity._$_findCachedViewById(ViewIds.refresh);
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "refresh");
        // a finished pull-to-refresh drops the cached servers
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
            if (servers.size() > 0) ServerListActivity.servers.clear();
        }
        // Data is taken only when the list is empty, so once servers are cached, later emissions
        // without a refresh are ignored. An empty result (a failed fetch) leaves the list as it was.
        if (servers.size() > 0 && ServerListActivity.servers.size() == 0) {
            ServerListActivity.servers.clear();
            ServerListActivity.servers.addAll(servers);
            ServerListActivity.servers.get(0).selected = true;
            activity.getServerAdapter().setList(ServerListActivity.servers);
        }
    }
}
