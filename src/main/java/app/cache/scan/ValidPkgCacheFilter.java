package app.cache.scan;

import v.w.b.l;
import v.w.c.j;
import v.w.c.k;

public final class ValidPkgCacheFilter extends k implements l {
    public static final ValidPkgCacheFilter INSTANCE = new ValidPkgCacheFilter();

    public ValidPkgCacheFilter() {
        super(1);
    }

    @Override
    public Object j(Object obj) {
        PkgCache pkgCache = (PkgCache) obj;
        j.e(pkgCache, "it");
        // Keeps only entries whose directory exists and whose size is above zero.
        return Boolean.valueOf(pkgCache.path.exists() && pkgCache.size > 0L);
    }
}
