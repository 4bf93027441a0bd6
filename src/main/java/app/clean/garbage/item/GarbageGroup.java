/*
 * A collapsible group node for the garbage list. It holds a title string id, a loading status, a
 * total size and its child nodes, which getChildNode returns for the adapter's flattening and for
 * the expand listener. The six-argument constructor takes a bit mask of defaults: bit 2 resets
 * status to Nothing, bit 4 sets size to 0, bit 8 sets expanded to true and bit 16 replaces
 * children with a new empty list.
 */
package app.clean.garbage.item;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GarbageGroup extends BaseExpandNode {
    /**
     * May be null when the six-argument constructor gets null children without bit 16.
     * getChildNode then returns null.
     */
    public List<BaseNode> children;
    public final int titleRes;
    public boolean expanded;
    public long size;
    public Status status;

    /**
     * titleRes holds the group's title string id; the other fields take their defaults.
     */
    public GarbageGroup(int titleRes) {
        // Defaults 16 sets only the children bit, so the group starts with an empty list, status
        // Nothing and size 0.
        this(titleRes, Status.Nothing, 0L, true, null, 16);
    }

    public GarbageGroup(int titleRes, boolean expanded) {
        this(titleRes, Status.Nothing, 0L, expanded, null, 16);
    }

    public GarbageGroup(int titleRes, Status status, long size, boolean expanded, List<BaseNode> children, int defaults) {
        super();
        // Checked after the mask is applied, so a null status throws unless bit 2 replaces it.
        Status initialStatus = (defaults & 2) != 0 ? Status.Nothing : status;
        Intrinsics.checkNotNullParameter(initialStatus, "status");
        this.titleRes = titleRes;
        this.status = initialStatus;
        this.size = (defaults & 4) != 0 ? 0L : size;
        this.expanded = (defaults & 8) != 0 ? true : expanded;
        // Bit 16 gives each group its own new list. Without it the caller's list is kept as
        // passed.
        this.children = (defaults & 16) != 0 ? new ArrayList<>() : children;
        // The expand listener toggles isExpanded(), not expanded. isExpanded() always starts false
        // here, whatever expanded says.
        setExpanded(false);
    }

    @Override
    public List<BaseNode> getChildNode() {
        return children;
    }

    /**
     * A null status is rejected with an exception.
     */
    public final void setStatus(Status status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    public enum Status {
        Nothing,
        Loading,
        Complete
    }
}
