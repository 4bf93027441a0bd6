/*
 * Holds a scanned GarbageInfo file as a selectable leaf. Deleting it removes its path recursively,
 * and only while it is checked.
 */
package app.clean.garbage.item;

import app.cache.scan.GarbageInfo;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

public class FileItem extends SelectableItem<GarbageInfo> {
    public FileItem(GarbageInfo garbage, boolean checked) {
        super(garbage, checked);
        Intrinsics.checkNotNullParameter(garbage, "garbage");
    }

    @Override
    public void delete() {
        // When unchecked the call returns without touching the file system.
        if (checked) FilesKt.deleteRecursively(data.path);
    }
}
