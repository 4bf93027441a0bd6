/*
 * Turns one ApplicationInfo into a PkgCache for the directory <root>/<packageName>/cache,
 * measuring its size with SizeUtils.folderSize. This step does not check whether the directory
 * exists; ValidPkgCacheFilter does that later.
 */
package app.cache.scan;

import android.content.pm.ApplicationInfo;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PkgCacheMapper extends Lambda implements Function1 {
    public final File root;

    public PkgCacheMapper(File root) {
        super(1);
        this.root = root;
    }

    // Maps an installed app to its "<root>/<packageName>/cache" directory and that directory's size.
    @Override
    public Object invoke(Object obj) {
        ApplicationInfo info = (ApplicationInfo) obj;
        Intrinsics.checkNotNullParameter(info, "it");
        String packageName = info.packageName;
        // A null package name becomes an empty segment instead of failing, which gives
        // <root>/cache.
        File cacheDir = FilesKt.resolve(FilesKt.resolve(this.root, packageName == null ? "" : packageName), "cache");
        long size = app.util.SizeUtils.folderSize(cacheDir);
        return new PkgCache(info, cacheDir, size);
    }
}
