/*
 * Predicate that keeps only PkgCache entries whose directory exists and whose measured size is
 * above zero. INSTANCE serves as one shared, stateless copy.
 */
package app.cache.scan;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValidPkgCacheFilter extends Lambda implements Function1 {
    public static final ValidPkgCacheFilter INSTANCE = new ValidPkgCacheFilter();

    public ValidPkgCacheFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        PkgCache pkgCache = (PkgCache) obj;
        Intrinsics.checkNotNullParameter(pkgCache, "it");
        // Empty cache folders, with a size of 0, are dropped together with missing ones.
        return Boolean.valueOf(pkgCache.path.exists() && pkgCache.size > 0L);
    }
}
