/*
 * Runs a timed device-boost screen. initViews sets the title and Lottie asset from the
 * "BoostActivity" extra, then either asks for usage access or calls startBoosting. startBoosting
 * runs a radar and dots animation and starts a loader thread. That thread builds appList from
 * usage stats, or from the non-system package list when that yields nothing, and kills each listed
 * app's background processes. After 3000 ms the layout switches to the sweep view, and a second
 * thread joins the loader before running SweepRunnable over the same list. Lifecycle and ad
 * callbacks coordinate through the flag fields, which are exposed as JVM fields to the helper
 * objects that receive this activity.
 */
package com.example.module_boost.ui

import android.animation.ValueAnimator
import android.app.ActivityManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.example.module_boost.view.RadarView
import app.ads.AdManager
import app.analytics.EventLogger
import app.base.BaseActivity
import app.boost.data.AppInfo
import app.boost.data.CoreList
import app.boost.dialog.BoostDialogBuilder
import app.boost.dialog.DotsUpdateListener
import app.boost.dialog.PermissionCallback
import app.boost.dialog.SweepRunnable
import app.boost.dialog.SweepUpdateListener
import app.device.SettingStore
import app.dialog.ConfirmDialog
import app.dialog.PermissionDialog
import app.ui.WindowInsetsPaddingListener
import app.utils.AppUtils
import com.common.base.filter.BlacklistConfig
import com.elbelia.master.R
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/** Boost screen for the "boost", "cpu" and "battery" entries: a radar scan, a sweep over
 *  recently used apps, then the result page. */
@Route(path = "/boost/main")
class BoostActivity : BaseActivity(), AdManager.StartFinishAdListener {
    /**
     * Holds the "BoostActivity" extra, or empty when it is absent; any value other than "cpu",
     * "boost" or "battery" matches no branch, so the toolbar keeps its layout title and the
     * animation view gets no asset here.
     */
    @JvmField var boostType: String = ""
    private var animator: ValueAnimator? = null
    /**
     * Written once, by the loader thread's addAll; afterwards read by SweepRunnable and by
     * openResultPage for the app count.
     */
    private val appList = ArrayList<AppInfo>()
    @JvmField var permissionsDialog: PermissionDialog? = null

    /**
     * Set only in onDestroy; the delayed sweep step reads it and exits early, and volatile makes
     * the write visible to other threads.
     */
    @Volatile @JvmField var destroyed = false
    /**
     * Set in onStop and by a back press during the scan; onStart clears it again only if back was
     * never pressed.
     */
    @Volatile @JvmField var stopped = false
    /**
     * Nothing here resets this to false, so after one back press during the scan, onStart never
     * clears stopped.
     */
    @JvmField var backPressed = false
    /**
     * Chooses between the confirm dialog and returning home in onBackPressed; onAdDismissed resets
     * it to false.
     */
    @JvmField var scanComplete = false
    /**
     * Set when an ad is dismissed; the next onStart then opens the result page.
     */
    var resultPending = false

    override fun getLayoutId(): Int = R.layout.activity_boost

    override fun initViews() {
        boostType = intent.getStringExtra("BoostActivity") ?: ""

        when (boostType) {
            "cpu" -> {
                val toolbar = findViewById<Toolbar>(R.id.topbar)
                toolbar.title = getString(R.string.cpu_cooler)
                findViewById<LottieAnimationView>(R.id.animView).setAnimation("anim_cpu.json")
                // Notification launches log a notice-open event tagged by entry type ("cooldown"
                // here, "speedup" for boost).
                if (intent.getBooleanExtra("fromNotify", false)) {
                    EventLogger.getInstance().logNoticeOpen("cooldown")
                }
            }
            "boost" -> {
                val toolbar = findViewById<Toolbar>(R.id.topbar)
                toolbar.title = getString(R.string.phone_boost)
                findViewById<LottieAnimationView>(R.id.animView).setAnimation("anim_plane.json")
                if (intent.getBooleanExtra("fromNotify", false)) {
                    EventLogger.getInstance().logNoticeOpen("speedup")
                }
                // Launches from the notify dialog post "cancel" on the default EventBus and clear
                // the inherited shouldOpenLauncher flag.
                if (intent.getBooleanExtra("fromNotifyDialog", false)) {
                    EventBus.getDefault().post("cancel")
                    EventLogger.getInstance().logHomePopOpen("selfstart")
                    shouldOpenLauncher = false
                }
            }
            "battery" -> {
                val toolbar = findViewById<Toolbar>(R.id.topbar)
                toolbar.title = getString(R.string.battery_saver)
                findViewById<LottieAnimationView>(R.id.animView).setAnimation("anim_battery.json")
                if (intent.getBooleanExtra("fromNotifyDialog", false)) {
                    EventBus.getDefault().post("cancel")
                    EventLogger.getInstance().logHomePopOpen("lowbattery")
                    shouldOpenLauncher = false
                }
            }
        }

        // Looked up again because each branch's toolbar variable is local to that branch; the
        // title is already set before it becomes the action bar.
        val toolbar = findViewById<Toolbar>(R.id.topbar)
        setSupportActionBar(toolbar)
        toolbar.setOnApplyWindowInsetsListener(WindowInsetsPaddingListener.INSTANCE)

        // An empty result means usage access has not been granted.
        val usageStatsManager = getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val endTime = System.currentTimeMillis()
        // 1000 * 60 * 60 * 48 = 172,800,000 ms (48 hours), which still fits in an Int before it is
        // widened to Long for the subtraction.
        val beginTime = endTime - 1000 * 60 * 60 * 48
        val usageStatsList = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, beginTime, endTime)
        // The dialog appears at most once: the key is set to true below after either branch, so a
        // later launch without usage access goes straight to startBoosting.
        if (usageStatsList.size == 0 &&
            !SettingStore.getInstance(this).preferences.getBoolean("usage_dialog_show_key", false)) {
            permissionsDialog = PermissionDialog(this).apply {
                titleRes = R.string.permission_app_usage
                messageRes = R.string.permission_app_usage_tip
                contentRes = R.string.permission_app_usage_please
                refuseRes = R.string.no_permission_app_usage_boost
                agreeRes = R.string.open_permission_app_usage_boost
                callback = PermissionCallback(this@BoostActivity)
                show()
            }
        } else {
            startBoosting()
        }
        // Written whatever branch ran, including when the dialog was never shown.
        val settingStore = SettingStore.getInstance(this)
        settingStore.editor.putBoolean("usage_dialog_show_key", true)
        settingStore.editor.apply()
    }

    /**
     * Reached from initViews and from onActivityResult; each call starts a new dots animator and a
     * new loader thread.
     */
    fun startBoosting() {
        findViewById<LottieAnimationView>(R.id.animView).playAnimation()
        with(findViewById<RadarView>(R.id.radarView_arc)) {
            // The isScanning check means a radar that is already scanning is neither restarted nor
            // redrawn.
            if (!isScanning) {
                isScanning = true
                invalidate()
            }
        }

        val dots = arrayOf(".", "..", "...")
        // Counts 0 to 3 every 2000 ms and repeats until cancelled in the delayed step or in
        // onDestroy; DotsUpdateListener receives the three dot strings.
        animator = ValueAnimator.ofInt(0, dots.size).apply {
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(DotsUpdateListener(this@BoostActivity, dots))
            start()
        }

        // appList is filled here, off the main thread. The step delayed by 3000 ms below hands the
        // same list to SweepRunnable, whose thread waits for this one to finish first.
        val loader = Thread {
            CoreList.loadDefaultCores(this)
            val packages: MutableList<AppInfo> = ArrayList()
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val usageStatsManager = getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager?
            val endTime = System.currentTimeMillis()
            val stats = usageStatsManager?.queryUsageStats(
                UsageStatsManager.INTERVAL_DAILY, endTime - 1000 * 60 * 60 * 48, endTime
            )
            // Only the 48-hour window decides whether stats exist. The list itself comes from a
            // one-hour window (3,600,000 ms), so an app used 5 hours ago passes this check but is
            // not added, and packages can stay empty.
            val haveStats: Boolean = stats != null && stats.size != 0
            if (haveStats) {
                try {
                    val recentEndTime = System.currentTimeMillis()
                    val recentStats = (getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager?)
                        ?.queryUsageStats(UsageStatsManager.INTERVAL_DAILY,
                            recentEndTime - 1000 * 60 * 60, recentEndTime)
                    for (usageStats in recentStats!!) {
                        // A package uninstalled since it was used is passed over.
                        val appInfo = try { packageManager.getApplicationInfo(usageStats.packageName, PackageManager.GET_META_DATA) }
                            catch (e: PackageManager.NameNotFoundException) { continue }
                        // Recent-usage entries skip system apps, this app and blacklisted
                        // packages; unlike the fallback below, this path neither checks
                        // CoreList.defaultCores nor caps the count.
                        if (AppUtils.isSystemApp(appInfo)) continue
                        if (appInfo.packageName == packageName) continue
                        if (BlacklistConfig.packages.contains(appInfo.packageName)) continue
                        packages.add(AppInfo().apply {
                            this.label = AppUtils.getAppLabel(this@BoostActivity, usageStats.packageName)
                            this.icon = AppUtils.getAppIcon(this@BoostActivity, usageStats.packageName)
                        })
                        // Every package that reaches the list also has its background processes
                        // killed, which Android allows only with the KILL_BACKGROUND_PROCESSES
                        // permission.
                        activityManager.killBackgroundProcesses(appInfo.packageName)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
            // Fallback when the usage path added nothing: non-system packages are filtered the
            // same way, and default core apps are skipped as well.
            if (packages.isEmpty()) {
                val packageNames = AppUtils.getNonSystemPackageNames(this)
                try {
                    for (packageName in packageNames) {
                        val appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                        if (AppUtils.isSystemApp(appInfo)) continue
                        if (CoreList.defaultCores.contains(packageName)) continue
                        if (appInfo.packageName == this@BoostActivity.packageName) continue
                        if (BlacklistConfig.packages.contains(packageName)) continue
                        // The cap is checked after the filters, so qualifying packages count; with
                        // 50 qualifying packages, 30 are added and killed and the loop breaks at
                        // the 31st.
                        if (packages.size >= 30) break
                        packages.add(AppInfo().apply {
                            this.label = AppUtils.getAppLabel(this@BoostActivity, packageName)
                            this.icon = AppUtils.getAppIcon(this@BoostActivity, packageName)
                        })
                        activityManager.killBackgroundProcesses(packageName)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
            // Copied in a single step at the end, so appList stays empty until the loader is done.
            appList.addAll(packages)
        }
        loader.start()

        // Runs on the main thread 3000 ms after the scan starts, whether or not the loader has
        // finished.
        findViewById<RadarView>(R.id.radarView_arc).postDelayed({
            // A screen destroyed before the delay ends starts no sweep.
            if (destroyed) return@postDelayed
            findViewById<LinearLayout>(R.id.ll_animate_arc).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_animate_sweep).visibility = View.VISIBLE
            // The first radar is reset as its layout is hidden, and the dots and Lottie animations
            // stop before the sweep radar begins.
            findViewById<RadarView>(R.id.radarView_arc).reset()
            animator?.cancel()
            findViewById<LottieAnimationView>(R.id.animView).cancelAnimation()

            with(findViewById<RadarView>(R.id.radarView_sweep)) {
                if (!isScanning) {
                    isScanning = true
                    invalidate()
                }
            }

            // A shared cursor starting at 0, handed to SweepRunnable along with the list.
            val index = Ref.IntRef()
            index.element = 0
            // join blocks only this helper thread, so the UI keeps running while SweepRunnable
            // waits for appList to be filled.
            Thread { loader.join(); SweepRunnable(this, index, appList).run() }.start()

            with(findViewById<LottieAnimationView>(R.id.completeView)) {
                addAnimatorUpdateListener(SweepUpdateListener(this@BoostActivity))
            }
        }, 3000)
    }

    /**
     * Delegates to findViewById, so it returns null for an id that is not in the current layout.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    fun openResultPage() {
        // The result type is the toolbar's title text (for "cpu", the cpu_cooler string), and the
        // data is the list size as text, such as "12".
        val resultType = findViewById<Toolbar>(R.id.topbar).title.toString()
        val resultData = appList.size.toString()
        ARouter.getInstance()
            .build("/result/main")
            .withString("result_TYPE_key", resultType)
            .withString("result_data_key", resultData)
            .navigation(this)
        // Finishing here means going back from the result page does not return to this screen.
        finish()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 103 follows the usage-access request. On M and later, it chains to the
            // overlay-permission screen as request 102; boosting starts now only if that screen
            // cannot be opened or the API is older.
            103 -> {
                shouldOpenLauncher = false
                val canOpen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val overlaySettingsIntent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    overlaySettingsIntent.data = Uri.parse("package:$packageName")
                    // startActivityForResult throws when no activity handles the intent; that case
                    // is caught and counts as unable to open.
                    try {
                        startActivityForResult(overlaySettingsIntent, 102)
                        true
                    } catch (e: Exception) {
                        false
                    }
                } else false
                if (!canOpen) startBoosting()

                val usageStatsManager = getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                val endTime = System.currentTimeMillis()
                val beginTime = endTime - 1000 * 60 * 60 * 48
                val stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, beginTime, endTime)
                // Uses the same 48-hour probe as initViews: a non-empty result is logged as usage
                // access granted.
                val hasAuth = stats.size != 0
                EventLogger.getInstance().logEvent(
                    "authority_get_appview",
                    if (hasAuth) PowerExtras.USAGE_GRANTED else PowerExtras.USAGE_DENIED
                )
            }
            // 102 follows the overlay-permission screen and starts boosting whether or not the
            // permission was granted. It is only sent from the API 23+ branch above, where
            // canDrawOverlays exists.
            102 -> {
                shouldOpenLauncher = false
                startBoosting()
                val hasAuth = Settings.canDrawOverlays(this)
                EventLogger.getInstance().logEvent(
                    "authority_get_float",
                    if (hasAuth) PowerExtras.OVERLAY_GRANTED else PowerExtras.OVERLAY_DENIED
                )
            }
            else -> {}
        }
    }

    /**
     * During the scan, a back press pauses the work through the flags and shows a confirm dialog
     * instead of calling super, so the screen stays. After completion with the complete view
     * visible, it goes home and finishes; otherwise nothing happens.
     */
    override fun onBackPressed() {
        if (!scanComplete) {
            stopped = true
            backPressed = true
            val dialog = ConfirmDialog.create(BoostDialogBuilder(this))
            dialog.show(supportFragmentManager, "backDialog")
        }
        if (scanComplete && findViewById<LottieAnimationView>(R.id.completeView).visibility == View.VISIBLE) {
            ARouter.getInstance().build("/main/home").navigation(this)
            finish()
        }
    }

    /**
     * Stops the animator and both radars, then clears the AdManager listener slot so it no longer
     * refers to this activity; findViewById can return null here, hence the safe calls.
     */
    override fun onDestroy() {
        animator?.cancel()
        findViewById<RadarView>(R.id.radarView_arc)?.reset()
        findViewById<RadarView>(R.id.radarView_sweep)?.reset()
        // Makes a still-pending delayed sweep step return without touching the views.
        destroyed = true
        AdManager.finishListener = null
        super.onDestroy()
    }

    /**
     * When the ad fails, the result page opens at once; a dismissed ad defers it to onStart.
     */
    override fun onAdFailed() { openResultPage() }
    override fun onAdDismissed() { resultPending = true; scanComplete = false }
    override fun onStop() { stopped = true; super.onStop() }
    /**
     * resultPending is checked on every start, so returning to this screen after a dismissed ad
     * opens the result page and finishes.
     */
    override fun onStart() {
        if (scanComplete) shouldOpenLauncher = false
        if (resultPending) openResultPage()
        if (!backPressed) stopped = false
        super.onStart()
    }

    /**
     * Each object is a Bundle filler that writes "power" as "true" or "false" and is passed to
     * logEvent. The usage and overlay pairs write identical values and differ only in name at the
     * call sites.
     */
    private sealed class PowerExtras(val apply: (Bundle) -> Unit) : (Bundle) -> Unit {
        override fun invoke(bundle: Bundle) = apply(bundle)
        object USAGE_GRANTED : PowerExtras({ it.putString("power", "true") })
        object USAGE_DENIED : PowerExtras({ it.putString("power", "false") })
        object OVERLAY_GRANTED : PowerExtras({ it.putString("power", "true") })
        object OVERLAY_DENIED : PowerExtras({ it.putString("power", "false") })
    }
}
