/*
 * Immutable value for one piece of removable data: its file, a size and a GarbageType category.
 * Equality and hashing cover all three fields, so duplicates collapse in sets and maps.
 */
package app.cache.scan;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class GarbageInfo {
    public final File path;
    public final long size;
    public final GarbageType type;

    public GarbageInfo(File path, long size, GarbageType type) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(type, "type");
        this.path = path;
        this.size = size;
        this.type = type;
    }

    @Override
    public String toString() {
        return "GarbageInfo(path=" + this.path + ", size=" + this.size + ", type=" + this.type + ")";
    }

    @Override
    public int hashCode() {
        File file = this.path;
        int typeHash = 0;
        int pathHash = file != null ? file.hashCode() : 0;
        int sizeHash = Long.valueOf(this.size).hashCode();
        // Combines the fields as ((pathHash * 31) + sizeHash) * 31 + typeHash. The null guards
        // never trigger, because the constructor rejects a null path and a null type.
        int partial = ((pathHash * 31) + sizeHash) * 31;
        GarbageType garbageType = this.type;
        if (garbageType != null) {
            typeHash = garbageType.hashCode();
        }
        return partial + typeHash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GarbageInfo) {
                GarbageInfo garbageInfo = (GarbageInfo) obj;
                // Two entries for the same path but with different sizes or types are unequal.
                if (Intrinsics.areEqual(this.path, garbageInfo.path) && this.size == garbageInfo.size && Intrinsics.areEqual(this.type, garbageInfo.type)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
