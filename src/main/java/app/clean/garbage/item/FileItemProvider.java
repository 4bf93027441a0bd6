/*
 * Binds FileItem nodes to the file row layout. The title is the file's name and the size is
 * formatted by SizeUtils. The icon view is hidden, and the check button is linked to the item
 * through a new FileCheckListener. The item type 2 is the value that GarbageAdapter.getItemType
 * returns for FileItem nodes.
 */
package app.clean.garbage.item;

import android.content.Context;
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
 * 文件缓存视图配置
 */
public final class FileItemProvider extends BaseNodeProvider {
    public static final FileItemProvider INSTANCE = new FileItemProvider();

    public static final int itemType = 2;

    /**
     * TextItemProvider uses this same layout, so both providers depend on the icon, title,
     * garbageSize and checked ids in it.
     */
    public static final int layoutId = R.layout.item_file_garbage;

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        Context context = getContext();
        // Binding throws here when the provider has no context.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        FileItem fileItem = (FileItem) item;
        // Only the last path segment is shown, so a/b/c.log appears as c.log.
        helper.setText(IdRes.title, fileItem.data.path.getName())
                .setText(IdRes.garbageSize, SizeUtils.formatSize(fileItem.data.size));

        View v = helper.getView(IdRes.icon);
        // File rows have no icon, and the view is hidden on every bind.
        v.setVisibility(View.GONE);

        View v2 = helper.getView(IdRes.checked);
        final Button checkBox = (Button) v2;
        // The selected state is restored from the model because the view may be reused.
        checkBox.setSelected(fileItem.checked);

        checkBox.setOnClickListener(new FileCheckListener(checkBox, helper, item));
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
