package app.booster.core.page.vpn.server

import android.net.Uri
import java.util.Locale

/**
 * Flag images of the server countries, bundled as assets/flags/<country code>.png.
 */
object CountryFlags {
    @JvmStatic
    fun getFlag(country: String?): Uri =
        Uri.parse("file:///android_asset/flags/${country.orEmpty().lowercase(Locale.ROOT)}.png")
}
