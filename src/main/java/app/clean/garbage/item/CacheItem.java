/*
 * Holds an app cache scan result (PkgCache) as a selectable tree leaf. When checked, deleting it
 * removes the cache path.
 */
package app.clean.garbage.item;

import app.cache.scan.PkgCache;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 应用缓存
 */
public final class CacheItem extends SelectableItem<PkgCache> {
    public CacheItem(PkgCache garbage) {
        this(garbage, true, 0);
    }

    public CacheItem(PkgCache garbage, boolean checked, int defaults) {
        // Bit 2 of defaults forces checked to true. The one-argument constructor passes checked
        // true with defaults 0.
        super(garbage, (defaults & 2) != 0 ? true : checked);
        Intrinsics.checkNotNullParameter(garbage, "garbage");
    }

    @Override
    public void delete() {
        // An unchecked item deletes nothing. A checked one removes data.path and everything under
        // it.
        if (checked) FilesKt.deleteRecursively(data.path);
    }
}
