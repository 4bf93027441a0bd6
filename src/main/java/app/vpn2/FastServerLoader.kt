package app.vpn2

import app.vpn.VpsManager

/** VpnViewModel2's counterpart of FastServerFetcher: posts the fastest server to servers. */
class FastServerLoader(
    private val viewModel: VpnViewModel2
) {
    suspend operator fun invoke() {
        // VpsManager sorts the list by ping, so the first server is the fastest; an empty or
        // missing list leaves servers unchanged.
        VpsManager.getVpsData(false)?.servers?.firstOrNull()?.let { viewModel.servers.postValue(it) }
    }
}
