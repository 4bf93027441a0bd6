package app.setting.dialog;

public final class StoragePermissions {
    /**
     * Read and write storage permission names, in that order.
     */
    public static final String[] STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
}
