/*
 * Binds HeaderItem nodes to the file row layout. It shows the item's text as the title and its
 * formatted size, hides the icon, and links the check button through an AdsCheckListener.
 */
package app.clean.garbage.item;

import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.resources.drawable.IdRes;
import app.util.SizeUtils;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.elbelia.master.R;

import kotlin.jvm.internal.Intrinsics;

public final class TextItemProvider extends BaseNodeProvider {
    public static final TextItemProvider INSTANCE = new TextItemProvider();

    /**
     * GarbageAdapter returns 3 for any node that is not a group, a cache item or a file item, so
     * every such node comes to this provider.
     */
    public static final int itemType = 3;

    public static final int layoutId = R.layout.item_file_garbage;

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        // Only HeaderItem nodes are bound. Any other node keeps whatever the recycled view last
        // showed.
        if (item instanceof HeaderItem) {
            HeaderItem headerItem = (HeaderItem) item;
            helper.setText(IdRes.title, headerItem.data)
                    .setText(IdRes.garbageSize, SizeUtils.formatSize(headerItem.size));

            View v = helper.getView(IdRes.icon);
            v.setVisibility(View.GONE);

            View v2 = helper.getView(IdRes.checked);
            final Button checkBox = (Button) v2;
            // The button's selection is restored from the item on each bind.
            checkBox.setSelected(headerItem.checked);

            // Clicks on a header post CleanCategory.Ads.
            checkBox.setOnClickListener(new AdsCheckListener(checkBox, item));
        }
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
