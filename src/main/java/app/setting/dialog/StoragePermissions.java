/*
 * Shared array of the read and write external-storage permission names.
 */
package app.setting.dialog;

import android.Manifest;

public final class StoragePermissions {
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
