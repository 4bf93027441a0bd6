package app.device

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ui.callbacks.StoragePermissionChecker
import permissions.dispatcher.PermissionUtils

/**
 * App-wide checks: whether the app has left the foreground, whether the reminders may run, and the
 * privacy policy page.
 */
object PermissionUtil {

    /** The same check as [isGranted], in the form the reminders of CommonReceiver call it. */
    @JvmField
    val checker = Checker()

    class Checker {
        fun hasPermission(context: Context): Boolean = isGranted(context)
    }

    /** True when this app's process is no longer the foreground one (the user left the whole app). */
    fun isInBackground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (process in activityManager.runningAppProcesses ?: return false) {
            if (process.processName == context.packageName) {
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }
        return false
    }

    /** The reminders scan the storage, so they need the storage permissions. */
    fun isGranted(context: Context): Boolean =
        PermissionUtils.hasSelfPermissions(context, *StoragePermissionChecker.storagePermissions)

    fun openPrivacyPolicy(activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.service.example/privacy.html")))
    }
}
