/*
 * Fetches the current IP information on the IO dispatcher and posts true to the view model's
 * loading state when the reported country is CN.
 */
package app.vpn2

import app.network.api.VpsService
import com.elbelia.master.vm.VpnViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.get

class IpCheckTask(
    private val viewModel: VpnViewModel
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO){
            val ipInfo =  viewModel.get<VpsService>().getIpInfo()
            // Any other country leaves the loading state as it was, since nothing here ever posts
            // false.
            if(ipInfo.country == "CN"){
                viewModel.loadingState.postValue(true)
            }
        }
    }
}
