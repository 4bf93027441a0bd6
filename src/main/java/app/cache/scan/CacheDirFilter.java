/*
 * Predicate over files that rejects only directories named exactly "cache" (case-sensitive) whose
 * grandparent equals root, so per-package cache folders drop out of a file walk while everything
 * else passes.
 */
package app.cache.scan;

import java.io.File;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CacheDirFilter extends Lambda implements Function1 {
    public final File root;

    public CacheDirFilter(File root) {
        super(1);
        this.root = root;
    }

    // Accepts every file except cache directories that sit two levels below the root.
    @Override
    public Object invoke(Object obj) {
        File file = (File) obj;
        Intrinsics.checkNotNullParameter(file, "it");
        boolean accepted = false;
        // StringsKt.equals with ignoreCase false means a folder named "Cache" or "CACHE" is always
        // accepted.
        if (file.isDirectory() && StringsKt.equals(file.getName(), "cache", false)) {
            File parentFile = file.getParentFile();
            File grandParentFile;
            boolean underRoot;
            // With root /r, /r/a/cache has grandparent /r and is rejected, /r/a/b/cache has
            // grandparent /r/a and is kept, and a cache folder lacking a grandparent is kept.
            if (parentFile != null && (grandParentFile = parentFile.getParentFile()) != null) {
                underRoot = grandParentFile.equals(this.root);
            } else {
                underRoot = false;
            }
            if (!underRoot) {
                accepted = true;
            }
        } else {
            accepted = true;
        }
        return Boolean.valueOf(accepted);
    }
}
