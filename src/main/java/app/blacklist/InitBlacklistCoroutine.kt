/*
 * Fills BlacklistConfig with the blacklist bundled in the app_black_list asset, one trimmed
 * package per line. If the app_filter preferences hold a set that SaveBlacklistCoroutine stored,
 * that set replaces the bundled list.
 */
package app.blacklist

import android.content.Context
import app.log.Logger
import com.common.base.filter.BlacklistConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class InitBlacklistCoroutine : KoinComponent {
    suspend fun run() {

        // 设置初始应用黑名单
        val packages = get<Context>().assets.open("app_black_list").use { it.readBytes() }.decodeToString().split("\n")
            .map { it.trim() }
        // 仅初始化一次
        if (!BlacklistConfig.initialized) {
            // The flag is checked again under the class lock that SaveBlacklistCoroutine also
            // takes, so a server list applied in between is not overwritten by the asset list.
            synchronized(BlacklistConfig::class.java) {
                if (!BlacklistConfig.initialized) {
                    if (packages.isNotEmpty()) {
                        BlacklistConfig.packages.addAll(packages)
                    }
                    // The server's list that SaveBlacklistCoroutine stored stays the one in use after a restart.
                    get<Context>().getSharedPreferences("app_filter", Context.MODE_PRIVATE).getStringSet("app_black_list", null)
                        ?.let { BlacklistConfig.packages.clear(); BlacklistConfig.packages.addAll(it) }
                    // Once set, later runs only log and leave the list alone.
                    BlacklistConfig.initialized = true
                }
            }
        }

        Logger.log("设置本地黑名单")
    }
}
