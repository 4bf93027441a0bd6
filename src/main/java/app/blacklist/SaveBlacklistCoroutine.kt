/*
 * Fetches the blacklist from ConnectExecutor. When it is non-empty, stores it in the app_filter
 * preferences, swaps it into BlacklistConfig under the class lock, and records the request time in
 * SettingStore. InitBlacklistCoroutine reads the stored set back on the next start.
 */
package app.blacklist

import android.content.Context
import app.log.Logger
import com.elbelia.master.model.BlacklistModel
import com.elbelia.master.net.ConnectExecutor
import app.device.SettingStore
import com.common.base.filter.BlacklistConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class SaveBlacklistCoroutine : KoinComponent {
    suspend fun run() {

        val blacklistModel: BlacklistModel = get<ConnectExecutor>().fetchBlacklist()
        val packages = blacklistModel.pkg
        // A null or empty server list leaves the blacklist in use, the stored set and the request
        // time unchanged.
        if (packages != null && !packages.isEmpty()) {
            val context = get<Context>()
            try {
                val editor = context.getSharedPreferences("app_filter", Context.MODE_PRIVATE).edit()
                // Uses the same file and key that InitBlacklistCoroutine reads at start.
                editor.putStringSet("app_black_list", HashSet(packages))
                editor.apply()
            } catch (e: Throwable) {
            }
            // From now on the server's list is the blacklist in use, in place of the one set at start.
            synchronized(BlacklistConfig::class.java) {
                BlacklistConfig.packages.clear()
                BlacklistConfig.packages.addAll(packages)
                // Setting the flag here also makes a later InitBlacklistCoroutine skip loading the
                // asset list over this one.
                BlacklistConfig.initialized = true
            }
            Logger.log("设置服务器配置的黑名单")
            // The request time is written only after a non-empty list was applied.
            SettingStore.getInstance(get()).preferences.edit()
                .putLong("black_list_request_time_key", System.currentTimeMillis()).apply()
        } else {
            Logger.log("服务器配置黑名单为空")
        }
    }
}
