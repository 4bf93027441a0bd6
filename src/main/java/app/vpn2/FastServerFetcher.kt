package app.vpn2

import app.vpn.VpsManager
import com.elbelia.master.vm.VpnViewModel

class FastServerFetcher(
    private val viewModel: VpnViewModel
) {
    suspend operator fun invoke() {
        val response = VpsManager.getVpsData(false)
        // No list at all is reported as a null best server, which marks a connect as failed.
        if (response?.servers.isNullOrEmpty()) viewModel.bestServer.postValue(null)
        response?.servers?.also {
            // The first server counts as the fast node, and an empty or null list leaves the
            // selection unchanged.
            val fastestServer = it.firstOrNull() ?: return
            viewModel.selectedServer.postValue(fastestServer)
            viewModel.bestServer.postValue(fastestServer to response)
        }
    }
}
