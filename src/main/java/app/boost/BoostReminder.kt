/*
 * A TaskScheduler task named boost that flags boost news on PermanentNotification when the device
 * looks busy. It first queries daily usage stats over the last 48 hours; an empty result is taken
 * as missing usage access, and the task stops. Otherwise, it needs more than 20 stats entries for
 * the last hour and over four hours since SettingStore.boostFinished before it calls
 * setBoostNews(true).
 */
package app.boost

import android.app.usage.UsageStatsManager
import android.content.Context
import com.elbelia.master.notification.NotificationService
import com.elbelia.master.notification.PermanentNotification
import app.device.SettingStore

class BoostReminder(val service: NotificationService) : TaskScheduler.Task {
    override fun getName() = "boost"

    override fun run() {
        val currentTime = System.currentTimeMillis()
        val usageStatsManager = service.applicationContext.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val stats = usageStatsManager.queryUsageStats(
            UsageStatsManager.INTERVAL_DAILY, currentTime - 1000 * 60 * 60 * 48.toLong(),
            currentTime
        )
        //如果无法读取权限，则退出收集
        if (stats.size != 0) {
            val end = System.currentTimeMillis()
            val begin = end - 1000 * 60 * 60 //一小时
            val lastHourStats = usageStatsManager.queryUsageStats(
                UsageStatsManager.INTERVAL_DAILY,
                begin,
                end
            )
            // The threshold counts the UsageStats entries returned for the hour window. For
            // example, 21 entries pass and 20 do not.
            if (lastHourStats.size > 20) {
                val now = System.currentTimeMillis()
                val lastTime = SettingStore.getInstance(service.applicationContext).boostFinished
                // The window is 1000*60*60*4 = 14,400,000 ms. A boostFinished of 0 always passes,
                // and one from four hours and one second ago passes too.
                if (now - lastTime > 1000 * 60 * 60 * 4) { PermanentNotification.getInstance(service.applicationContext).setBoostNews(true) }
            }
        }
    }
}
