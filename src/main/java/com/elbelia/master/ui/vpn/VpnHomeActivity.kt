package com.elbelia.master.ui.vpn

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.VpnService
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ad.core.InterstitialAdManager
import app.booster.core.base.BaseActivity
import app.booster.core.event.Analytics
import app.booster.core.ext.setImageOrSvg
import app.booster.core.page.vpn.ButtonStatusListener
import app.booster.core.page.vpn.PortFilter
import app.booster.core.page.vpn.ProfileLoadTask
import app.booster.core.page.vpn.ProfileReadyCallback
import app.booster.core.page.vpn.StatusCallback
import app.booster.core.page.vpn.VpnRepository
import app.booster.core.page.vpn.server.CountryFlags
import app.booster.core.util.SharedPreferencesUtil
import app.booster.core.widget.ToolbarInsetsListener
import app.vpn.client.core.VpnController
import app.vpn.client.core.VpnStatus
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elbelia.master.R
import com.elbelia.master.bean.VpsInfo
import com.elbelia.master.view.VpnButton
import java.util.HashMap
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import q.a.k0
import u.a.a.o.w_2
import u.a.a.o.z_2

@Route(path = "/vpn/main")
class VpnHomeActivity : BaseActivity(), InterstitialAdManager.Listener {
    private val vpnRepository: VpnRepository = get()
    private var currentServer: VpsInfo? = null
    private val viewModel by lazy { VpnController(this@VpnHomeActivity) }
    private var viewCache: MutableMap<Int, View?>? = null
    override val layoutId: Int = R.layout.activity_vpn_home



    public override fun initView() {
        setSupportActionBar(getCachedView(R.id.toolbar)  as Toolbar?)
        (getCachedView(R.id.toolbar)  as Toolbar).setOnApplyWindowInsetsListener(ToolbarInsetsListener)
        supportActionBar!!.o(true)
        if (intent.getBooleanExtra("fromNotify", false)) {
            Analytics.getInstance().logEvent("open_noticealert",
                Analytics.NoticeAlertEvent("vpn"))
        }
        if(intent.getBooleanExtra("fromNotifyDialog", false)){
            b0.a.a.c.b().f("cancel")
            Analytics.getInstance().logEvent("open_homepop",
                Analytics.HomePopEvent("unsafeweb"))
            BaseActivity.showResumeAd = false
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

        (getCachedView(R.id.vpnButton)  as VpnButton).setVpnStatus(VpnStatus.Init)

        val controller = viewModel
        val loadTask = ProfileLoadTask(this)
        val readyCallback = ProfileReadyCallback(this)
        // Registered here and removed in onDestroy with z_2.y, so it does not outlive the
        // activity.
        z_2.c(controller.vpnStateListener)
        controller.activity!!.lifecycleScope.launch(k0.b_4) {
            controller.prepareProfile(loadTask, readyCallback)
        }
    }

    fun resetConnectionState() {
        (getCachedView(R.id.vpnButton) as VpnButton).setVpnStatus(VpnStatus.NotConnected)
        val controller = viewModel
        val callback = StatusCallback(this)
        controller.statusCallback = callback
        // The current state is replayed right away, so the UI does not wait for the next change.
        callback.onStatusChanged(controller.state)
    }

    private var pendingResultNav = false
    private var shouldResetFlag = false
    override fun onAdShown() {
        pendingResultNav = true
        shouldResetFlag = false
    }

    override fun onAdClosed() {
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
                } else {
                    val controller = viewModel
                    val connections = controller.connections
                    // With no connections or no profile, nothing happens and the user gets no
                    // message.
                    if (!(connections == null || connections.isEmpty()) && controller.profile != null) {
                        val activity: Activity? = controller.activity
                        if (activity != null) {
                            val profile = controller.profile!!
                            // Connections must be set on the profile before it is saved and handed
                            // to the profile manager.
                            profile.Y = controller.connections
                            val profileManager = w_2.f(activity.applicationContext)
                            profileManager.a(controller.profile)
                            profileManager.k(activity.applicationContext)
                            profileManager.i(activity.applicationContext, controller.profile)
                            val intent = VpnService.prepare(activity)
                            if (intent != null) {
                                // The VPN permission request returns through onActivityResult with
                                // code 80, which then starts the VPN.
                                activity.startActivityForResult(intent, 80)
                            } else {
                                controller.startVpn(controller.profile!!, activity)
                            }
                        }
                    }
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
            (getCachedView(R.id.vpnButton)  as VpnButton).setVpnStatus(VpnStatus.Connecting)
            // One-shot observer: it removes itself on the first emission, so later bestServer
            // updates never reconnect. Because observeForever is not tied to the lifecycle, this
            // removal is the only way it is detached.
            val observer = object : Observer<Pair<VpsInfo?, *>?> {
                override fun onChanged(result: Pair<VpsInfo?, *>?) {
                    vpnRepository.bestServer.removeObserver(this)
                    // A result that arrives after the VPN is already connected is ignored. A null
                    // pair marks the attempt as failed.
                    if (viewModel.state != VpnStatus.Connected) {
                        result?.let {
                            setServerInfo(it.first)
                            connectVpn()
                        } ?: run {
                            (getCachedView(R.id.vpnButton)  as VpnButton).setVpnStatus(VpnStatus.Fail)
                        }
                    }
                }
            }
            vpnRepository.bestServer.observeForever(observer)
        }
    }

    private fun isCurrentServerSaved(): Boolean {
        val server = vpnRepository.bestServer.value?.first
        return server == currentServer
    }

    private fun setServerInfo(info: VpsInfo?) {
        currentServer = info
        // Null info gives an empty connection list. Otherwise there is one entry per port that
        // passes PortFilter on each server. For example, two servers with 3 and 2 passing ports
        // give 5 entries.
        viewModel.connections = if (info == null) arrayOf() else info.servers.flatMap {service ->
            service.oports.asSequence().filter(PortFilter).map {port -> u.a.a.o.d().apply {e_4=service.host;f=port.port;g=true} }.toList()
        }.toTypedArray()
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
        ARouter.getInstance().build("/result/main").withString("result_TYPE_key", suffix)
            .withString("result_data_key", keySuffix).navigation(this)
    }

    private var resultCode: Int = 1
    private var statusText:String = ""
    /**
     * Inside this method the resultCode parameter hides the field of the same name, which
     * openResultPage reads instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val controller = viewModel
        if (requestCode == 80 && resultCode == Activity.RESULT_OK && controller.activity != null) {
            controller.startVpn(controller.profile!!, controller.activity!!)
        }
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            // This throws if the picker returns RESULT_OK without an intent.
            val data  = data!!
            data.getParcelableExtra<VpsInfo>("data").let {server ->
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
                connectVpn()
            }
        }
        if(requestCode == 998 && resultCode == Activity.RESULT_OK){
            prepareAndConnect()
        }
    }


    override fun onStart() {
        // 优先处理结果页跳转
        if(shouldResetFlag) BaseActivity.showResumeAd = false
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
        // Unbinding only happens when a service is bound. Unbinding an unbound connection would
        // throw.
        if (controller.service != null) {
            controller.activity?.unbindService(controller.serviceConnection)
            controller.service = null
        }
        z_2.y(controller.vpnStateListener)
        controller.statusCallback = null
        // The shared ad listener is cleared so it no longer references this destroyed activity.
        InterstitialAdManager.listener = null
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
}
