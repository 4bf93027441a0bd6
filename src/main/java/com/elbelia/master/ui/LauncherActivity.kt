/*
 * Runs the splash screen shown between launch and the main screen. On first start it goes to
 * PrivacyActivity. Otherwise onCreate starts the notification service, plays the sweep animations
 * and starts server and resource loading in LauncherViewModel. When the translation sweep ends, a
 * storage permission check runs; a permission result with request code 1 leads to a one-time VPN
 * permission prompt, and either outcome then tries to show the "start" ad. An ad failure, a
 * missing ad, an ad dismissal or an allowed back press all end in openMainAndFinish, and onStart
 * and onStop resume and pause both animators so the sequence freezes while the screen is hidden.
 */
package com.elbelia.master.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.ads.config.Constants
import app.ads.AdManager
import app.analytics.EventLogger
import app.base.BaseActivity
import app.ui.callbacks.LauncherAnimationRunner
import app.ui.callbacks.PowerOffBundleSetter
import app.ui.callbacks.PowerOnBundleSetter
import app.ui.callbacks.StoragePermissionChecker
import app.device.SettingStore
import app.vpn2.LauncherViewModel
import app.vpn.VpnManager
import app.vpn.core.config.VpnProfile
import app.vpn.core.ui.VpnPermissionFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.vpncore.VpnHelper
import com.elbelia.master.R
import com.elbelia.master.notification.NotificationService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.get
import permissions.dispatcher.PermissionUtils

@Route(path = "/main/launcher")
class LauncherActivity : AppCompatActivity(), AdManager.StartFinishAdListener {

    companion object {
        /**
         * Process-wide flag: it becomes true only when the VPN prompt is granted while showMain is
         * set, and false when the prompt is denied or showMain is off.
         */
        @JvmField
        var vpnStarted = false
    }

    /** Set by LauncherAnimationRunner to the sweep it runs. */
    @JvmField
    var fadeAnimator: ObjectAnimator? = null
    /**
     * Kept so that onStart, onStop and onDestroy can resume, pause or cancel the sweep after it
     * starts.
     */
    private var translationAnimator: ObjectAnimator? = null
    /**
     * Read from the "intent_key" extra, which defaults to true; when it is false,
     * openMainAndFinish only closes this screen.
     */
    private var showMain = true
    /**
     * Set by onAdDismissed; the jump to the main screen waits for the next onStart instead of
     * happening in the ad callback.
     */
    private var skipRequested = false
    /**
     * Becomes true once showSplashAd has put an ad on screen; after that, onEvent ignores "start"
     * and back presses may be allowed.
     */
    private var adShown = false
    private val viewModel: LauncherViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to true, so a fresh install always takes the privacy branch; this class never
        // writes the key.
        val firstStart = SettingStore.getInstance(this).preferences.getBoolean("app_first_start_key", true)
        if (firstStart){
            val intent = Intent(this@LauncherActivity, PrivacyActivity::class.java)
            this@LauncherActivity.startActivity(intent)
            finish()
        }else{
            ContextCompat.startForegroundService(this@LauncherActivity, Intent(this@LauncherActivity, NotificationService::class.java))
            EventBus.getDefault().register(this)
            setContentView(R.layout.activity_launcher)
            // A transparent status bar plus the layout flags lets the content draw behind the
            // status bar.
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            showMain = intent.getBooleanExtra("intent_key", true)

            // With no cached "start" ad, the ad is requested and LauncherAnimationRunner runs
            // after layout. With a cached ad, the fade step is skipped and the translation sweep
            // starts directly.
            if (AdManager.adCache["start"] == null) {
                AdManager.loadStartAd(this, true)
                findViewById<LinearLayout>(R.id.ll_content).post(LauncherAnimationRunner(this))
            } else startTranslationAnimation()
            viewModel.run {
                val locale = this@LauncherActivity.get<Context>().resources.configuration.locale
                if (locale.country == "CN") connected.value = true
                // The empty handler swallows any exception from loadServerList, so a failed load
                // cannot crash the splash.
                viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) { loadServerList() }
                connected.value = false
                viewModelScope.launch(Dispatchers.IO) { initResources() }
                viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) { startVpnWhenExpired() }
                // The helper is created here because the VPN prompt callback in
                // requestVpnPermission uses it.
                vpnHelper = VpnHelper(this@LauncherActivity)
                connected.value = false
            }
        }
    }

    /**
     * Both animators are cancelled before teardown so that an end listener cannot fire on a
     * destroyed activity.
     */
    override fun onDestroy() {
        fadeAnimator?.cancel()
        translationAnimator?.cancel()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Clears the listener that showSplashAd registered, so AdManager keeps no reference to
        // this activity.
        AdManager.finishListener = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both branches continue to the VPN prompt; only the logged outcome differs between grant
        // and denial.
        if (requestCode == 1) {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                requestVpnPermission()
                EventLogger.getInstance().logEvent("authority_get_save", PowerOnBundleSetter.INSTANCE)
            } else {
                requestVpnPermission()
                EventLogger.getInstance().logEvent("authority_get_save", PowerOffBundleSetter.INSTANCE)
            }
        }
    }

    override fun onStart() {
        BaseActivity.shouldOpenLauncher = false
        // A dismissed ad takes effect here when the activity becomes visible again, before the
        // animators are resumed.
        if (skipRequested) openMainAndFinish()
        super.onStart()
        if (fadeAnimator?.isPaused == true) fadeAnimator?.resume()
        if (translationAnimator?.isPaused == true) translationAnimator?.resume()
    }

    override fun onAdDismissed() {
        skipRequested = true
    }

    private fun startTranslationAnimation() {
        // If the fade sweep exists but has stopped running, the translation is not started. If the
        // fade is still running, it is cancelled and replaced. When the fade is null (the
        // cached-ad path), the translation starts.
        if (fadeAnimator != null && fadeAnimator?.isRunning == false) return
        fadeAnimator?.cancel()
        val linearLayout = findViewById<LinearLayout>(R.id.ll_content)
        // Posting the work waits for layout, so the width of ll_content is measured and
        // animate_view moves across the full width in 2000 ms.
        linearLayout.post {
            (ObjectAnimator.ofFloat(findViewById<View>(R.id.animate_view), "translationX", linearLayout.width.toFloat()).also { translationAnimator = it }).run {
                duration = 2000
                start()
                addListener(object : Animator.AnimatorListener{
                    override fun onAnimationRepeat(animation: Animator?)=Unit

                    // When the sweep finishes, the permission step that leads to
                    // onRequestPermissionsResult begins.
                    override fun onAnimationEnd(animation: Animator?) = StoragePermissionChecker.ensureStoragePermission(this@LauncherActivity)

                    override fun onAnimationCancel(animation: Animator?)=Unit

                    override fun onAnimationStart(animation: Animator?)=Unit
                })
            }
        }
    }

    /** The view lookup of the Java callbacks (LauncherAnimationRunner). */
    fun findCachedView(id: Int): View? = findViewById(id)

    private fun openMainAndFinish() {
        if (showMain) startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onAdFailed() = openMainAndFinish()

    // Back only leaves once the ad was requested but nothing was shown in its container.
    override fun onBackPressed() {
        // Also requires iv_icon to be visible. Because super is never called, every other back
        // press is ignored.
        if (!adShown || findViewById<ImageView>(R.id.iv_icon).visibility != View.VISIBLE || findViewById<FrameLayout>(R.id.ad_container).childCount != 0) return
        openMainAndFinish()
    }

    @Subscribe
    fun onEvent(event: String) {
        // Restarts the translation only while the screen is alive and before any ad is shown;
        // other string events are ignored.
        if (event == "start" && !isFinishing && !adShown) startTranslationAnimation()
    }

    override fun onStop() {
        super.onStop()
        // Only running animators are paused, which matches the isPaused checks in onStart that
        // resume them.
        if (fadeAnimator?.isRunning == true) fadeAnimator?.pause()
        if (translationAnimator?.isRunning == true) translationAnimator?.pause()
    }

    fun requestVpnPermission() {
        // If prompting is switched off, the user has already been asked once, or the VPN is
        // already connected, the flow goes straight to the ad. connected must not be null here;
        // onCreate sets it to false.
        if (Constants.isRequestPermission == 1){
            val isRequested = SettingStore.getInstance(this@LauncherActivity).preferences.getBoolean("vpn_request_permission_key", false)
            if (!isRequested && !viewModel.connected.value!!) {
                VpnPermissionFragment.show(this, object : VpnPermissionFragment.PermissionListener {
                    override fun onResult(isGranted: Boolean) {
                        if (isGranted && showMain) {
                            vpnStarted = true
                            viewModel.run {
                                // A connection is built only if the helper is not yet active, a
                                // fastest server is known and a network is connected; otherwise
                                // the ad still follows.
                                if (!vpnHelper.isActive()) fastestServer.value?.let {
                                    val context = this@LauncherActivity.get<Context>()
                                    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                                        val profiles = ArrayList<VpnProfile>()
                                        // Each TCP port becomes a profile with the last argument
                                        // false, and each UDP port one with true. For example, two
                                        // TCP ports and one UDP port give three profiles, with the
                                        // TCP ones first.
                                        parseProtocols(it.oports)["tcp"]?.apply { forEach { port -> profiles.add(VpnProfile(fastestServer.value!!.alisa_name, fastestServer.value!!.host, port, false)) } }
                                        parseProtocols(it.oports)["udp"]?.apply { forEach { port -> profiles.add(VpnProfile(fastestServer.value!!.alisa_name, fastestServer.value!!.host, port, true)) } }
                                        vpnHelper.applyRoutes(profiles)
                                        vpnHelper.prepareAndConnect()
                                        VpnManager.applyMode(true)
                                        val settingStore = SettingStore.getInstance(this@LauncherActivity.get<Context>())
                                        // Records when the connection was started.
                                        settingStore.editor.putLong("vpn_finished_key", System.currentTimeMillis())
                                        settingStore.editor.apply()
                                    }
                                }
                            }
                            showSplashAd()
                            EventLogger.getInstance().logEvent("startVP_click") { it.putString("result","true") }
                        } else {
                            vpnStarted = false
                            showSplashAd()
                            EventLogger.getInstance().logEvent("startVP_click") { it.putString("result","false") }
                        }
                        // Written after either answer, so the prompt appears at most once per
                        // install.
                        SettingStore.getInstance(this@LauncherActivity).preferences.edit().putBoolean("vpn_request_permission_key", true).apply()
                    }
                })
            } else showSplashAd()
        }  else showSplashAd()
    }

    private fun showSplashAd() {
        // If AdManager shows nothing, the splash closes at once. If it shows an ad, this activity
        // registers to receive onAdDismissed or onAdFailed.
        if (!AdManager.showAd(this, "start", findViewById(R.id.ad_container))) openMainAndFinish()
        else {
            adShown = true
            AdManager.finishListener = this
        }
    }
}
