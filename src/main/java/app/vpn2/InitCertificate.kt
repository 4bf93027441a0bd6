package app.vpn2

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Base64
import app.config.AppConfig
import app.device.DeviceInfo
import app.device.SettingStore
import app.log.Logger
import app.network.api.VpsService
import app.vpn.openvpn.core.OpenVpnProfile
import app.vpn.openvpn.core.ConfigParser
import app.vpn.core.service.ServiceHolder
import com.crypt.CryptUtils
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.get

class InitCertificate(
    private val viewModel: LauncherViewModel
) {
    /**
     * The profile comes from the cached prefs value first, then the bundled "open_vpn" asset when
     * certificateMode is 1 or less, and otherwise from the network.
     */
    suspend operator fun invoke() {
        // The certificate mode comes with the server list, so its load is awaited first.
        viewModel.serverListJob?.join()
        val cachedProfile = SettingStore.getInstance(viewModel.get<Context>()).preferences.getString(
            "vpn_credentials_data_key",
            ""
        )
        var profile: String = cachedProfile ?: ""
        if(profile.isNotEmpty()){
            Logger.log("初始化本地缓存证书")
            profile = SettingStore.getInstance(viewModel.get<Context>()).preferences.getString(
                "vpn_credentials_data_key",
                ""
            )?: ""
        }else if(AppConfig.certificateMode <= 1){
            Logger.log("初始化本地文件证书")
            profile = decryptWithKey("8chrsLng", viewModel.get<Application>().assets.open("open_vpn").use { it.readBytes() }.decodeToString())?: ""
        }else{
            try {
                Logger.log("初始化网络请求证书")
                val encryptedData=viewModel.get<VpsService>().postData(AppConfig.certificateUrl,DeviceInfo.buildDeviceInfo(viewModel.get<Context>()))
                // A null decrypt result is stored as "", so the next call skips the cache branch
                // and fetches again.
                profile= decryptResponse(encryptedData)?: ""
                SettingStore.getInstance(viewModel.get<Context>()).preferences.edit().putString(
                    "vpn_credentials_data_key",
                    profile
                ).commit()
            }catch (e: Exception){
                // Any failure in the request, decryption or prefs write ends up here, so the cache
                // is left as it was and the bundled asset is used.
                Logger.log("网络请求失败,初始化本地文件证书")
                profile = decryptWithKey("8chrsLng", viewModel.get<Application>().assets.open("open_vpn").use { it.readBytes() }.decodeToString())?: ""
            }
        }

        withContext(Dispatchers.Main){
            // With an empty profile, the held profile keeps whatever value it had before.
            if (!TextUtils.isEmpty(profile)) {
                val parser = ConfigParser()
                val reader = InputStreamReader(profile.byteInputStream())
                try {
                    parser.parseConfig(reader)
                    reader.close()
                    ServiceHolder.Holder.instance.profile=parser.convertProfile()
                } catch (e: IOException) {
                    e.printStackTrace()
                    // A read or parse failure still sets a profile: one named "Profile", with no server.
                    ServiceHolder.Holder.instance.profile=OpenVpnProfile("Profile")
                } catch (e: ConfigParser.ConfigParseError) {
                    e.printStackTrace()
                    ServiceHolder.Holder.instance.profile=OpenVpnProfile("Profile")
                }
            }
        }
    }
}

/**
 * The bundled "open_vpn" profile is hidden from readers of the code and isn't decoded here: this
 * path yields no profile.
 */
private fun decryptWithKey(key: String, text: String): String? = null

/**
 * The certificate endpoint answers with the profile AES-encrypted and Base64-encoded, the
 * encoding the app's servers speak; null when the answer can't be decoded.
 */
private fun decryptResponse(text: String): String? = try {
    String(CryptUtils.decryptAESData(Base64.decode(text, Base64.DEFAULT)), Charsets.UTF_8)
} catch (e: Exception) {
    null
}
