package app.clean.garbage.item;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GarbageAdapter extends BaseNodeAdapter {
    /**
     * Set by the clean screen; the rows keep their own check boxes whatever it says.
     */
    public boolean selectable;

    public GarbageAdapter(Lifecycle lifecycle, List<BaseNode> list) {
        super(list);
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        GarbageGroupProvider provider = new GarbageGroupProvider(lifecycle);
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        // The group provider is registered as a full-span provider, the item providers as plain
        // node providers.
        addFullSpanNodeProvider(provider);
        // Item types 1, 2 and 3 each map to one of these providers.
        addNodeProvider(CacheItemProvider.INSTANCE);
        addNodeProvider(FileItemProvider.INSTANCE);
        addNodeProvider(TextItemProvider.INSTANCE);
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof GarbageGroup) {
            return GarbageGroupProvider.itemType;
        } else if (node instanceof CacheItem) {
            return CacheItemProvider.itemType;
        } else if (node instanceof FileItem) {
            return FileItemProvider.itemType;
        }
        return TextItemProvider.itemType;
    }

    /**
     * The row click expands or collapses a group.
     */
    public OnItemClickListener getExpandListener() {
        return getOnItemClickListener();
    }

    public void setExpandListener(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    /**
     * The rows as shown: the groups, each followed by its children while expanded.
     */
    public List<BaseNode> getGroups() {
        return getData();
    }

    /**
     * The nodes as the list shows them: each node followed by its own flattened children while it
     * is expanded (BaseNodeAdapter keeps its own flattening private).
     */
    public List<BaseNode> flatData(List<BaseNode> nodes) {
        List<BaseNode> flat = new java.util.ArrayList<>();
        for (BaseNode node : nodes) {
            flat.add(node);
            List<BaseNode> children = node.getChildNode();
            if (children != null && !(node instanceof BaseExpandNode && !((BaseExpandNode) node).isExpanded())) {
                flat.addAll(flatData(children));
            }
        }
        return flat;
    }

    /**
     * Replaces a group's children with the scan's new items.
     */
    public void replaceChildren(BaseNode parent, List<BaseNode> children) {
        nodeReplaceChildData(parent, children);
    }
}
