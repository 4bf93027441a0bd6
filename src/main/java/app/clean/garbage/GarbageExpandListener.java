package app.clean.garbage;

import android.view.View;

import app.clean.garbage.item.GarbageAdapter;

import java.util.List;

/**
 * 垃圾项展开监听
 */
public final class GarbageExpandListener implements e.b.a.a.a.l.c {
    public final GarbageAdapter adapter;

    public GarbageExpandListener(GarbageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void a(e.b.a.a.a.a<?, ?> _adapter, View view, int position) {
        v.w.c.j.e(_adapter, "<anonymous parameter 0>");
        v.w.c.j.e(view, "<anonymous parameter 1>");

        final GarbageAdapter adapter = this.adapter;
        // Only rows of type e.b.a.a.a.k.b.a can expand or collapse. Any other clicked row is
        // ignored.
        e.b.a.a.a.k.b.b item = adapter.a_5.get(position);
        if (!(item instanceof e.b.a.a.a.k.b.a)) return;

        // The a_5 flag of the clicked row picks the branch: true collapses the row, false expands
        // it.
        if (((e.b.a.a.a.k.b.a) item).a_5) {
            e.b.a.a.a.k.b.b b2 = adapter.a_5.get(position);
            if (b2 instanceof e.b.a.a.a.k.b.a) {
                e.b.a.a.a.k.b.a t2 = (e.b.a.a.a.k.b.a) b2;
                if (t2.a_5) {
                    int position2 = position + 0;
                    t2.a_5 = false;
                    List subItems = b2.a();
                    if (!(subItems == null || subItems.isEmpty())) {
                        List<e.b.a.a.a.k.b.b> children = b2.a();
                        if (children == null) {
                            v.w.c.j.k();
                            throw null;
                        }
                        List<e.b.a.a.a.k.b.b> subList = adapter.q(children, null);
                        subList.size();
                        // removeAll drops every element equal to a child, so equal objects found
                        // elsewhere in a_5 are removed too.
                        adapter.a_5.removeAll(subList);
                        adapter.notifyDataSetChanged();
                    } else {
                        // With no children, only this row is redrawn at its own position.
                        adapter.notifyItemChanged(position2, null);
                    }
                }
            }
        } else {
            e.b.a.a.a.k.b.b b3 = adapter.a_5.get(position);
            if (b3 instanceof e.b.a.a.a.k.b.a) {
                e.b.a.a.a.k.b.a t3 = (e.b.a.a.a.k.b.a) b3;
                if (!t3.a_5) {
                    int position3 = position + 0;
                    t3.a_5 = true;
                    List subItems = b3.a();
                    if (subItems == null || subItems.isEmpty()) {
                        adapter.notifyItemChanged(position3, null);
                    } else {
                        List<e.b.a.a.a.k.b.b> children = b3.a();
                        if (children == null) {
                            v.w.c.j.k();
                            throw null;
                        }
                        List<e.b.a.a.a.k.b.b> subList = adapter.q(children, null);
                        subList.size();
                        // Children go straight after the parent. A parent at position 3 puts its
                        // first child at 4.
                        adapter.a_5.addAll(position + 1, subList);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
