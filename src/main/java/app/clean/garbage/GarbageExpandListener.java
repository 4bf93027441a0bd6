/*
 * Expands or collapses a group row of the GarbageAdapter when it is clicked. It reads the clicked
 * node from the adapter's flat row list and flips the node's BaseExpandNode flag. It then inserts
 * or removes the node's visible descendants in that same list, which it gets from the adapter's
 * flatData. The flag is changed before the rows are edited, so the list stays in step with
 * isExpanded().
 */
package app.clean.garbage;

import android.view.View;

import app.clean.garbage.item.GarbageAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 垃圾项展开监听
 */
public final class GarbageExpandListener implements OnItemClickListener {
    /**
     * Supplies both the flat row list that clicks index into and flatData, which turns a group's
     * children into rows.
     */
    public final GarbageAdapter adapter;

    public GarbageExpandListener(GarbageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> _adapter, View view, int position) {
        // These Kotlin checks throw if the library passes a null adapter or view.
        Intrinsics.checkNotNullParameter(_adapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");

        // Only rows of type BaseExpandNode can expand or collapse. Any other clicked row is
        // ignored.
        BaseNode item = adapter.getData().get(position);
        if (!(item instanceof BaseExpandNode)) return;

        // isExpanded() of the clicked row picks the branch: true collapses the row, false expands
        // it.
        if (((BaseExpandNode) item).isExpanded()) {
            BaseNode node = adapter.getData().get(position);
            if (node instanceof BaseExpandNode) {
                BaseExpandNode expandNode = (BaseExpandNode) node;
                if (expandNode.isExpanded()) {
                    // The flag is cleared before the children's rows are removed from the list.
                    expandNode.setExpanded(false);
                    List subItems = node.getChildNode();
                    // With no children there are no rows to remove, so only the clicked row is
                    // redrawn to show its new state.
                    if (!(subItems == null || subItems.isEmpty())) {
                        List<BaseNode> children = node.getChildNode();
                        if (children == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // flatData gives each child and, for children that are expanded, their own
                        // descendants, which are exactly the rows shown below the group.
                        List<BaseNode> subList = adapter.flatData(children);
                        // removeAll drops every element equal to a child, so equal objects found
                        // elsewhere in the adapter's data are removed too.
                        adapter.getData().removeAll(subList);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyItemChanged(position, null);
                    }
                }
            }
        } else {
            BaseNode node = adapter.getData().get(position);
            if (node instanceof BaseExpandNode) {
                BaseExpandNode expandNode = (BaseExpandNode) node;
                if (!expandNode.isExpanded()) {
                    // The flag is set before the children's rows are inserted into the list.
                    expandNode.setExpanded(true);
                    List subItems = node.getChildNode();
                    if (subItems == null || subItems.isEmpty()) {
                        adapter.notifyItemChanged(position, null);
                    } else {
                        List<BaseNode> children = node.getChildNode();
                        if (children == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        List<BaseNode> subList = adapter.flatData(children);
                        // The rows go in right after the clicked row. A group at position 2 with
                        // three flattened children fills positions 3 to 5, and the row that was at
                        // 3 moves to 6.
                        adapter.getData().addAll(position + 1, subList);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
