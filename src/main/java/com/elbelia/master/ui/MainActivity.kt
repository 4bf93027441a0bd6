/*
 * Runs the home screen: initViews registers for events, estimates the junk size from the time
 * since the last clean, wires the toolbar, drawer and function grid, and starts two endless circle
 * rotations. onResume then reloads ads, picks the background colour from hours since the last
 * clean, and rebuilds the four function tiles with their warning values. A CleanFinishEvent
 * replaces the stored junk size and refreshes its label. The EventBus registration made in
 * initViews is paired with the unregister in onDestroy. The VPN dialog can appear at most once,
 * guarded by a stored flag, while the upgrade dialog is throttled by a stored timestamp.
 */
package com.elbelia.master.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.Menu
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elbelia.master.R
import com.elbelia.master.anim.AnimatorObserver
import com.elbelia.master.bean.WarningBean
import com.elbelia.master.notification.CommonReceiver
import com.elbelia.master.notification.PermanentNotification
import com.elbelia.master.ui.clean.CleanActivity
import app.adapter.FunctionAdapter
import app.adapter.FunctionAdapter.FunctionItem
import app.ads.AdManager
import app.analytics.AppFunction
import app.analytics.EventLogger
import app.base.AnimatorTagIds
import app.base.BaseActivity
import app.config.AppConfig
import app.decoration.GridSpacingDecoration
import app.dialog.ConfirmDialog
import app.dialog.VpnDialog
import app.device.SettingStore
import app.event.CleanFinishEvent
import app.ui.callbacks.DrawerToggleListener
import app.ui.callbacks.MainDialogConfigurer
import app.ui.callbacks.MainNavigationListener
import app.ui.callbacks.MenuItemClickListener
import app.ui.callbacks.NavigationItemClickListener
import app.ui.callbacks.VpnDialogListener
import app.util.formatSize
import kotlinx.android.synthetic.main.activity_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.properties.Delegates
import kotlin.random.Random

@Route(path = "/main/home")
class MainActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_main

    /**
     * Reading this before initViews assigns it throws, because of the notNull delegate; the clean
     * button reads it at click time, so it picks up values set by onCleanFinish.
     */
    private var garbageNumSize: Long by Delegates.notNull()
    private lateinit var functionAdapter: FunctionAdapter
    /**
     * Cache of drawn warning values per key; only the boost key is ever stored here.
     */
    private val warnings = mutableMapOf<String, WarningBean>()

    override fun initViews() {
        // Needed for onCleanFinish to receive events; without the matching unregister the bus
        // would keep this activity alive.
        EventBus.getDefault().register(this)
        val currentTimeMillis = System.currentTimeMillis()
        // A missing value reads as 0, so a device never cleaned passes the whole current epoch
        // time as the elapsed span.
        val lastCleanTime = SettingStore.getInstance(this).preferences.getLong("last_clean_time", 0L)

        // Garbage size is estimated from the time since the last clean, never below zero
        garbageNumSize = CleanActivity.estimateGarbageSize(currentTimeMillis - lastCleanTime).coerceAtLeast(0L)

        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(DrawerToggleListener(this))
        toolbar.setOnMenuItemClickListener(MenuItemClickListener(this))

        // A null tint list makes the drawer icons keep their own drawable colours.
        navigationView.itemIconTintList = null
        navigationView.setNavigationItemSelectedListener(MainNavigationListener(this))

        val recycler = funButtons
        functionAdapter = FunctionAdapter()
        functionAdapter.setOnItemClickListener(NavigationItemClickListener(this))
        recycler.adapter = functionAdapter
        // The cast relies on the layout declaring a GridLayoutManager; its span count sizes the
        // spacing decoration.
        val layoutManager = recycler.layoutManager as GridLayoutManager
        recycler.addItemDecoration(GridSpacingDecoration(
            layoutManager.spanCount,
            ContextCompat.getColor(this, R.color.divider),
            resources.getDimensionPixelSize(R.dimen.itemFunctionDividerSize)))

        outerCircle.run {
            ObjectAnimator.ofFloat(this, "rotation", 0F, 360F).apply {
                repeatCount = ValueAnimator.INFINITE
                // One full clockwise turn every 20 seconds; the inner circle turns the other way
                // in 15 seconds.
                duration = 20000
                interpolator = LinearInterpolator()
                AnimatorObserver(this, this@run,lifecycle)
                (this@run.getTag(AnimatorTagIds.value_animator) as? ValueAnimator)?.cancel()
                // Keeping the animator under this tag lets a later run cancel the previous one on
                // the same view instead of stacking rotations.
                this@run.setTag(AnimatorTagIds.value_animator, this)
            }.start()
        }
        innerCircle.run {
            ObjectAnimator.ofFloat(this, "rotation", 0F, -360F).apply {
                repeatCount = ValueAnimator.INFINITE
                duration = 15000
                interpolator = LinearInterpolator()
                AnimatorObserver(this, this@run,lifecycle)
                (this@run.getTag(AnimatorTagIds.value_animator) as? ValueAnimator)?.cancel()
                this@run.setTag(AnimatorTagIds.value_animator, this)
            }.start()
        }

        showGarbageFound(garbageNumSize)

        innerCircle.setOnClickListener {
            // Hands the current junk size to the clean screen as the "size" extra.
            ARouter.getInstance().build("/clean/main")
                .withLong("size", garbageNumSize).navigation(this)
            EventLogger.getInstance().logHomeClick(AppFunction.CLEAN)
        }

        // Shown only when the flag is unset, the VPN has not been started and the config value is
        // 1.
        if (!SettingStore.getInstance(this).preferences.getBoolean("vpn_dialog_show_key", false)
            && !LauncherActivity.vpnStarted && AppConfig.showVpnDialog == 1) {
            VpnDialog(this).apply {
                callback = VpnDialogListener(this, this@MainActivity)
                show()
            }

            // The flag is written as soon as the dialog is shown, whatever the user chooses, so it
            // never reappears.
            SettingStore.getInstance(this).preferences.edit()
                .putBoolean("vpn_dialog_show_key", true).apply()
        }
    }

    /**
     * Battery returns the live level, CPU the temperature truncated by toInt, and any other key
     * 50. Example: a boost value of 75 drawn at 10:00 is returned until 10:29:59; from 10:30 a new
     * value from 70 to 89 is drawn.
     */
    private fun getWarningValue(key: String): Int {
        return when (key) {
            "battery_function" -> CommonReceiver.batteryLevel
            "cpu_function" -> PermanentNotification.getInstance(this).temperature.toInt()
            "boost_function" -> {
                // A boost warning value is kept for 30 minutes before a new one is drawn
                if (null == warnings[key] || System.currentTimeMillis()
                    - warnings[key]!!.displayTime!! >= 1000 * 60 * 30) {
                    warnings[key] = WarningBean().apply {
                        value = Random.nextInt(70, 90)
                        displayTime = System.currentTimeMillis()
                    }
                }

                return warnings[key]!!.value!!
            }
            else -> 50
        }
    }

    /**
     * Delivered on the main thread, so the label can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCleanFinish(event: CleanFinishEvent) {
        // Only the in-memory size changes; the stored last clean time is left as it was.
        garbageNumSize = event.surplusSize
        showGarbageFound(garbageNumSize)
    }

    override fun onResume() {
        super.onResume()

        // All three ad kinds are requested again on every resume.
        AdManager.loadStartAd(this, true)
        AdManager.loadFinishAd(this, true)
        AdManager.loadRecommendAd(this, true)

        val functions = ArrayList<FunctionItem>()
        val boostFinishTime = SettingStore.getInstance(this).boostFinished
        val cpuFinishTime = SettingStore.getInstance(this).preferences.getLong("cpu_finished_key", 0L)
        val batteryFinishTime = SettingStore.getInstance(this).preferences.getLong("battery_finished_key", 0L)
        val garbageFinishTime = SettingStore.getInstance(this).garbageFinished
        val currentTimeMillis = System.currentTimeMillis()
        val backgroundName: String

        // Hours since the last garbage clean pick the warning colour
        val hoursSinceClean = (currentTimeMillis - garbageFinishTime) / 1000 / 60 / 60
        // Integer division floors the hours: 7.9 h counts as 7 (blue), 8 to 16.9 h as yellow, 17 h
        // or more as red; a finish time of 0 always lands on red.
        if (hoursSinceClean < 8)  {
            home_bg.setBackgroundResource(R.drawable.main_bg_global_blue)
            centerCircle.setImageResource(R.drawable.ic_clean_center_circle)
            backgroundName = "home_bg_blue"
        } else if (8 <= hoursSinceClean && 16 >= hoursSinceClean) {
            home_bg.setBackgroundResource(R.drawable.main_bg_global_yellow)
            centerCircle.setImageResource(R.drawable.ic_clean_center_circle_white)
            backgroundName = "home_bg_yellow"
        } else  {
            home_bg.setBackgroundResource(R.drawable.main_bg_global_red)
            centerCircle.setImageResource(R.drawable.ic_clean_center_circle_white)
            backgroundName = "home_bg_red"
        }

        // Tiles are added in the fixed order boost, CPU, battery, then a fourth with no warning. A
        // tile shows a warning only if its task finished more than 30 minutes ago; a stored 0
        // means it never ran and gives 0.
        functions.add(
            if (System.currentTimeMillis() - boostFinishTime > 1000 * 60 * 30 && 0L != boostFinishTime)
                FunctionItem(backgroundName, getWarningValue("boost_function"))
            else FunctionItem(backgroundName, 0))

        functions.add(
            if (System.currentTimeMillis() - cpuFinishTime > 1000 * 60 * 30 && 0L != cpuFinishTime)
                FunctionItem(backgroundName, getWarningValue("cpu_function"))
            else FunctionItem(backgroundName, 0))

        // The battery tile also needs the level under 50 before its warning shows.
        functions.add(
            if (System.currentTimeMillis() - batteryFinishTime > 1000 * 60 * 30 && 0L != batteryFinishTime &&
                CommonReceiver.batteryLevel < 50) {
                FunctionItem(backgroundName, getWarningValue("battery_function"))

            } else FunctionItem(backgroundName, 0))
        functions.add(FunctionItem(backgroundName, 0))
        // Replaces the adapter's whole list with the freshly built tiles.
        functionAdapter.setNewInstance(functions)


        // The dialog is skipped only when it was shown before, less than 48 hours ago, and
        // forceUpdate is 0. Example: shown a day ago with forceUpdate 1, it is shown again on this
        // resume if latestVersionCode is above 19.
        val upgradeDialogShownAt = SettingStore.getInstance(this).preferences
            .getLong("force_update_dialog_show_key", 0L)

        // The upgrade dialog is skipped for two days after it was shown, unless the update is forced
        if (!(0L != upgradeDialogShownAt &&
            System.currentTimeMillis() - upgradeDialogShownAt < 1000 * 60 * 60 * 24 * 2 &&
            0 == AppConfig.forceUpdate)) {
            if (AppConfig.latestVersionCode > 19) {
                ConfirmDialog.create(MainDialogConfigurer(this))
                    .show(supportFragmentManager,"Need Upgrade")

                // Rewriting the timestamp on each showing restarts the 48-hour window.
                SettingStore.getInstance(this).preferences.edit()
                    .putLong("force_update_dialog_show_key", System.currentTimeMillis()).apply()
            }
        }
        // Posting defers the close until the drawer layout has handled pending work, so the drawer
        // is closed whenever this screen resumes.
        drawerLayout.post {
            drawerLayout.closeDrawers()
        }
    }

    /**
     * The parameter shadows the field; callers pass the value they want shown.
     */
    private fun showGarbageFound(garbageNumSize: Long) {
        val size = formatSize(garbageNumSize)
        garbageFound.text = getString(R.string.garbage_found, size)
    }

    /**
     * Returning true makes the inflated menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration from initViews so no events reach the destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
    }
}
