/*
 * Runs a junk-file scan screen. Once the activity is created, it either starts a storage scan
 * through CleanViewModel or, without storage permission, goes straight to the cleaning result
 * page. Small observer classes watch each LiveData from the view model. They write sizes, children
 * or status into the five GarbageGroup nodes and refresh the GarbageAdapter, while scan progress
 * and the current path drive an animated bar, a background colour and a status line. CleanCategory
 * events from EventBus trigger size recomputations. Tapping clean deletes checked items on a
 * worker thread, saves unchecked big files as the skip list for later scans, then opens the
 * cleaning page and finishes.
 */
package com.elbelia.master.ui.clean

import android.Manifest
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.cache.scan.GarbageInfo
import app.cache.scan.GarbageType
import app.cache.scan.PkgCache
import app.clean.garbage.CleanViewModel
import app.clean.garbage.GarbageExpandListener
import app.clean.garbage.OverlayPermissions
import app.clean.garbage.PositionDelayAnimator
import app.clean.garbage.item.AdsItem
import app.clean.garbage.item.CacheItem
import app.clean.garbage.item.FileItem
import app.clean.garbage.item.GarbageAdapter
import app.clean.garbage.item.GarbageGroup
import app.clean.garbage.item.SelectableItem
import app.device.SettingStore
import app.analytics.AppFunction
import app.analytics.EventLogger
import app.event.CleanCategory
import com.elbelia.master.R
import app.util.formatSize
import app.util.gb
import app.util.kb
import app.util.mb
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.node.BaseNode
import kotlinx.android.synthetic.main.activity_clean.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import permissions.dispatcher.PermissionUtils
import timber.log.Timber
import java.io.File
import kotlin.random.Random

@Route(path = "/clean/main")
class CleanActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_clean

    private val cleanViewModel by inject<CleanViewModel>()

    /**
     * Size handed in by the router under "size". The value -1 means none was given, and
     * startStorageScan then estimates one from the time since the last clean.
     */
    @Autowired(name = "size")
    @JvmField
    var initialSize = -1L

    private val cacheGarbage = GarbageGroup(R.string.cache_garbage) // 第一组垃圾
    private val logGarbage = GarbageGroup(R.string.log_garbage)//第二组垃圾
    private val bigGarbage = GarbageGroup(R.string.big_garbage, false)//第三组垃圾
    private val apkGarbage = GarbageGroup(R.string.more_apk_garbage)//第四组垃圾
    private val adsGarbage = GarbageGroup(R.string.ads_garbage)//第五组垃圾

    /**
     * The order of this list is the order of the groups given to the adapter.
     */
    private val garbageItems = arrayListOf<BaseNode>(cacheGarbage, logGarbage, bigGarbage, apkGarbage, adsGarbage)

    private val adapter by lazy {
        GarbageAdapter(lifecycle, garbageItems).apply {
            selectable = false
            expandListener = GarbageExpandListener(this)
        }
    }

    /**
     * Both animators are kept so that the next progress update can cancel a running animation and
     * start from the current value.
     */
    private var backgroundAnimator: ValueAnimator? = null
    private var progressAnimator: ValueAnimator? = null

    /**
     * startClean sets this flag. While it is true, back and up navigation stay on this screen.
     */
    private var cleaning = false

    /**
     * The scan waits until the lifecycle reaches CREATED. startStorageScan reads initialSize,
     * which the ARouter injection in initViews fills, so it relies on that having run.
     */
    init {
        lifecycleScope.launchWhenCreated {
            if (hasStoragePermission()) {
                startStorageScan()
            } else {
                openCleaningPage(false)
            }
        }
    }

    override fun initViews() {
        // Registers for CleanCategory events handled by onGarbageChange. It must stay paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this)
        ARouter.getInstance().inject(this)

        if (intent.getBooleanExtra("fromNotify", false)) {
            EventLogger.getInstance().logNoticeOpen("junkclean")
        }

        // Both notification-dialog entries post "cancel" on the bus and clear the inherited
        // shouldOpenLauncher flag. They differ only in the logged label.
        if (intent.getBooleanExtra("fromNotifyDialog", false)) {
            EventBus.getDefault().post("cancel")
            EventLogger.getInstance().logHomePopOpen("rubbish")
            shouldOpenLauncher = false
        }

        if (intent.getBooleanExtra("fromNotifyDialog1", false)) {
            EventBus.getDefault().post("cancel")
            EventLogger.getInstance().logHomePopOpen("uninstall")
            shouldOpenLauncher = false
        }

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        garbageList.layoutManager = LinearLayoutManager(garbageList.context)
        garbageList.adapter = adapter
        garbageList.itemAnimator = PositionDelayAnimator(400L)

        clean.setOnClickListener(this::deleteGarbage)

        // The integer picks the branch in ValueObserver.onChanged. It must match this LiveData's
        // value type, or the cast in that branch throws.
        cleanViewModel.totalSize.observe(this, ValueObserver<Long>(4, this@CleanActivity))

        cleanViewModel.fullScanState.observe(this, ValueObserver<GarbageGroup.Status>(5, this@CleanActivity))
        cleanViewModel.progress.observe(this, ScanProgressObserver(cleanViewModel, this@CleanActivity))
        cleanViewModel.categorizedFiles.observe(this, ValueObserver<Map<GarbageType, List<BaseNode>>>(6, this@CleanActivity))
        cleanViewModel.currentFile.observe(this, ScanPathObserver(cleanViewModel, this@CleanActivity))

        cleanViewModel.cacheItems.observe(
            this,
            ValueObserver<List<BaseNode>>(7, this@CleanActivity)
        )
        cleanViewModel.cacheSize.observe(
            this,
            ValueObserver<Long>(8, this@CleanActivity)
        )
        cleanViewModel.scanState.observe(this, ValueObserver<GarbageGroup.Status>(9, this@CleanActivity))

        cleanViewModel.logSize.observe(this, ValueObserver<Long>(10, this@CleanActivity))

        cleanViewModel.bigFileSize.observe(this, ValueObserver<Long>(0, this@CleanActivity))
        cleanViewModel.apkSize.observe(this, ValueObserver<Long>(1, this@CleanActivity))

        cleanViewModel.adsItems.observe(this, ValueObserver<List<BaseNode>>(2, this@CleanActivity))
        cleanViewModel.adsSize.observe(this, ValueObserver<Long>(3, this@CleanActivity))
    }

    /**
     * Uses one observer class for many LiveData streams, with kind selecting the branch. Sizes and
     * statuses are written into the matching group and followed by notifyDataSetChanged. Child
     * lists go through replaceChildren instead.
     */
    private class ValueObserver<T>(private val kind: Int, private val activity: CleanActivity) : Observer<T> {
        override fun onChanged(value: T) {
            when (kind) {
                0 -> {
                    activity.bigGarbage.size = value as Long
                    activity.adapter.notifyDataSetChanged()
                }
                1 -> {
                    activity.apkGarbage.size = value as Long
                    activity.adapter.notifyDataSetChanged()
                }
                2 -> {
                    @Suppress("UNCHECKED_CAST")
                    activity.adapter.replaceChildren(activity.adsGarbage, value as List<BaseNode>)
                }
                3 -> {
                    activity.adsGarbage.size = value as Long
                    activity.adapter.notifyDataSetChanged()
                }
                4 -> {
                    value as Long
                    Timber.d("totalSize = $value")
                    activity.garbageSize.text = formatSize(value)
                }
                // The full-scan status covers every group except cache, which follows scanState
                // through kind 9. The clean button is enabled only once this status is Complete.
                5 -> {
                    value as GarbageGroup.Status

                    activity.logGarbage.setStatus(value)
                    activity.bigGarbage.setStatus(value)
                    activity.apkGarbage.setStatus(value)
                    activity.adsGarbage.setStatus(value)

                    activity.adapter.notifyDataSetChanged()
                    if (value != GarbageGroup.Status.Complete) {
                        activity.clean.isEnabled = false
                    } else {
                        activity.scanning.setText(R.string.scan_finish_tip)
                        activity.clean.isEnabled = true
                    }
                }
                // Log, big-file and APK children arrive together in one map keyed by GarbageType
                // and are split in updateGarbageSizes.
                6 -> {
                    @Suppress("UNCHECKED_CAST")
                    updateGarbageSizes(activity, value as Map<GarbageType, List<BaseNode>>)
                }
                7 -> {
                    @Suppress("UNCHECKED_CAST")
                    activity.adapter.replaceChildren(activity.cacheGarbage, value as List<BaseNode>)
                }
                8 -> {
                    activity.cacheGarbage.size = value as Long
                    activity.adapter.notifyDataSetChanged()
                }
                9 -> {
                    activity.cacheGarbage.setStatus(value as GarbageGroup.Status)
                    activity.adapter.notifyDataSetChanged()
                }
                10 -> {
                    activity.logGarbage.size = value as Long
                    activity.adapter.notifyDataSetChanged()
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * Each progress value restarts two animations from where the previous ones stand: the bar
     * width and the background colour.
     */
    private class ScanProgressObserver(private val viewModel: CleanViewModel, private val activity: CleanActivity) : Observer<Float> {
        override fun onChanged(progress: Float) {
            activity.progressAnimator?.also {
                if (it.isRunning) {
                    it.cancel()
                }
            }
            val progressView = activity.scanningProcess
            val layoutParams = progressView.layoutParams as ConstraintLayout.LayoutParams
            // Animates the bar's percent width from its current fraction to the new one. For
            // example, it goes from 0.3 to 0.45 over 3000 ms while the full scan runs, or over 500
            // ms once it is Complete.
            activity.progressAnimator = ValueAnimator.ofFloat(layoutParams.matchConstraintPercentWidth, progress).apply {
                duration = when (viewModel.fullScanState.value) {
                    GarbageGroup.Status.Complete -> 500L
                    else -> 3000L
                }
                addUpdateListener(ProgressUpdateListener(this, layoutParams, this@ScanProgressObserver))
            }
            activity.progressAnimator!!.start()

            val bg = activity.scanningBg
            // The cast requires scanningBg's background to be a ColorDrawable. The start colour is
            // whatever an earlier, possibly cancelled, animation left.
            val color = (bg.background as ColorDrawable).color

            // Blends from the scan colour toward the warning colour by the scan progress
            val target = ArgbEvaluator().evaluate(progress, ContextCompat.getColor(activity, R.color.scan_bg),
                ContextCompat.getColor(activity, R.color.garbage_warring)) as Int
            activity.backgroundAnimator?.also {
                if (it.isRunning) {
                    it.cancel()
                }
            }
            // Progress 0.5 gives a target halfway between scan_bg and garbage_warring, and
            // progress 1 gives garbage_warring itself.
            activity.backgroundAnimator = ValueAnimator.ofArgb(color, target).apply {
                duration = when (viewModel.fullScanState.value) {
                    GarbageGroup.Status.Complete -> 500L
                    else -> 4000L
                }
                addUpdateListener(BackgroundColorListener(this, this@ScanProgressObserver))
            }
            activity.backgroundAnimator!!.start()

        }

        class ProgressUpdateListener(

            private val animator: ValueAnimator,

            private val layoutParams: ConstraintLayout.LayoutParams,

            private val observer: ScanProgressObserver

        ) : ValueAnimator.AnimatorUpdateListener {

            override fun onAnimationUpdate(updated: ValueAnimator) {

                // Changing the layout params in place does not trigger a layout by itself, so the
                // requestLayout that follows is needed for the bar to redraw at the new width.
                layoutParams.matchConstraintPercentWidth = animator.animatedValue as Float

                observer.activity.scanningProcess.requestLayout()

            }

        }


        class BackgroundColorListener(

            private val animator: ValueAnimator,

            private val observer: ScanProgressObserver

        ) : ValueAnimator.AnimatorUpdateListener {

            override fun onAnimationUpdate(updated: ValueAnimator) {

                observer.activity.scanningBg.also {

                    it.setBackgroundColor(animator.animatedValue as Int)

                }

            }

        }

    }

    /**
     * Shows the path being scanned. It stops once the full scan is Complete so that the finish tip
     * set by kind 5 is not overwritten.
     */
    private class ScanPathObserver(private val viewModel: CleanViewModel, private val activity: CleanActivity) : Observer<File?> {
        override fun onChanged(file: File?) {
            if (viewModel.fullScanState.value == GarbageGroup.Status.Complete) {
                return
            }

            activity.scanning.text = activity.getString(R.string.scanning_tip, file?.absolutePath ?: "")
        }
    }


    /**
     * Asks for confirmation only when at least one big file is checked. Otherwise it cleans right
     * away. The dialog's confirm button calls startClean.
     */
    private fun deleteGarbage(view: View) {
        bigGarbage.children?.firstOrNull {
            (it as? FileItem)?.checked ?: false
        }?.also {
            AlertDialog.Builder(this)
                .setTitle(R.string.clean_big_file_warning_title)
                .setMessage(R.string.clean_big_file_warning_message)
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(R.string.confirm) { _, _ -> startClean() }
                .show()
        } ?: startClean()
    }

    /**
     * The home navigation and finish happen only before cleaning starts. The exit event is logged
     * whenever progress is below 1, with a missing value counted as 0.
     */
    private fun exitIfAllowed() {
        if (!cleaning) {
            ARouter.getInstance().build("/main/home").navigation(this)
            finish()
        }
        if ((cleanViewModel.progress.value ?: 0f) < 1f) {
            EventLogger.getInstance().logFunctionExit(AppFunction.CLEAN)
        }
    }

    override fun onBackPressed() {
        exitIfAllowed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                exitIfAllowed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0) {
            // Falls back to the result page without scanning only when both checks fail: the
            // overlay permissions are not granted and overlays cannot be drawn. Otherwise it
            // scans.
            if (!PermissionUtils.hasSelfPermissions(this, *OverlayPermissions.permissions) && !Settings.canDrawOverlays(this)) {
                openCleaningPage(false)
            } else {
                startStorageScan()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Both the read and write external-storage permissions must be granted.
     */
    private fun hasStoragePermission(): Boolean {
        return PermissionUtils.hasSelfPermissions(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    private fun startStorageScan() {
        var size = initialSize
        // With no size from the router, the estimate uses the time since last_clean_time. If that
        // key was never written, the elapsed time is the whole epoch time and falls in the random
        // band.
        if (size == -1L) {
            val now = System.currentTimeMillis()
            val settings = SettingStore.getInstance(this)
            size = estimateGarbageSize(now - settings.preferences.getLong("last_clean_time", 0L))
        }
        val settings = SettingStore.getInstance(this)
        // Big-file paths the user left unchecked in earlier cleans are passed to the scan so it
        // can skip them.
        val skipBigFileList = settings.preferences.getStringSet("skip_big_file_list", HashSet())!!
        cleanViewModel.findGarbage(skipBigFileList, size)
    }

    private fun startClean() {
        // Setting the flag first blocks back navigation and repeated taps while deletion runs.
        cleaning = true
        clean.isEnabled = false

        // Collects the absolute paths of big files left unchecked. A group with no children gives
        // an empty list.
        val skipBigFileList = bigGarbage.children
            ?.asSequence()
            ?.filterIsInstance<FileItem>()
            ?.filterNot { it.checked }
            ?.map {
                (it.data as GarbageInfo).path.absolutePath
            }
            ?.toList()
            ?: emptyList()

        val settings = SettingStore.getInstance(this)
        // The stored set is copied before adding paths, because SharedPreferences must not have
        // its returned set modified. New paths merge with earlier ones, and duplicates collapse.
        val skipSet = HashSet(settings.preferences.getStringSet("skip_big_file_list", HashSet())!!)
        skipSet.addAll(skipBigFileList)
        settings.preferences.edit().putStringSet("skip_big_file_list", skipSet).apply()

        // Deletes every checked child of every group off the main thread. One try surrounds the
        // whole loop, so the first exception stops the remaining deletions before the list is
        // cleared.
        Thread(Runnable {
            val groupCount = adapter.groups.size
            try {
                for (group in adapter.groups) {
                    ((group as? GarbageGroup)?.children ?: continue).forEach {
                        it as SelectableItem<*>
                        it.takeIf {
                            it.checked
                        }?.delete()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Clearing the groups and notifying the removal of the counted range must happen on
            // the UI thread, which the adapter requires.
            runOnUiThread {
                adapter.groups.clear()
                adapter.notifyItemRangeRemoved(0, groupCount)
            }
        }).start()
        // The navigation delay grows with the visible rows, so 5 rows give 1200 ms. It is timed
        // separately from the deletion thread.
        garbageList.postDelayed({
            openCleaningPage(true)
        }, (garbageList.childCount + 1) * 200L)

    }

    /**
     * Saves the current time as last_clean_time, which the next size estimate reads. It then opens
     * the cleaning page and finishes, so back does not return here.
     */
    private fun openCleaningPage(hasPermission: Boolean) {
        val timestamp = System.currentTimeMillis()
        val settings = SettingStore.getInstance(this)
        settings.preferences.edit().putLong("last_clean_time", timestamp).apply()

        // With permission, the page gets totalSize as the cleaned size and, as total, the sum of
        // the cache, ads, log, big-file and APK sizes, with missing values counted as 0. Without
        // permission, both are initialSize.
        val cleanedSize = if (hasPermission) {
            cleanViewModel.totalSize.value ?: 0L
        } else {
            initialSize
        }
        val total = if (hasPermission) {
            (cleanViewModel.cacheItems.value?.map { ((it as CacheItem).data as PkgCache).size }?.sum()
                ?: 0L) + (cleanViewModel.adsItems.value?.map { (it as AdsItem).size }?.sum()
                ?: 0L) + (cleanViewModel.logSize.value ?: 0L) + (cleanViewModel.bigFileSize.value
                ?: 0L) + (cleanViewModel.apkSize.value ?: 0L)

        } else {
            cleanedSize
        }


        ARouter.getInstance().build("/clean/cleaning").withLong(
            "size",
            cleanedSize
        ).withLong("total", total).navigation(this@CleanActivity)

        this@CleanActivity.finish()
    }

    /**
     * MAIN, because the recomputations set LiveData values, which only the main thread may do.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGarbageChange(category: CleanCategory) {
        // Each category recomputes only its own sizes. File covers log, big-file and APK, and All
        // recomputes all five.
        when (category) {
            CleanCategory.Cache -> {
                cleanViewModel.computeCacheSize()
            }
            CleanCategory.File -> {
                cleanViewModel.computeLogSize()
                cleanViewModel.computeBigFileSize()
                cleanViewModel.computeApkSize()
            }
            CleanCategory.Ads -> {
                cleanViewModel.computeAdsSize()
            }
            CleanCategory.All -> {
                cleanViewModel.computeCacheSize()
                cleanViewModel.computeLogSize()
                cleanViewModel.computeBigFileSize()
                cleanViewModel.computeApkSize()
                cleanViewModel.computeAdsSize()
            }
        }
    }

    companion object {

        /**
         * Each group's size is the sum of its items' GarbageInfo sizes, so an empty list gives 0.
         * A type missing from the map leaves that group unchanged.
         */
        private fun updateGarbageSizes(activity: CleanActivity, filesByType: Map<GarbageType, List<BaseNode>>) {
            filesByType[GarbageType.Log]?.also {
                activity.logGarbage.size = it.map { item ->
                    ((item as FileItem).data as GarbageInfo).size
                }.sum()
                activity.adapter.replaceChildren(activity.logGarbage, it)
            }
            // Every big-file item's checked state is set to the group's expanded flag at the
            // moment the list arrives.
            filesByType[GarbageType.BigFile]?.also { items ->
                for (item in items) {
                    (item as FileItem).checked = activity.bigGarbage.expanded
                }
                activity.bigGarbage.size = items.map { ((it as FileItem).data as GarbageInfo).size }.sum()
                activity.adapter.replaceChildren(activity.bigGarbage, items)
            }
            filesByType[GarbageType.Apk]?.also { items ->
                activity.apkGarbage.size = items.map { ((it as FileItem).data as GarbageInfo).size }.sum()
                activity.adapter.replaceChildren(activity.apkGarbage, items)
            }
        }

        // Maps a value linearly from the hour range onto the size range
        private fun interpolate(hourRange: IntRange, sizeRange: LongRange, value: Long): Long {
            // With hours 3, hourRange 0 until 6 (first 0, last 5) and kb(200)..kb(900), the result
            // is (kb(900) − kb(200)) / 5 × 3 + kb(200). Hours 5 lands exactly on kb(900). toLong
            // then truncates toward zero.
            return ((sizeRange.last - sizeRange.first).toDouble() / (hourRange.last - hourRange.first) *
                    (value - hourRange.first) + sizeRange.first).toLong()
        }

        /**
         * Starts the clean of the given screen; the big-file dialog's confirm button calls it.
         */
        @JvmStatic
        fun startClean(activity: CleanActivity) {
            activity.startClean()
        }

        // Estimates a garbage size from the time elapsed since the last clean
        @JvmStatic
        fun estimateGarbageSize(elapsed: Long): Long {
            // Integer division drops partial hours, so 5 h 59 min counts as 5.
            val hours = elapsed / 1000 / 60 / 60
            val hourRange: IntRange
            val sizeRange: LongRange
            // Each band's range matches its when condition. At 48 hours or more, the result is a
            // random value from gb(2) up to, but not including, gb(3).
            when {
                hours < 6L -> {
                    hourRange = 0 until 6
                    sizeRange = LongRange(kb(200), kb(900))
                }
                // At 12 hours the result is (mb(500) − mb(100)) / 17 × 6 + mb(100), since last is
                // 23 and first is 6.
                hours in 6L until 24L -> {
                    hourRange = 6 until 24
                    sizeRange = LongRange(mb(100), mb(500))
                }
                hours in 24L until 48L -> {
                    hourRange = 24 until 48
                    sizeRange = LongRange(mb(512), gb(2))
                }
                else -> return Random.nextLong(gb(2), gb(3))
            }
            return interpolate(hourRange, sizeRange, hours)
        }
    }
}
