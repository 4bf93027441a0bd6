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
    public final GarbageAdapter adapter;

    public GarbageExpandListener(GarbageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> _adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(_adapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");

        final GarbageAdapter adapter = this.adapter;
        // Only rows of type e.b.a.a.a.k.b.a can expand or collapse. Any other clicked row is
        // ignored.
        BaseNode item = adapter.getData().get(position);
        if (!(item instanceof BaseExpandNode)) return;

        // The a_5 flag of the clicked row picks the branch: true collapses the row, false expands
        // it.
        if (((BaseExpandNode) item).isExpanded()) {
            BaseNode b2 = adapter.getData().get(position);
            if (b2 instanceof BaseExpandNode) {
                BaseExpandNode t2 = (BaseExpandNode) b2;
                if (t2.isExpanded()) {
                    int position2 = position + 0;
                    t2.setExpanded(false);
                    List subItems = b2.getChildNode();
                    if (!(subItems == null || subItems.isEmpty())) {
                        List<BaseNode> children = b2.getChildNode();
                        if (children == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        List<BaseNode> subList = adapter.flatData(children);
                        subList.size();
                        // removeAll drops every element equal to a child, so equal objects found
                        // elsewhere in a_5 are removed too.
                        adapter.getData().removeAll(subList);
                        adapter.notifyDataSetChanged();
                    } else {
                        // With no children, only this row is redrawn at its own position.
                        adapter.notifyItemChanged(position2, null);
                    }
                }
            }
        } else {
            BaseNode b3 = adapter.getData().get(position);
            if (b3 instanceof BaseExpandNode) {
                BaseExpandNode t3 = (BaseExpandNode) b3;
                if (!t3.isExpanded()) {
                    int position3 = position + 0;
                    t3.setExpanded(true);
                    List subItems = b3.getChildNode();
                    if (subItems == null || subItems.isEmpty()) {
                        adapter.notifyItemChanged(position3, null);
                    } else {
                        List<BaseNode> children = b3.getChildNode();
                        if (children == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        List<BaseNode> subList = adapter.flatData(children);
                        subList.size();
                        // Children go straight after the parent. A parent at position 3 puts its
                        // first child at 4.
                        adapter.getData().addAll(position + 1, subList);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
