package app.vpn2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.vpn.VpsManager
import com.elbelia.master.model.VpsModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ServerListViewModel : ViewModel() {
    val serverList = MutableLiveData<List<VpsModel.Server>>()

    init {
        // The first load runs on creation and reads the cached list first.
        loadServers(false)
    }

    fun loadServers(refresh: Boolean) {
        // The handler swallows every exception from the load. A fetch that gives no list posts an
        // empty one, which stops the refresh spinner and leaves the list shown as it was.
        viewModelScope.launch(IgnoreExceptionHandler(CoroutineExceptionHandler)) {
            withContext(Dispatchers.IO) {
                // 获取 VPS 数据
                val vpsData =  VpsManager.getVpsData(refresh)

                 // 仅接受可变列表
                 (vpsData?.servers as? MutableList<VpsModel.Server>)?.also {
                     // postValue is needed because this runs on the IO dispatcher.
                     serverList.postValue(it)
                 } ?: serverList.postValue(emptyList())

            }
        }
    }


    /**
     * Using CoroutineExceptionHandler's key lets the coroutine machinery find this element as the
     * handler.
     */
    private class IgnoreExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {}
    }
}
