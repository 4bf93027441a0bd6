package com.elbelia.master.ui.vpn

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.VpnService
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import app.base.BaseActivity
import app.analytics.EventLogger as Analytics
import app.booster.core.ext.setImageOrSvg
import app.ui.callbacks.VpnStateChangeHandler as ButtonStatusListener
import app.ui.callbacks.ServerSelectedObserver
import app.ui.callbacks.PermissionResultHandler
import app.vpn2.IpCheckTask
import app.ui.callbacks.VpnStatusObserver as StatusCallback
import app.vpn2.FastServerFetcher
import app.booster.core.page.vpn.server.CountryFlags
import app.device.SettingStore as SharedPreferencesUtil
import app.ui.WindowInsetsPaddingListener.INSTANCE as ToolbarInsetsListener
import com.elbelia.master.vm.VpnViewModel as VpnController
import app.vpn.core.api.VpnConnection.ConnectionState as VpnStatus
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elbelia.master.R
import com.elbelia.master.model.VpsModel.Server as VpsInfo
import com.elbelia.master.view.VpnButton
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.vpn.core.service.ServiceHolder
import app.vpn2.InitCertificate
import app.vpn2.VpnViewModel2
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineExceptionHandler
import app.vpn.core.VpnStatusManager
import app.vpn2.SilentExceptionHandler
import com.module.vpncore.VpnHelper
import unnamed.VpnClickListener

@Route(path = "/vpn/main")
class VpnHomeActivity : BaseActivity(), AdManager.StartFinishAdListener {
    private val vpnRepository get() = viewModel
    private var currentServer: VpsInfo? = null
    private val viewModel by lazy { VpnController(this@VpnHomeActivity) }
    private var viewCache: MutableMap<Int, View?>? = null
    override fun getLayoutId(): Int = R.layout.activity_vpn_home
    @JvmField
    var vpnConnected = false
    @JvmField
    var adShown = false



    override fun initViews() {
        setSupportActionBar(getCachedView(R.id.toolbar)  as Toolbar?)
        (getCachedView(R.id.toolbar)  as Toolbar).setOnApplyWindowInsetsListener(ToolbarInsetsListener)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        if (intent.getBooleanExtra("fromNotify", false)) {
            Analytics.getInstance().logNoticeOpen("vpn")
        }
        if(intent.getBooleanExtra("fromNotifyDialog", false)){
            EventBus.getDefault().post("cancel")
            Analytics.getInstance().logHomePopOpen("unsafeweb")
            BaseActivity.shouldOpenLauncher = false
        }
        // Restore the last server the user picked, if it can be read back
        val prefsUtil = SharedPreferencesUtil.getInstance(this)
        val lastServerJson = prefsUtil.preferences.getString("vpn_last_server_info", null)
        // Unparseable or missing JSON leads to null, which shows the fast-server label.
        val lastServer: VpsInfo? = if (lastServerJson != null) {
            try {
                prefsUtil.gson.value.fromJson(lastServerJson, VpsInfo::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        setServerInfo(lastServer)

        (getCachedView(R.id.vpnButton)  as VpnButton).setVpnStatusListener(ButtonStatusListener(this))
        (getCachedView(R.id.vpnButton) as VpnButton).setOnClickListener(VpnClickListener(0, this))
        getCachedView(R.id.locationTouch)!!.setOnClickListener(VpnClickListener(1,this))

        (getCachedView(R.id.vpnButton)  as VpnButton).setVpnStatus(VpnStatus.NOT_CONNECTED)

        val controller = viewModel
        controller.vpnHelper = VpnHelper(this)
        // Registered here and removed in onDestroy, so it does not outlive the
        // activity.
        VpnStatusManager.SingletonHolder.INSTANCE.stateListeners.add(controller)
        controller.selectedServer.observe(this, ServerSelectedObserver(this))
        controller.loadingState.observe(this, PermissionResultHandler<Boolean>(this))
        resetConnectionState()
        lifecycleScope.launch(SilentExceptionHandler(CoroutineExceptionHandler)) {
            IpCheckTask(controller)()
        }
    }

    fun resetConnectionState() {
        (getCachedView(R.id.vpnButton) as VpnButton).setVpnStatus(VpnStatus.NOT_CONNECTED)
        val controller = viewModel
        val callback = StatusCallback<VpnStatus>(this)
        controller.vpnState.observe(this, callback)
        // The current state is replayed right away, so the UI does not wait for the next change.
        controller.vpnState.value = controller.state
    }

    private var pendingResultNav = false
    private var shouldResetFlag = false
    override fun onAdDismissed() {
        pendingResultNav = true
        adShown = false
        shouldResetFlag = false
    }

    override fun onAdFailed() {
        openResultPage()
    }

    fun connectVpn() {
            val connectivityManager:ConnectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork:NetworkInfo? = connectivityManager.activeNetworkInfo
            val isConnected = activeNetwork?.isConnected == true
            if (isConnected) {
                // With no server chosen, the best server is fetched first. prepareAndConnect calls
                // back into this method after setting it.
                if (currentServer == null) {
                    prepareAndConnect()
                } else if (ServiceHolder.Holder.instance.profile == null) {
                    // No profile held (the launcher's load failed or didn't run in this process):
                    // it is loaded as the launcher loads it, after the list that names its source.
                    lifecycleScope.launch {
                        withContext(Dispatchers.IO) { InitCertificate(VpnViewModel2().apply { loadServerList() })() }
                        viewModel.connect()
                    }
                } else {
                    // Routes from the server's ports, VPN consent and connect, all through VpnHelper.
                    viewModel.connect()
                }
            }else {
                Toast.makeText(
                    this,
                    getString(R.string.net_unconnected),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
    }
    fun prepareAndConnect() {
        //connect the server and wait for results
        val intent = VpnService.prepare(this)
        if (intent != null) {
            // After permission is granted, code 998 re-enters prepareAndConnect.
            startActivityForResult(intent, 998)
        } else {
            (getCachedView(R.id.vpnButton)  as VpnButton).setVpnStatus(VpnStatus.CONNECTING)
            // One-shot observer: it removes itself on the first emission, so later bestServer
            // updates never reconnect. Because observeForever is not tied to the lifecycle, this
            // removal is the only way it is detached.
            val observer = object : Observer<Pair<VpsInfo?, *>?> {
                override fun onChanged(result: Pair<VpsInfo?, *>?) {
                    vpnRepository.bestServer.removeObserver(this)
                    // A result that arrives after the VPN is already connected is ignored. A null
                    // pair marks the attempt as failed.
                    if (viewModel.state != VpnStatus.CONNECTED) {
                        result?.let {
                            setServerInfo(it.first)
                            connectVpn()
                        } ?: run {
                            (getCachedView(R.id.vpnButton)  as VpnButton).setVpnStatus(VpnStatus.CONNECT_FAIL)
                        }
                    }
                }
            }
            lifecycleScope.launch(Dispatchers.IO) {
                FastServerFetcher(viewModel)()
                // Observed once this fetch has posted, so a failed earlier fetch's null is not taken
                // for this one's.
                withContext(Dispatchers.Main) { vpnRepository.bestServer.observeForever(observer) }
            }
        }
    }

    private fun isCurrentServerSaved(): Boolean {
        val server = vpnRepository.bestServer.value?.first
        return server == currentServer
    }

    private fun setServerInfo(info: VpsInfo?) {
        currentServer = info
        // The view model connects to the selected server; with none, a connect fetches the
        // fastest one first.
        if (info != null) viewModel.selectedServer.value = info
        // The flag and city are shown only for a server picked by hand. The best server, or none,
        // is shown with the generic fast-server label.
        if(info != null && info != vpnRepository.bestServer.value?.first){
            (getCachedView(R.id.location) as ImageView).setImageOrSvg(CountryFlags.getFlag(info.country))
            (getCachedView(R.id.locationName) as TextView).text = info.city
        }else{
            (getCachedView(R.id.location) as ImageView).setImageResource(R.drawable.fastserver)
            (getCachedView(R.id.locationName) as TextView).setText(R.string.fast_server)
        }
    }
    fun openResultPage() {
        val suffix = getString(R.string.vpn)
        // With the default field value this passes "1".
        val keySuffix = resultCode.toString()
        pendingResultNav = false
        ARouter.getInstance().build("/result/main").withString("result_TYPE_key", suffix)
            .withString("result_data_key", keySuffix).navigation(this)
    }

    @JvmField
    var resultCode: Int = 1
    private var statusText:String = ""
    /**
     * Inside this method the resultCode parameter hides the field of the same name, which
     * openResultPage reads instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val controller = viewModel
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            // This throws if the picker returns RESULT_OK without an intent.
            val data  = data!!
            (data.getSerializableExtra("data") as VpsInfo?).let {server ->
                setServerInfo(server)
                val prefsUtil = SharedPreferencesUtil.getInstance(this)
                // When the pick equals the best server, the saved key is removed. The next launch
                // then restores null and falls back to the best server.
                val serverToSave = if (isCurrentServerSaved()) null else currentServer
                val editor = if (serverToSave == null) {
                    prefsUtil.preferences.edit().remove("vpn_last_server_info")
                } else {
                    prefsUtil.preferences.edit()
                        .putString("vpn_last_server_info", prefsUtil.gson.value.toJson(serverToSave))
                }
                editor.apply()
                // While connected the VPN goes down first; the view model connects to the pick once
                // it is NOT_CONNECTED.
                if (controller.state == VpnStatus.CONNECTED) {
                    controller.reconnect = true
                    controller.disconnect()
                } else connectVpn()
            }
        }
        if(requestCode == 998 && resultCode == Activity.RESULT_OK){
            prepareAndConnect()
        }
    }


    override fun onStart() {
        // 优先处理结果页跳转
        if(shouldResetFlag) BaseActivity.shouldOpenLauncher = false
        // pendingResultNav is set once an ad has been shown. Navigating in onStart opens the
        // result page when the user comes back to this screen.
        if(pendingResultNav) openResultPage()
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        val controller = viewModel
        // VpnHelper unbinds the status service itself on ON_DESTROY.
        VpnStatusManager.SingletonHolder.INSTANCE.stateListeners.remove(controller)
        // The shared ad listener is cleared so it no longer references this destroyed activity.
        AdManager.finishListener = null
    }

    private var blockBackNavigation = false
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                // While blockBackNavigation is true, Up and Back are swallowed. Otherwise both go
                // to home and close this screen.
                if (!blockBackNavigation) {
                    ARouter.getInstance().build("/main/home").navigation(this)
                    finish()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    override fun onBackPressed() {
        if (!blockBackNavigation) {
            ARouter.getInstance().build("/main/home").navigation(this)
            finish()
        }
    }

    fun getCachedView(resId: Int): View? {
        if (viewCache == null)
            viewCache = HashMap()
        var view = viewCache!![resId]

        // A missing view is stored as null and looked up again on the next call. Callers that cast
        // with `as` to a non-null type throw in that case.
        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }

        return view
    }

    fun findCachedView(resId: Int): View? = getCachedView(resId)

    companion object {
        /** The server the location row shows last. */
        @JvmField
        var selectedServer: VpsInfo? = null

        @JvmStatic
        fun getViewModel(activity: VpnHomeActivity): VpnController = activity.viewModel

        /**
         * After a connect or disconnect: the finish ad if one is ready, whose close opens the
         * result page, else the result page at once.
         */
        @JvmStatic
        fun showResult(activity: VpnHomeActivity) {
            if (AdManager.showAd(activity, "finish", activity.getCachedView(R.id.ad_container) as FrameLayout)) {
                AdManager.finishListener = activity
                activity.adShown = true
            } else {
                activity.openResultPage()
            }
        }
    }
}
