package app.clean.garbage.item;

import java.util.ArrayList;
import java.util.List;

public final class GarbageGroup extends e.b.a.a.a.k.b.a {
    public List<e.b.a.a.a.k.b.b> children;
    public final int viewType;
    public boolean expanded;
    public long size;
    public Status status;

    public GarbageGroup(int viewType, Status status, long size, boolean expanded, List<e.b.a.a.a.k.b.b> children, int defaults) {
        super();
        // Bit 2 resets status to Nothing, bit 4 sets size to 0, bit 8 forces expanded, and bit 16
        // gives an empty children list.
        Status initialStatus = (defaults & 2) != 0 ? Status.Nothing : status;
        v.w.c.j.e(initialStatus, "status");
        this.viewType = viewType;
        this.status = initialStatus;
        this.size = (defaults & 4) != 0 ? 0L : size;
        this.expanded = (defaults & 8) != 0 ? true : expanded;
        this.children = (defaults & 16) != 0 ? new ArrayList<>() : children;
        // The expand listener toggles a_5, not expanded. a_5 always starts false here, whatever
        // expanded says.
        a_5 = false;
    }

    @Override
    public List<e.b.a.a.a.k.b.b> a() {
        return children;
    }

    public final void setStatus(Status status) {
        v.w.c.j.e(status, "<set-?>");
        this.status = status;
    }

    public enum Status {
        Nothing,
        Loading,
        Complete
    }
}
