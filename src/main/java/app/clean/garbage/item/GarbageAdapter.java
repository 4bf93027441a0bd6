package app.clean.garbage.item;

import java.util.List;

public final class GarbageAdapter extends e.b.a.a.a.d {

    public GarbageAdapter(r.q.h lifecycle, List<e.b.a.a.a.k.b.b> list) {
        super(list);
        v.w.c.j.e(lifecycle, "lifecycle");
        GarbageGroupProvider provider = new GarbageGroupProvider(lifecycle);
        v.w.c.j.f(provider, "provider");
        // The group provider is registered through o, after 0 is added to q. The item providers go
        // through p.
        q.add(0);
        o(provider);
        // Item types 1, 2 and 3 each map to one of these providers.
        p(CacheItemProvider.INSTANCE);
        p(FileItemProvider.INSTANCE);
        p(TextItemProvider.INSTANCE);
    }
}
