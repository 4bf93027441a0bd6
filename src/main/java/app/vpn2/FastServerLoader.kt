package app.vpn2

import app.vpn.VpsManager

/** LauncherViewModel's counterpart of FastServerFetcher: posts the fastest server to fastestServer. */
class FastServerLoader(
    private val viewModel: LauncherViewModel
) {
    suspend operator fun invoke() {
        // VpsManager sorts the list by ping, so the first server is the fastest; an empty or
        // missing list leaves fastestServer unchanged.
        VpsManager.getVpsData(false)?.servers?.firstOrNull()?.let { viewModel.fastestServer.postValue(it) }
    }
}
