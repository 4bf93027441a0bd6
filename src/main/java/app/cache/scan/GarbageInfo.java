package app.cache.scan;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable value. Two instances are equal only when path, size and type all match.
 */
public final class GarbageInfo {
    public final File path;
    public final long size;
    public final GarbageType type;

    public GarbageInfo(File file, long size, GarbageType garbageType) {
        Intrinsics.checkNotNullParameter(file, "path");
        Intrinsics.checkNotNullParameter(garbageType, "type");
        this.path = file;
        this.size = size;
        this.type = garbageType;
    }

    @Override
    public String toString() {
        return "GarbageInfo(path=" + this.path + ", size=" + this.size + ", type=" + this.type + ")";
    }

    @Override
    public int hashCode() {
        File file = this.path;
        int i = 0;
        int hashCode = file != null ? file.hashCode() : 0;
        int hashCode2 = Long.valueOf(this.size).hashCode();
        // Hash is (pathHash * 31 + sizeHash) * 31 + typeHash. It uses the same fields as equals,
        // so equal instances hash alike.
        int i2 = ((hashCode * 31) + hashCode2) * 31;
        GarbageType garbageType = this.type;
        if (garbageType != null) {
            i = garbageType.hashCode();
        }
        return i2 + i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GarbageInfo) {
                GarbageInfo garbageInfo = (GarbageInfo) obj;
                if (Intrinsics.areEqual(this.path, garbageInfo.path) && this.size == garbageInfo.size && Intrinsics.areEqual(this.type, garbageInfo.type)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
