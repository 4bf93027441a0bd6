/*
 * Runs the VPN home screen: a connect button, a location row showing the chosen server or a
 * fast-server label, and a result page after each connect or disconnect. On start it reads the
 * last picked server back from preferences, wires the button and the location row, and registers
 * the view model with the status manager until onDestroy. Connecting checks the network; with no
 * server chosen it first asks for VPN consent (request 998) and fetches the fastest server, then
 * calls connectVpn again. Picks from the server list come back as request 1002, are saved or
 * cleared in preferences, and reconnect if needed. After a connect or disconnect, showResult shows
 * a finish ad whose dismissal is handled in the next onStart, or opens the result page at once.
 */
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
import app.analytics.EventLogger
import app.booster.core.ext.setImageOrSvg
import app.ui.callbacks.VpnStateChangeHandler
import app.ui.callbacks.ServerSelectedObserver
import app.ui.callbacks.PermissionResultHandler
import app.vpn2.IpCheckTask
import app.ui.callbacks.VpnStatusObserver
import app.vpn2.FastServerFetcher
import app.booster.core.page.vpn.server.CountryFlags
import app.device.SettingStore
import app.ui.WindowInsetsPaddingListener
import com.elbelia.master.vm.VpnViewModel
import app.vpn.core.api.VpnConnection.ConnectionState
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elbelia.master.R
import com.elbelia.master.model.VpsModel
import com.elbelia.master.view.VpnButton
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.vpn.core.service.ServiceHolder
import app.vpn2.InitCertificate
import app.vpn2.LauncherViewModel
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineExceptionHandler
import app.vpn.core.VpnStatusManager
import app.vpn2.SilentExceptionHandler
import com.module.vpncore.VpnHelper
import unnamed.VpnClickListener

@Route(path = "/vpn/main")
class VpnHomeActivity : BaseActivity(), AdManager.StartFinishAdListener {
    /**
     * Null means fast-server mode, in which connectVpn goes through prepareAndConnect to fetch the
     * fastest server first.
     */
    private var currentServer: VpsModel.Server? = null
    /**
     * Built on first access, which is in initViews when vpnHelper is assigned.
     */
    private val viewModel by lazy { VpnViewModel(this@VpnHomeActivity) }
    /**
     * Created on the first getCachedView call and filled as views are looked up.
     */
    private var viewCache: MutableMap<Int, View?>? = null
    override fun getLayoutId(): Int = R.layout.activity_vpn_home
    @JvmField
    var vpnConnected = false
    /**
     * Set true by showResult when the finish ad is shown, and false again in onAdDismissed.
     */
    @JvmField
    var adShown = false



    override fun initViews() {
        setSupportActionBar(getCachedView(R.id.toolbar)  as Toolbar?)
        (getCachedView(R.id.toolbar)  as Toolbar).setOnApplyWindowInsetsListener(WindowInsetsPaddingListener.INSTANCE)
        // Relies on the toolbar having been set just above; a null action bar would throw here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        if (intent.getBooleanExtra("fromNotify", false)) {
            EventLogger.getInstance().logNoticeOpen("vpn")
        }
        if(intent.getBooleanExtra("fromNotifyDialog", false)){
            // Posts the string "cancel" on the default EventBus and clears the shared
            // shouldOpenLauncher flag.
            EventBus.getDefault().post("cancel")
            EventLogger.getInstance().logHomePopOpen("unsafeweb")
            BaseActivity.shouldOpenLauncher = false
        }
        // Restore the last server the user picked, if it can be read back
        val settingStore = SettingStore.getInstance(this)
        // Any parse failure gives null, so a malformed stored value shows the fast-server label
        // instead of crashing.
        val lastServerJson = settingStore.preferences.getString("vpn_last_server_info", null)
        val lastServer: VpsModel.Server? = if (lastServerJson != null) {
            try {
                settingStore.gson.value.fromJson(lastServerJson, VpsModel.Server::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        // With null, selectedServer is left untouched and only the fast-server icon and text are
        // shown.
        setServerInfo(lastServer)

        (getCachedView(R.id.vpnButton)  as VpnButton).setVpnStatusListener(VpnStateChangeHandler(this))
        (getCachedView(R.id.vpnButton) as VpnButton).setOnClickListener(VpnClickListener(0, this))
        // The double-bang throws if the layout lacks this view.
        getCachedView(R.id.locationTouch)!!.setOnClickListener(VpnClickListener(1,this))

        (getCachedView(R.id.vpnButton)  as VpnButton).setVpnStatus(ConnectionState.NOT_CONNECTED)

        viewModel.vpnHelper = VpnHelper(this)
        // Registered here and removed in onDestroy, so it does not outlive the
        // activity.
        VpnStatusManager.SingletonHolder.INSTANCE.stateListeners.add(viewModel)
        viewModel.selectedServer.observe(this, ServerSelectedObserver(this))
        viewModel.loadingState.observe(this, PermissionResultHandler<Boolean>(this))
        // Puts the button in its idle look and starts rendering the real VPN state.
        resetConnectionState()
        // Runs in the activity's lifecycle scope, so it is cancelled when that scope ends.
        lifecycleScope.launch(SilentExceptionHandler(CoroutineExceptionHandler)) {
            IpCheckTask(viewModel)()
        }
    }

    fun resetConnectionState() {
        (getCachedView(R.id.vpnButton) as VpnButton).setVpnStatus(ConnectionState.NOT_CONNECTED)
        // Each call adds a VpnStatusObserver. Setting the value just after makes it render the
        // view model's current state at once.
        viewModel.vpnState.observe(this, VpnStatusObserver<ConnectionState>(this))
        viewModel.vpnState.value = viewModel.state
    }

    /**
     * Set when the finish ad is dismissed; the next onStart then opens the result page, and
     * openResultPage clears it.
     */
    private var pendingResultNav = false
    /**
     * When true at onStart, it clears BaseActivity.shouldOpenLauncher.
     */
    private var shouldResetFlag = false
    override fun onAdDismissed() {
        // Navigation is deferred to onStart rather than done here.
        pendingResultNav = true
        adShown = false
        shouldResetFlag = false
    }

    override fun onAdFailed() {
        // No ad to wait for, so the result page opens immediately.
        openResultPage()
    }

    /**
     * Example: with no server picked, prepareAndConnect fetches the fastest one, sets it through
     * setServerInfo and calls back in here. A non-null server then goes down one of the two
     * connect branches.
     */
    fun connectVpn() {
            val connectivityManager:ConnectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork:NetworkInfo? = connectivityManager.activeNetworkInfo
            if (activeNetwork?.isConnected == true) {
                if (currentServer == null) {
                    prepareAndConnect()
                } else if (ServiceHolder.Holder.instance.profile == null) {
                    // No profile held (the launcher's load failed or didn't run in this process):
                    // it is loaded as the launcher loads it, after the list that names its source.
                    lifecycleScope.launch {
                        // The list load and certificate setup run on IO, and connect runs after
                        // them on the main thread. An exception in the IO block ends the coroutine
                        // before connect.
                        withContext(Dispatchers.IO) { InitCertificate(LauncherViewModel().apply { loadServerList() })() }
                        viewModel.connect()
                    }
                } else {
                    // Routes from the server's ports, VPN consent and connect, all through VpnHelper.
                    viewModel.connect()
                }
            }else {
                // Without an active connected network only a toast is shown; the button state is
                // not changed.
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
            startActivityForResult(intent, 998)
        } else {
            (getCachedView(R.id.vpnButton)  as VpnButton).setVpnStatus(ConnectionState.CONNECTING)
            // One-shot: it removes itself on the first change. Its result is ignored if the VPN
            // already reached CONNECTED by then. A null pair marks the button as failed.
            val observer = object : Observer<Pair<VpsModel.Server?, *>?> {
                override fun onChanged(result: Pair<VpsModel.Server?, *>?) {
                    viewModel.bestServer.removeObserver(this)
                    if (viewModel.state != ConnectionState.CONNECTED) {
                        result?.let {
                            setServerInfo(it.first)
                            // With a non-null server, currentServer is now set, so connectVpn
                            // takes a connect branch instead of fetching again.
                            connectVpn()
                        } ?: run {
                            (getCachedView(R.id.vpnButton)  as VpnButton).setVpnStatus(ConnectionState.CONNECT_FAIL)
                        }
                    }
                }
            }
            lifecycleScope.launch(Dispatchers.IO) {
                FastServerFetcher(viewModel)()
                // Observed once this fetch has posted, so a failed earlier fetch's null is not taken
                // for this one's.
                withContext(Dispatchers.Main) { viewModel.bestServer.observeForever(observer) }
            }
        }
    }

    /**
     * Compares by equals. Both values null also counts as the best server being selected.
     */
    private fun isBestServerSelected(): Boolean {
        val server = viewModel.bestServer.value?.first
        return server == currentServer
    }

    private fun setServerInfo(server: VpsModel.Server?) {
        currentServer = server
        // The view model connects to the selected server; with none, a connect fetches the
        // fastest one first.
        if (server != null) viewModel.selectedServer.value = server
        // Example: if the fastest server is A, picking A shows the fast-server icon and label,
        // while picking B shows B's country flag and city.
        if(server != null && server != viewModel.bestServer.value?.first){
            (getCachedView(R.id.location) as ImageView).setImageOrSvg(CountryFlags.getFlag(server.country))
            (getCachedView(R.id.locationName) as TextView).text = server.city
        }else{
            (getCachedView(R.id.location) as ImageView).setImageResource(R.drawable.fastserver)
            (getCachedView(R.id.locationName) as TextView).setText(R.string.fast_server)
        }
    }
    fun openResultPage() {
        val resultType = getString(R.string.vpn)
        // The number is sent as text under result_data_key.
        val resultData = resultCode.toString()
        pendingResultNav = false
        ARouter.getInstance().build("/result/main").withString("result_TYPE_key", resultType)
            .withString("result_data_key", resultData).navigation(this)
    }

    @JvmField
    var resultCode: Int = 1
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1002 carries a server pick and request 998 carries VPN consent. Results other
        // than OK are ignored.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            // Throws if an OK result arrives without an intent.
            val data  = data!!
            (data.getSerializableExtra("data") as VpsModel.Server?).let {server ->
                setServerInfo(server)
                val settingStore = SettingStore.getInstance(this)
                // Only a non-fastest pick is stored. Picking the fastest server, or none, removes
                // the key, so the next launch shows the fast-server label.
                val serverToSave = if (isBestServerSelected()) null else currentServer
                val editor = if (serverToSave == null) {
                    settingStore.preferences.edit().remove("vpn_last_server_info")
                } else {
                    settingStore.preferences.edit()
                        .putString("vpn_last_server_info", settingStore.gson.value.toJson(serverToSave))
                }
                editor.apply()
                // While connected the VPN goes down first; the view model connects to the pick once
                // it is NOT_CONNECTED.
                if (viewModel.state == ConnectionState.CONNECTED) {
                    viewModel.reconnect = true
                    viewModel.disconnect()
                } else connectVpn()
            }
        }
        if(requestCode == 998 && resultCode == Activity.RESULT_OK){
            // Consent granted: prepare now returns null and the fetch-and-connect path runs.
            prepareAndConnect()
        }
    }


    override fun onStart() {
        // 优先处理结果页跳转
        if(shouldResetFlag) BaseActivity.shouldOpenLauncher = false
        // Runs before super.onStart so the deferred result page opens as soon as the screen
        // returns after the ad.
        if(pendingResultNav) openResultPage()
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // VpnHelper unbinds the status service itself on ON_DESTROY.
        VpnStatusManager.SingletonHolder.INSTANCE.stateListeners.remove(viewModel)
        // Detaches this activity from the ad manager so a later finish ad does not report to a
        // destroyed screen.
        AdManager.finishListener = null
    }

    /**
     * While true, both the up button and back are swallowed.
     */
    private var blockBackNavigation = false
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                if (!blockBackNavigation) {
                    ARouter.getInstance().build("/main/home").navigation(this)
                    finish()
                }
                // Returns true even when blocked, so the event is consumed either way.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    /**
     * Does not call super; back always goes to /main/home and finishes, unless blocked.
     */
    override fun onBackPressed() {
        if (!blockBackNavigation) {
            ARouter.getInstance().build("/main/home").navigation(this)
            finish()
        }
    }

    /**
     * A null lookup is stored but treated as a miss, so only views that were found avoid a
     * repeated findViewById.
     */
    fun getCachedView(resId: Int): View? {
        if (viewCache == null)
            viewCache = HashMap()
        var view = viewCache!![resId]

        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }

        return view
    }

    /**
     * Same lookup as getCachedView, under another name.
     */
    fun findCachedView(resId: Int): View? = getCachedView(resId)

    companion object {
        /** The server the location row shows last. */
        @JvmField
        var selectedServer: VpsModel.Server? = null

        @JvmStatic
        fun getViewModel(activity: VpnHomeActivity): VpnViewModel = activity.viewModel

        /**
         * After a connect or disconnect: the finish ad if one is ready, whose close opens the
         * result page, else the result page at once.
         */
        @JvmStatic
        fun showResult(activity: VpnHomeActivity) {
            // The activity becomes the finish listener only when an ad is shown. Its dismissal or
            // failure then leads to the result page through onAdDismissed or onAdFailed.
            if (AdManager.showAd(activity, "finish", activity.getCachedView(R.id.ad_container) as FrameLayout)) {
                AdManager.finishListener = activity
                activity.adShown = true
            } else {
                activity.openResultPage()
            }
        }
    }
}
