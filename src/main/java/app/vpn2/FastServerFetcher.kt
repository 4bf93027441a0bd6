package app.vpn2

import com.elbelia.master.vm.VpnViewModel

class FastServerFetcher(
    private val viewModel: VpnViewModel
) {
    suspend operator fun invoke() {
        val response = VpsManager.getInstance().getVpsData(false)
        response?.servers?.also {
            // The first server counts as the fast node, and an empty or null list leaves the
            // selection unchanged.
            val fastNode = it.firstOrNull() ?: return
            viewModel.selectedServer.postValue(fastNode)
        }
    }
}
