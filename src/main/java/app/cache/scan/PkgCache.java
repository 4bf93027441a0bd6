package app.cache.scan;

import android.content.pm.ApplicationInfo;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable value. Equality needs applicationInfo, path and size to all match, so a changed size
 * makes a different entry.
 */
public final class PkgCache {
    public final ApplicationInfo applicationInfo;
    public final File path;
    public final long size;

    public PkgCache(ApplicationInfo applicationInfo2, File file, long size) {
        Intrinsics.checkNotNullParameter(applicationInfo2, "applicationInfo");
        Intrinsics.checkNotNullParameter(file, "path");
        this.applicationInfo = applicationInfo2;
        this.path = file;
        this.size = size;
    }

    @Override
    public String toString() {
        return "PkgCache(applicationInfo=" + this.applicationInfo + ", path=" + this.path + ", size=" + this.size + ")";
    }

    @Override
    public int hashCode() {
        ApplicationInfo applicationInfo2 = this.applicationInfo;
        int i = 0;
        // Field order differs from GarbageInfo: the hash is (appHash * 31 + pathHash) * 31 +
        // sizeHash.
        int hashCode = (applicationInfo2 != null ? applicationInfo2.hashCode() : 0) * 31;
        File file = this.path;
        if (file != null) {
            i = file.hashCode();
        }
        int i2 = (hashCode + i) * 31;
        int hashCode2 = Long.valueOf(this.size).hashCode();
        return i2 + hashCode2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PkgCache) {
                PkgCache pkgCache = (PkgCache) obj;
                if (Intrinsics.areEqual(this.applicationInfo, pkgCache.applicationInfo) && Intrinsics.areEqual(this.path, pkgCache.path) && this.size == pkgCache.size) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
