package app.cache.scan;

import android.content.pm.ApplicationInfo;

import java.io.File;

import v.w.b.l;
import v.w.c.j;
import v.w.c.k;

public final class PkgCacheMapper extends k implements l {
    public final File root;

    public PkgCacheMapper(File file) {
        super(1);
        this.root = file;
    }

    // Maps an installed app to its "<root>/<packageName>/cache" directory and that directory's size.
    @Override
    public Object j(Object obj) {
        ApplicationInfo info = (ApplicationInfo) obj;
        j.e(info, "it");
        String packageName = info.packageName;
        // A null packageName is replaced so that a path is still built rather than failing.
        File cacheDir = e.j.b.f.i0.h.f(e.j.b.f.i0.h.f(this.root, packageName == null ? "" : packageName), "cache");
        long size = app.util.SizeUtils.folderSize(cacheDir);
        return new PkgCache(info, cacheDir, size);
    }
}
