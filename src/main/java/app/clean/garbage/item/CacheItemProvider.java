/*
 * Binds CacheItem nodes to the app cache row layout. It shows the app's icon and label, which
 * PackageManager looks up from the item's ApplicationInfo, together with the formatted cache size.
 * It also links the row's check button to the item through a new CacheCheckListener. The item type
 * 1 is the value that GarbageAdapter.getItemType returns for CacheItem nodes.
 */
package app.clean.garbage.item;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.resources.drawable.IdRes;
import app.util.SizeUtils;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.elbelia.master.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 应用缓存视图配置
 */
public final class CacheItemProvider extends BaseNodeProvider {
    /**
     * One shared instance is registered with every GarbageAdapter.
     */
    public static final CacheItemProvider INSTANCE = new CacheItemProvider();
    public static final int itemType = 1;
    public static final int layoutId = R.layout.item_cache_garbage;

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        Context context = getContext();
        // A null context stops binding here with an exception.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        PackageManager pm = context.getPackageManager();
        // Only CacheItem nodes reach this provider. Any other node would throw ClassCastException
        // here.
        CacheItem cacheItem = (CacheItem) item;
        helper.setImageDrawable(IdRes.icon, pm.getApplicationIcon(cacheItem.data.applicationInfo))
                .setText(IdRes.title, pm.getApplicationLabel(cacheItem.data.applicationInfo))
                .setText(IdRes.garbageSize, SizeUtils.formatSize(cacheItem.data.size));
        View v = helper.getView(IdRes.checked);
        final Button checkBox = (Button) v;
        // Rows are recycled, so the button's selected state is reset from the model on each bind.
        checkBox.setSelected(cacheItem.checked);
        // Each bind sets a new listener, which replaces the one left by whatever item the view
        // showed before.
        checkBox.setOnClickListener(new CacheCheckListener(checkBox, helper, pm, item));
    }

    @Override
    public int getItemViewType() {
        return itemType;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
