package app.clean.garbage.item;

import app.cache.scan.GarbageInfo;

public class FileItem extends SelectableItem<GarbageInfo> {
    /**
     * There is no defaults flag here, so checked is used exactly as given.
     */
    public FileItem(GarbageInfo garbage, boolean checked) {
        super(garbage, checked);
        v.w.c.j.e(garbage, "garbage");
    }

    @Override
    public void delete() {
        if (checked) e.j.b.f.i0.h.K(data.path);
    }
}
