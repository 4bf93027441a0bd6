package app.blacklist

import android.content.Context
import app.log.Logger
import com.elbelia.master.model.BlacklistModel
import com.elbelia.master.net.ConnectExecutor
import com.elbelia.master.util.SharedPreferencesUtil
import org.koin.core.KoinComponent
import org.koin.core.get

class SaveBlacklistCoroutine : KoinComponent {
    suspend fun invokeSuspend() {

        val blacklistModel: BlacklistModel = get<ConnectExecutor>().fetchBlacklist()
        val pkg = blacklistModel.getPkg()
        // A null or empty server list leaves the stored blacklist and the request time untouched.
        if (pkg != null && !pkg.isEmpty()) {
            val context = get<Context>()
            try {
                val editor = context.getSharedPreferences("app_filter", 0).edit()
                // Replaces the whole stored set under app_black_list.
                editor.putStringSet("app_black_list", HashSet(pkg))
                editor.apply()
            } catch (e: Throwable) {
                val message = "setBlackApps : $e"
            }
            Logger.log("设置服务器配置的黑名单")
            // The request time is saved even if the preference write above threw.
            SharedPreferencesUtil.getInstance(get()).preferences.edit()
                .putLong("black_list_request_time_key", System.currentTimeMillis()).apply()
        } else {
            Logger.log("服务器配置黑名单为空")
        }
    }
}
