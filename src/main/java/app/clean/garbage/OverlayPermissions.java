/*
 * Holds the permission for drawing over other apps, as the string array that permission-request
 * calls take.
 */
package app.clean.garbage;

import android.Manifest;

/**
 * 悬浮窗权限
 */
public final class OverlayPermissions {
    public static final String[] permissions = {Manifest.permission.SYSTEM_ALERT_WINDOW};
}
