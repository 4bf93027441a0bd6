/*
 * Loads the server list from a one-hour file cache or from the network service and copies its
 * certificate settings into AppConfig. A network result has every host pinged concurrently, is
 * sorted by ping, reduced to one server per city, serialized into the cache and reported to
 * Firebase Analytics. The cache entries "vps_time" and "vps_data" are written together by
 * cacheResponse and read by readCachedResponse, which needs both to be present.
 */
package app.vpn

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import app.cache.FileCache
import app.config.AppConfig
import app.device.DeviceInfo
import app.network.api.VpsService
import timber.log.Timber
import com.google.firebase.analytics.FirebaseAnalytics
import com.elbelia.master.model.VpsModel.Response
import com.elbelia.master.model.VpsModel.Server
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.util.regex.Pattern

object VpsManager : KoinComponent {
    // US servers take precedence, then the first server seen for every other city
    private fun uniqueServersByCity(servers: List<Server>): List<Server> {
        // Nullable keys put all servers without a city into one slot; mutableMapOf keeps insertion
        // order, so US cities come first. Example: [FR Paris, US Paris, US Dallas] gives Paris to
        // US Paris, Dallas to US Dallas, and FR Paris is dropped.
        val uniqueServers = mutableMapOf<String?, Server>()
        for (server in servers) {
            if (server.country == "US") {
                if (!uniqueServers.containsKey(server.city)) {
                    uniqueServers[server.city] = server
                }
            }
        }

        // The second pass only fills cities that have no US server, keeping the first one in the
        // ping-sorted input.
        for (server in servers) {
            if (!uniqueServers.containsKey(server.city)) {
                uniqueServers[server.city] = server
            }
        }

        return uniqueServers.values.toList()
    }

    private fun cacheResponse(response: Response) {
        try {
            val fileCache =
                FileCache.getInstance(get<Context>(), "cache_file_name")
            // The timestamp is written before serialization, so it is still stored if writeObject
            // fails and no bytes are written.
            fileCache.putString("vps_time", System.currentTimeMillis().toString())
            var os: ObjectOutputStream? = null
            try {
                val bos = ByteArrayOutputStream()
                os = ObjectOutputStream(bos)
                os.writeObject(response)
                fileCache.putBytes("vps_data", bos.toByteArray())
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    os!!.close()
                } catch (e: IOException) {
                    // a failure while closing is ignored
                }
            }
            Timber.d("vps数据缓存成功")
        } catch (e: Exception) {
            Timber.e("vps数据缓存失败")
        }
    }

    /**
     * With refresh true the network is queried, otherwise the cache is tried first; a null result
     * from either path triggers a network call. An exception inside the try ends the lookup and
     * returns null. AppConfig is updated only for a non-null response, and certificateUrl only
     * when cert_url is set.
     */
    suspend fun getVpsData(refresh: Boolean): Response? {
        var response: Response? = null
        try {
            if (!refresh) {
                response = readCachedResponse()
            } else {
                response = getVpsDataFromNet()
            }
            if (response == null) {
                response = getVpsDataFromNet()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        response?.let { AppConfig.certificateMode = it.cert_ver }
        response?.cert_url?.let { AppConfig.certificateUrl = it }
        return response
    }

    private fun readCachedResponse(): Response? {
        val fileCache = FileCache.getInstance(get<Context>(), "cache_file_name")
        val cacheTime = fileCache.getString("vps_time") ?: ""
        val vpsData = fileCache.getObject("vps_data")
        return if (cacheTime.isNotEmpty() && vpsData != null) {
            // The limit is 3,600,000 ms; data cached at time T and read at T + 3,600,001 ms counts
            // as stale and gives null.
            if (System.currentTimeMillis() - cacheTime.toLong() > 60 * 60 * 1000) {
                Timber.d("vps列表缓存时间超过1小时")
                null
            } else {
                Timber.d("vps列表缓存时间未超过1小时")
                // The safe cast returns null if the stored object is not a Response.
                fileCache.getObject("vps_data") as? Response
            }
        } else {
            Timber.d("vps无缓存")
            null
        }
    }

    private suspend fun getVpsDataFromNet(
    ): Response? = coroutineScope {
        try {
            val response = get<VpsService>().getSessionList(
                DeviceInfo.buildDeviceInfo(
                    get<Context>()
                )
            )
            // Each server is pinged in its own async child of coroutineScope. The results are
            // awaited in list order and then sorted by ascending ping.
            val servers = response.servers.map { server ->
                async {
                    val host = server.host
                    // The value 1000 remains when the host is null, fails DOMAIN_NAME, prints
                    // nothing or has no time field, so these servers sort after answering ones.
                    var pingValue = 1000f
                    if (host != null && Patterns.DOMAIN_NAME.matcher(host).matches()) {
                        // -c 1 sends a single packet and -W 2 waits at most two seconds for the
                        // reply.
                        val pingCommand = "ping -c 1 -i 0.2 -W 2 $host"
                        val output = runCommand(pingCommand)
                        if (!TextUtils.isEmpty(output)) {
                            // Example: output containing "time=23.4 ms" yields 23.4f.
                            val matcher = Pattern.compile("time\\s*=\\s*([\\d\\.]+)\\s*ms").matcher(
                                output
                            )
                            if (matcher.find()) {
                                pingValue = matcher.group(1).toFloat()
                            }
                        }
                    }
                    server.ping = pingValue
                    server
                }
            }.map { it.await() }.sortedWith(Comparator { o1, o2 ->
                compareValues(o1.ping, o2.ping)
            })

            // The list is replaced before caching, so the cache holds the reduced, sorted list.
            response.servers = uniqueServersByCity(servers)
            cacheResponse(response)
            FirebaseAnalytics.getInstance(get<Context>()).logEvent("request_vps", Bundle().apply {
                putString("state", "success")
            })
            return@coroutineScope response
        } catch (exception: Exception) {
            Timber.e("vps网络请求异常-${exception.message}")
            FirebaseAnalytics.getInstance(get<Context>()).logEvent("request_vps", Bundle().apply {
                putString("state", "fail message=${exception.message}")
            })
            return@coroutineScope null
        }
    }

    /** Runs a shell command and returns what it printed, or "" when it can't be run. */
    private fun runCommand(command: String): String = try {
        val process = Runtime.getRuntime().exec(command)
        // Standard output is read to its end before waitFor; the exit status is ignored.
        process.inputStream.bufferedReader().use { it.readText() }.also { process.waitFor() }
    } catch (e: IOException) {
        ""
    }
}
