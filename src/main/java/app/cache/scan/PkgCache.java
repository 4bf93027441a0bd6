/*
 * Immutable record that pairs an installed app's ApplicationInfo with its cache directory and the
 * size measured for it. PkgCacheMapper produces these records and ValidPkgCacheFilter checks them.
 * Equality covers all three fields.
 */
package app.cache.scan;

import android.content.pm.ApplicationInfo;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class PkgCache {
    public final ApplicationInfo applicationInfo;
    public final File path;
    public final long size;

    public PkgCache(ApplicationInfo applicationInfo, File path, long size) {
        Intrinsics.checkNotNullParameter(applicationInfo, "applicationInfo");
        Intrinsics.checkNotNullParameter(path, "path");
        this.applicationInfo = applicationInfo;
        this.path = path;
        this.size = size;
    }

    @Override
    public String toString() {
        return "PkgCache(applicationInfo=" + this.applicationInfo + ", path=" + this.path + ", size=" + this.size + ")";
    }

    @Override
    public int hashCode() {
        ApplicationInfo info = this.applicationInfo;
        int pathHash = 0;
        // The hash is ((infoHash * 31) + pathHash) * 31 + sizeHash. The null branches stay unused
        // because the constructor rejects a null info and a null path.
        int hashCode = (info != null ? info.hashCode() : 0) * 31;
        File file = this.path;
        if (file != null) {
            pathHash = file.hashCode();
        }
        int partial = (hashCode + pathHash) * 31;
        int sizeHash = Long.valueOf(this.size).hashCode();
        return partial + sizeHash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PkgCache) {
                PkgCache pkgCache = (PkgCache) obj;
                // Compares the same three fields that hashCode uses, so equal objects always share
                // a hash.
                if (Intrinsics.areEqual(this.applicationInfo, pkgCache.applicationInfo) && Intrinsics.areEqual(this.path, pkgCache.path) && this.size == pkgCache.size) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
