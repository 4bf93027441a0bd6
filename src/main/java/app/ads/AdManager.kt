/*
 * Loads, caches and shows Google Mobile Ads native and interstitial ads for three places: "start",
 * "finish" and "recommend". loadAds passes a stored config string, or an empty one, to
 * ConfigFetcher on an IO thread. AdConfigCallback then fills startAds, finishAds and recommendAds
 * sorted by weight, or uses the default lists on error. Each load*Ad call requests the source at
 * that place's index; load listeners store results in adCache by place, and failure listeners
 * advance the index and request the next source. showAd picks a place, drops ads over an hour old,
 * shows the cached ad, clears its cache entry and starts a fresh load. The indexes, lists, cache
 * and currentPlace are shared fields of this object, so every caller and listener reads and
 * changes the same state.
 */
package app.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.format.DateUtils
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.gson.Gson
import com.elbelia.master.model.globalmodel.AdSource
import com.elbelia.master.model.globalmodel.GlobalConfigBean

import app.analytics.EventLogger
import app.analytics.TimingBundle2
import app.cache.FileCache
import app.ads.config.Constants
import app.config.AppConfig
import app.config.ConfigFetcher
import app.config.ConfigLogConsumer
import app.config.ConfigParseErrorConsumer
import app.config.RemoteConfigManager
import app.device.SettingStore
import com.elbelia.master.R
import app.blacklist.ViewIds

import timber.log.Timber

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date

import kotlin.math.abs

// -------------------- 广告管理类 --------------------
object AdManager : KoinComponent {
    /**
     * Receives events for both the start and finish places through the single finishListener
     * field: onAdDismissed comes from each listener's onAdClosed, and onAdFailed comes from each
     * listener's onAdClicked.
     */
    interface StartFinishAdListener {
        fun onAdFailed()
        fun onAdDismissed()
    }

    /**
     * Receives the same two events as StartFinishAdListener, but only for the recommend place,
     * through recommendListener.
     */
    interface RecommendAdListener {
        fun onAdFailed()
        fun onAdDismissed()
    }


    /**
     * Position in startAds of the source being requested. A fromFirst call resets it to 0. Each
     * load failure adds one, and it stops at startAds.size - 1.
     */
    var startAdIndex = 0
    /**
     * Same role as startAdIndex, for recommendAds.
     */
    var recommendAdIndex = 0
    /**
     * Same role as startAdIndex, for finishAds.
     */
    var finishAdIndex = 0

    @JvmField
    var finishListener: StartFinishAdListener? = null
    /**
     * Set by the host to receive recommend events. A null value drops the notice in the same way.
     */
    @JvmField
    var recommendListener: RecommendAdListener? = null

    /**
     * Fallback start sources. onError copies them into startAds only when that list is empty, and
     * it doesn't sort them, so the order written here is the order the fallback chain tries.
     */
    val defaultStartAds = arrayListOf(
        AdSource("ca-app-pub-0000000000000000/0000000001", "20", "int", "30"),
        AdSource("ca-app-pub-0000000000000000/0000000002", "9", "nav", "30"),
        AdSource("ca-app-pub-0000000000000000/0000000003", "2", "int", "30")
    )

    /**
     * Fallback finish sources. onError adds them unsorted only when finishAds is empty.
     */
    val defaultFinishAds = arrayListOf(
        AdSource("ca-app-pub-0000000000000000/0000000004", "15", "nav", "30"),
        AdSource("ca-app-pub-0000000000000000/0000000005", "4", "nav", "30"),
        AdSource("ca-app-pub-0000000000000000/0000000006", "1", "int", "30")
    )

    /**
     * Fallback recommend sources. onError adds them unsorted only when recommendAds is empty.
     */
    val defaultRecommendAds = arrayListOf(
        AdSource("ca-app-pub-0000000000000000/0000000007", "10", "nav", "30"),
        AdSource("ca-app-pub-0000000000000000/0000000008", "5", "nav", "30"),
        AdSource("ca-app-pub-0000000000000000/0000000009", "0.5", "nav", "30")
    )


    /**
     * Working source list for the start place. onSuccess replaces it with the configured sources
     * sorted highest weight first, and onError fills it from defaults. While it is empty,
     * loadStartAd requests nothing.
     */
    var startAds: MutableList<AdSource> = mutableListOf()
    /**
     * Working source list for the recommend place. It is filled the same way as startAds.
     */
    var recommendAds: MutableList<AdSource> = mutableListOf()
    /**
     * Working source list for the finish place. It is filled the same way as startAds.
     */
    var finishAds: MutableList<AdSource> = mutableListOf()
    /**
     * Holds at most one loaded ad per place key. While an entry is present, that place's load*Ad
     * call does nothing. Entries are removed when shown or when older than an hour.
     */
    var adCache = mutableMapOf<String, AdInfo>()//单次广告缓存集合
    /**
     * Set by each load*Ad call just before it starts a request. Each listener copies the place
     * when it is built, so a later overwrite by another place's load doesn't redirect requests
     * that are still pending.
     */
    var currentPlace = ""
    /**
     * Time of the latest request for each place. Fallback retries overwrite it, so it holds the
     * time of the last source tried, and showAd reads it for impression tracking.
     */
    var requestTimes = mutableMapOf<String, Long>()//广告请求时间集合，可能有多个广告位的时间

    /**
     * Chooses which config string to hand to ConfigFetcher. The stored "data" value is used only
     * when both "time" and "data" exist and the stored time is within pullInterval minutes. For
     * example, pullInterval 30 gives a limit of 1,800,000 ms, so data stored 20 minutes ago is
     * passed on, but data stored 40 minutes ago isn't.
     */
    fun loadAds(context: Context) {
        val callback = AdConfigCallback(context)
        var cacheData = ""
        // The "time" value must hold a decimal millisecond count, because the age check below
        // calls toLong on it and that throws on any other text.
        val pullTime = FileCache.getInstance(context, "cache_file_name").getString("time") ?: ""
        val cachedConfig =
            FileCache.getInstance(context, "cache_file_name").getString("data") ?: ""
        // If either value is missing, cacheData stays as the empty string assigned above.
        if (pullTime.isEmpty() || cachedConfig.isEmpty()) {
            Timber.d("全局配置无缓存")
        } else {
            // The limit is computed in Int arithmetic from pullInterval minutes before it is
            // compared with the Long difference.
            if (System.currentTimeMillis() - pullTime.toLong() > AppConfig.pullInterval * 60 * 1000) {
                Timber.d("缓存时间超过${AppConfig.pullInterval}分钟")
            } else {
                Timber.d("缓存时间未超过${AppConfig.pullInterval}分钟")
                cacheData =
                    FileCache.getInstance(context, "cache_file_name").getString("data") ?: ""
            }
        }
        // 后台拉取配置，主线程回调
        val disposable = Observable.just(cacheData).doOnNext(ConfigLogConsumer.INSTANCE).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(ConfigFetcher(context, callback), ConfigParseErrorConsumer.INSTANCE)
        // The subscription is kept here so that AdConfigCallback can clear it from both onSuccess
        // and onError once the config result arrives.
        RemoteConfigManager.disposables.add(disposable)

    }

    /**
     * Requests the finish ad at finishAdIndex. It runs only when sources exist, no finish ad is
     * cached and the switch is on. A source whose type is neither "nav" nor "int" gets no request,
     * so no listener runs and the fallback chain ends there.
     */
    fun loadFinishAd(context: Activity, fromFirst: Boolean) {
        if (finishAds.size != 0 && adCache["finish"] == null && AppConfig.finishSwitch) {
            currentPlace = "finish"
            requestTimes["finish"] = System.currentTimeMillis()
            // fromFirst = true restarts the chain at the highest-weight source. Failure callbacks
            // pass false so that their advanced index is kept.
            if (fromFirst) {//优先级0
                finishAdIndex = 0
            }
            // Native sources pass their size string on to NativeAdListener, and an empty size
            // becomes "30". Interstitial sources don't use size.
            if (finishAds[finishAdIndex].type == "nav") {
                loadNativeAd(
                    context,
                    finishAds[finishAdIndex].adPlaceID,
                    currentPlace,
                    finishAds[finishAdIndex].weight,
                    finishAds[finishAdIndex].size.ifEmpty { "30" })
                Timber.d("开始load finish nav ${finishAds[finishAdIndex].adPlaceID} ")
            } else if (finishAds[finishAdIndex].type == "int") {
                loadInterstitialAd(
                    context,
                    finishAds[finishAdIndex].adPlaceID,
                    currentPlace,
                    finishAds[finishAdIndex].weight
                )
                Timber.d("开始load finish int ${finishAds[finishAdIndex].adPlaceID} ")
            }
        }
    }

    /**
     * 加载原生广告
     * @param context 上下文
     * @param adUnitId 广告单元ID
     */
    fun loadNativeAd(
        context: Activity,
        adUnitId: String,
        place: String,
        weight: String,
        size: String
    ) {
        // 1. 构建AdLoader实例
        // 2. 配置广告视频选项（静音开始）
        // 3. 设置原生广告加载回调
        // 4. 设置事件监听
        // 5. 构建AdLoader并执行广告加载请求
        AdLoader.Builder(context, adUnitId)
            .withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(VideoOptions.Builder().setStartMuted(true).build()).build())
            .forUnifiedNativeAd(NativeAdListener(adUnitId, weight, place, size))
            .withAdListener(AdLoadListener(place, context))
            .build().loadAd(AdRequest.Builder().build())
    }

    /**
     * Requests the recommend ad at recommendAdIndex. Every recommend source is loaded as native,
     * whatever its type. The size is "" because NativeAdListener doesn't store a close size for
     * recommend.
     */
    fun loadRecommendAd(context: Activity, fromFirst: Boolean) {
        if (recommendAds.size != 0 && adCache["recommend"] == null && AppConfig.recommendSwitch) {
            currentPlace = "recommend"
            requestTimes["recommend"] = System.currentTimeMillis()
            if (fromFirst) {//优先级0
                recommendAdIndex = 0
            }
            loadNativeAd(
                context,
                recommendAds[recommendAdIndex].adPlaceID,
                currentPlace,
                recommendAds[recommendAdIndex].weight,
                ""
            )
            Timber.d("开始load recommend int ${recommendAds[recommendAdIndex].adPlaceID} ")
        }
    }

    /**
     * Requests the start ad at startAdIndex. It uses the same guard, type dispatch and "30" size
     * default as loadFinishAd.
     */
    fun loadStartAd(context: Activity, fromFirst: Boolean) {
        if (startAds.size != 0 && adCache["start"] == null && AppConfig.startSwitch) {
            currentPlace = "start"
            requestTimes["start"] = System.currentTimeMillis()
            if (fromFirst) {//优先级0
                startAdIndex = 0
            }
            if (startAds[startAdIndex].type == "nav") {
                loadNativeAd(
                    context,
                    startAds[startAdIndex].adPlaceID,
                    currentPlace,
                    startAds[startAdIndex].weight,
                    startAds[startAdIndex].size.ifEmpty { "30" })
                Timber.d("开始load start nav ${startAds[startAdIndex].adPlaceID} ")
            } else if (startAds[startAdIndex].type == "int") {
                loadInterstitialAd(
                    context,
                    startAds[startAdIndex].adPlaceID,
                    currentPlace,
                    startAds[startAdIndex].weight
                )
                Timber.d("开始load start int ${startAds[startAdIndex].adPlaceID} ")
            }
        }
    }

    /**
     * 展示广告
     * @param context 宿主Activity
     * @param place 希望展示的广告位 ("start"/"finish"/"recommend")
     * @param container 广告展示容器
     * @return 是否成功展示广告
     */
    @SuppressLint("ShowToast")
    fun showAd(
        context: Activity,
        place: String,
        container: FrameLayout
    ): Boolean {
        // A missing cache entry counts as weight 0, so a place with nothing cached never draws the
        // choice away from the requested place.
        val startWeight = adCache["start"]?.weight?.toIntOrNull() ?: 0
        val finishWeight = adCache["finish"]?.weight?.toIntOrNull() ?: 0
        // Whichever of "start" or "finish" holds the cached ad with the higher load-time weight is
        // shown, even if the other place was asked for. For example, asking for "start"
        // with start weight "9" and finish weight "15" shows finish, because 9 < 15. A weight that
        // doesn't parse as an Int, such as "0.5", counts as 0, and a weight of 0 never causes a
        // switch.
        val shownPlace = if (place == "start" && finishWeight != 0 && startWeight < finishWeight) {
                "finish"
            } else if (place == "finish" && startWeight != 0 && finishWeight < startWeight) {
                "start"
            } else {
                place
            }
        // Logs the place actually chosen, which may differ from the place argument.
        Timber.d("showAd place=$shownPlace")
        // A place other than these three matches no branch and reaches the final return true
        // without showing anything.
        when (shownPlace) {
            "finish" -> {
                // If nothing is cached, adInfo is null. The age check is skipped and the type
                // match falls to else, which returns false.
                val adInfo = adCache[shownPlace]
                // A cached ad loaded more than 3,600,000 ms (one hour) ago is dropped and nothing
                // is shown. The next load*Ad call can then load a fresh one.
                if (adInfo?.loadTime != null && System.currentTimeMillis() - adInfo.loadTime!!
                    > DateUtils.HOUR_IN_MILLIS
                ) {
                    //超过一小时
                    adCache.remove(shownPlace)
                    return false
                }
                // The type was set by the load listener: "nav" by NativeAdListener and "int" by
                // InterstitialAdListener.
                when (adInfo?.type) {
                    "nav" -> {
                        // Uses the full-screen layout with a close button. A false result means no
                        // ad or the daily click limit was reached, and then no tracking or reload
                        // happens.
                        if (!inflateNativeAd(
                                shownPlace,
                                context,
                                true,
                                container,
                                adInfo?.nativeAd
                            )
                        ) return false
                        // The impression is tracked with the shown ad's request time before the
                        // reload records its own. The reload must come after inflateNativeAd has
                        // removed the cache entry, or the adCache["finish"] == null guard blocks it.
                        requestTimes["finish"]?.let {
                            AdTracker.trackImpressionFinish(it)
                        }
                        loadFinishAd(context, true)
                    }

                    "int" -> {
                        // showInterstitial returns false if the interstitial isn't loaded yet. The
                        // cache entry then stays, so a later showAd can try again.
                        if (!showInterstitial(shownPlace, adInfo?.interstitialAd)) return false
                        requestTimes["finish"]?.let {
                            AdTracker.trackImpressionFinish(it)
                        }
                        loadFinishAd(context, true)
                    }

                    else -> return false
                }
            }

            "start" -> {
                // Same age check and type dispatch as the finish branch, with start tracking and
                // reload.
                val adInfo = adCache[shownPlace]
                if (adInfo?.loadTime != null && System.currentTimeMillis() - adInfo.loadTime!!
                    > DateUtils.HOUR_IN_MILLIS
                ) {
                    //超过一小时
                    adCache.remove(shownPlace)
                    return false
                }
                when (adInfo?.type) {
                    "nav" -> {
                        // After a successful inflate, the start entry has been removed, which lets
                        // loadStartAd below pass its guard.
                        if (!inflateNativeAd(
                                shownPlace,
                                context,
                                true,
                                container,
                                adInfo?.nativeAd
                            )
                        ) return false
                        // The impression is reported with the request time of the ad just shown,
                        // before loadStartAd overwrites requestTimes["start"].
                        requestTimes["start"]?.let {
                            AdTracker.trackImpressionStart(it)
                        }
                        loadStartAd(context, true)
                    }

                    "int" -> {
                        // An interstitial shown for start reloads start from index 0, just as the
                        // native path does.
                        if (!showInterstitial(shownPlace, adInfo?.interstitialAd)) return false
                        requestTimes["start"]?.let {
                            AdTracker.trackImpressionStart(it)
                        }
                        loadStartAd(context, true)
                    }

                    else -> return false
                }

            }

            "recommend" -> {
                // Recommend is native only. Any other cached type returns false.
                val adInfo = adCache[shownPlace]
                if (adInfo?.loadTime != null && System.currentTimeMillis() - adInfo.loadTime!!
                    > DateUtils.HOUR_IN_MILLIS
                ) {
                    //超过一小时
                    adCache.remove(shownPlace)
                    return false
                }
                // Recommend uses the small-screen layout (isFullScreen false), so no close button
                // is set up and no close size is read.
                if (adInfo?.type == "nav" && inflateNativeAd(
                        shownPlace,
                        context,
                        false,
                        container,
                        adInfo.nativeAd
                    )
                ) {
                    // The impression is logged only if a request time exists for recommend.
                    requestTimes[shownPlace]?.let {
                        // 上报推荐位展示：请求时间、展示时间、间隔
                        val logger = EventLogger.getInstance()
                        // Both times are formatted with the default locale and time zone of the
                        // device.
                        val requestTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(it))
                        val showTime =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
                        // Whole seconds by integer division. For example, 12,500 ms between
                        // request and show gives " 12秒".
                        val interval = " ${(System.currentTimeMillis() - it) / 1000}秒"
                        logger.logEvent("ad_impression_recommend", TimingBundle2(requestTime, showTime, interval))
                    }
                    // By this point inflateNativeAd has removed the recommend entry, so this call
                    // passes the adCache guard and starts again at the first source.
                    loadRecommendAd(context, true)
                } else return false
            }


        }
        // Reached only after a branch has shown an ad, or when the place matched no branch.
        return true
    }

    /**
     * Fills a native ad layout and puts it into the container. It returns true only when the ad is
     * shown. A null ad or a reached daily click limit returns false. The cache entry for the place
     * is removed only on success.
     */
    fun inflateNativeAd(
        place: String,
        activity: Activity,
        isFullScreen: Boolean,
        container: FrameLayout,
        nativeAd: UnifiedNativeAd?
    ): Boolean {
        // The layout is inflated before the null check, so it is created even when nothing will be
        // shown.
        val layoutRes =
            if (isFullScreen) R.layout.adview_fullscreen else R.layout.adview_smallscreen
        val adView = activity.layoutInflater.inflate(layoutRes, null) as UnifiedNativeAdView
        if (nativeAd == null) {
            return false
        } else {
            //获取当前日期是否超过最大点击次数
            val canShow = if (AppConfig.adLimit != 0) {
                val time = System.currentTimeMillis()
                val lastClickTime =
                    SettingStore.getInstance(activity).preferences.getLong("ad_last_click_time_key", 0L)
                val clickCount =
                    SettingStore.getInstance(activity).preferences.getInt("ad_click_times_key", 0)
                val now = Date(time)
                val lastClick = Date(lastClickTime)
                // Counts as the same day when the two times are at most 24 hours apart and share a
                // day of month. For example, a click at 23:00 on the 5th and now 01:00 on the 6th
                // differ in day, so the count is treated as not for today.
                val isSameDay = abs(now.time - lastClick.time) <= DateUtils.DAY_IN_MILLIS && run {
                    val nowCalendar = Calendar.getInstance()
                    nowCalendar.time = now
                    val lastClickCalendar = Calendar.getInstance()
                    lastClickCalendar.time = lastClick
                    nowCalendar[Calendar.DAY_OF_MONTH] == lastClickCalendar[Calendar.DAY_OF_MONTH]
                }
                // For example, with adLimit 3, three stored clicks today give canShow false and
                // the method returns false below.
                !(isSameDay && clickCount >= AppConfig.adLimit)
            } else {
                true
            }
            if (canShow) {
                //关联MediaView和相应的素材创建一个原生广告视图。
                adView.apply {
                    // Registering these views with the UnifiedNativeAdView makes the SDK treat
                    // them as the ad's asset views.
                    mediaView = findViewById(ViewIds.ad_media)
                    headlineView = findViewById(ViewIds.ad_headline)
                    bodyView = findViewById(ViewIds.ad_body)
                    callToActionView = findViewById(ViewIds.ad_call_to_action)
                    iconView = findViewById(ViewIds.ad_app_icon)
                }
                //设置关闭按钮
                if (isFullScreen) {
                    // The full-screen layout must contain this close view. Only that layout's
                    // close button gets a size and a click listener.
                    val closeBtn = adView.findViewById<ImageView>(ViewIds.iv_ad_close)
                    // For start and finish, NativeAdListener stores the configured size string in
                    // closeSize. Here it is read as a close-button size in dp and applied only
                    // within 25..50. For example, "30" at density 2.75 gives (30 * 2.75 +
                    // 0.5).toInt() = 83 px for both width and height.
                    val closeSizeDp = adCache[place]?.closeSize?.toFloatOrNull()
                    closeSizeDp?.let {
                        if (it.toDouble() in 25.0..50.0) {
                            val scale: Float =
                                closeBtn.context.resources.displayMetrics.density // 获取屏幕密度
                            val newWidth = (it * scale + 0.5f).toInt() // 计算新宽度
                            val layoutParams = closeBtn.layoutParams // 获取布局参数
                            layoutParams.width = newWidth // 设置新宽度
                            layoutParams.height = newWidth // 设置新高度
                            closeBtn.layoutParams = layoutParams // 应用新的布局参数
                        }
                    }
                    // The close button is given the shared AdClickListener.INSTANCE.
                    closeBtn.setOnClickListener(AdClickListener.INSTANCE)
                }
                //设置视图
                (adView.headlineView as TextView).text = nativeAd.headline
                adView.mediaView.setMediaContent(nativeAd.mediaContent)
                adView.mediaView.imageScaleType = ImageView.ScaleType.CENTER_CROP

                // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
                // check before trying to display them.
                if (nativeAd.body == null) {
                    // INVISIBLE rather than GONE keeps the view's space, so the layout doesn't
                    // shift when an asset is missing.
                    adView.bodyView.visibility = View.INVISIBLE
                } else {
                    adView.bodyView.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = nativeAd.body
                }

                if (nativeAd.callToAction == null) {
                    adView.callToActionView.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView.visibility = View.VISIBLE
                    (adView.callToActionView as Button).text = nativeAd.callToAction
                }

                if (nativeAd.icon == null) {
                    adView.iconView.visibility = View.INVISIBLE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(nativeAd.icon.drawable)
                    adView.iconView.visibility = View.VISIBLE
                }

                // Called after the asset views are filled, so the ad view is registered with its
                // populated content.
                adView.setNativeAd(nativeAd)

                // The controller is read for every ad, but callbacks are attached only when it
                // reports video content.
                val videoController: VideoController = nativeAd.videoController

                // 广告含视频素材时设置视频回调
                if (videoController.hasVideoContent()) {
                    videoController.videoLifecycleCallbacks = AdCallbackAdapter()
                }
                // Any earlier ad view in the container is removed first, so the container holds
                // only this ad.
                container.removeAllViews()
                container.addView(adView)
                container.invalidate()
                container.requestApplyInsets()
                // A native ad is used only once. Removing it here lets the following
                // load*Ad(context, true) pass its adCache[place] == null guard and reload the
                // place from index 0.
                adCache.remove(place)
                return true
            }
        }
        // Reached only when canShow is false, because a null ad has already returned.
        Timber.d("超过每日原生点击次数")
        return false
    }


    /**
     * Creates a new InterstitialAd for each request and starts loading it. The listener holds that
     * instance, so onAdLoaded can put it into adCache. Sources with type "int" reach this method.
     */
    fun loadInterstitialAd(
        activity: Activity,
        adUnitId: String,
        place: String, weight: String
    ) {
        val interstitialAd = InterstitialAd(activity)
        interstitialAd.adUnitId = adUnitId
        interstitialAd.loadAd(AdRequest.Builder().build())
        interstitialAd.adListener =
            InterstitialAdListener(place, adUnitId, weight, interstitialAd, activity)
    }

    /**
     * Carries the place, unit ID, weight and ad instance captured at request time. It handles one
     * interstitial's load, close and click events.
     */
    class InterstitialAdListener(
        private val place: String,
        private val adUnitId: String,
        private val weight: String,
        private val interstitialAd: InterstitialAd,
        private val activity: Activity
    ) : AdListener() {

        /**
         * The errorCode isn't read. Every failure is handled the same way for a place.
         */
        override fun onAdFailedToLoad(errorCode: Int) {
            // 广告加载失败处理

            when (place) {
                "start" -> {
                    // This is the fallback step. Sources are sorted by weight, highest first, so a
                    // failure moves on to the next lower weight. It stops at the last index
                    // without wrapping, and after that nothing more is requested until a call with
                    // fromFirst = true resets the index.
                    if (startAdIndex < startAds.size - 1) {
                        // The index moves first, so loadStartAd(activity, false) requests the next
                        // source rather than the one that failed.
                        startAdIndex++
                        loadStartAd(activity, false)
                    }
                }

                "finish" -> {
                    // Same fallback step for the finish list.
                    if (finishAdIndex < finishAds.size - 1) {
                        finishAdIndex++
                        loadFinishAd(activity, false)
                    }
                }

                "recommend" -> {
                    // Same fallback step for the recommend list.
                    if (recommendAdIndex < recommendAds.size - 1) {
                        recommendAdIndex++
                        loadRecommendAd(activity, false)
                    }
                }
            }
        }

        /**
         * Caches the loaded interstitial under its place, replacing any entry already there.
         */
        override fun onAdLoaded() {
            // 广告加载成功
            Timber.d("onAdLoader InterstitialAd,place=$place,id=$adUnitId")
            if (place == "start") {
                // Only a start load posts the "start" string on the default EventBus.
                EventBus.getDefault().post("start")
            }
            // An interstitial is cached with the same fields as a native ad, so showAd can pick
            // one by type ("int") and by weight.
            val adInfo = AdInfo()
            adInfo.type = "int"
            adInfo.loadTime = System.currentTimeMillis()
            adInfo.weight = weight
            adInfo.interstitialAd = interstitialAd
            adCache[place] = adInfo
        }

        /**
         * Sends the dismissal notice to the listener field for the place. Start and finish both go
         * to finishListener.
         */
        override fun onAdClosed() {
            when (place) {
                "start" -> {
                    finishListener?.onAdDismissed()
                }

                "finish" -> {
                    finishListener?.onAdDismissed()
                }

                "recommend" -> {
                    recommendListener?.onAdDismissed()
                }
            }
        }

        /**
         * Click notices go to the listener's onAdFailed, and the click is then reported through
         * AdTracker. This listener doesn't update the stored daily click count, unlike
         * AdLoadListener.
         */
        override fun onAdClicked() {
            // 点击回调通知
            when (place) {
                "start" -> {
                    finishListener?.onAdFailed()
                }

                "finish" -> {
                    finishListener?.onAdFailed()
                }

                "recommend" -> {
                    recommendListener?.onAdFailed()
                }
            }
            AdTracker.trackClick(activity, place)
        }
    }

    /**
     * Receives a loaded native ad and caches it under its place. The weight and size are the
     * strings read from the source when the load started.
     */
    class NativeAdListener(
        private val adUnitId: String, private val weight: String, private val place: String,
        private val size: String
    ) : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

        // 广告加载回调
        override fun onUnifiedNativeAdLoaded(nativeAd: UnifiedNativeAd) {
            // 成功加载原生广告后的处理
            val adInfo = AdInfo()
            // The "nav" type sends showAd to the inflateNativeAd path.
            adInfo.type = "nav"
            adInfo.nativeAd = nativeAd
            // The load time starts the one-hour age limit that showAd checks.
            adInfo.loadTime = System.currentTimeMillis()
            // The weight string is stored, and showAd compares it to decide which of start or
            // finish to show.
            adInfo.weight = weight
            // Only start and finish keep a close size, because only their full-screen layout has a
            // close button.
            if (place != "recommend") {
                adInfo.closeSize = size
            }
            // A new load for the same place replaces any cached entry.
            adCache[place] = adInfo
            Timber.d("onAdLoader NativeAd,place=$place,id=$adUnitId")

        }
    }

    /**
     * Handles load failures, clicks and closes for native requests. The loaded ad itself arrives
     * in NativeAdListener, so this onAdLoaded only posts the start event.
     */
    class AdLoadListener(private val place: String, private val activity: Activity) :
        AdListener() {
        //原生广告
        override fun onAdFailedToLoad(errorCode: Int) {
            // 广告加载失败时处理
            when (place) {
                "start" -> {
                    // Same fallback step as InterstitialAdListener: move to the next lower-weight
                    // source, and stop at the last index.
                    if (startAdIndex < startAds.size - 1) {
                        startAdIndex++
                        loadStartAd(activity, false)
                    }
                }

                "finish" -> {
                    if (finishAdIndex < finishAds.size - 1) {
                        finishAdIndex++
                        loadFinishAd(activity, false)
                    }
                }

                "recommend" -> {
                    if (recommendAdIndex < recommendAds.size - 1) {
                        recommendAdIndex++
                        loadRecommendAd(activity, false)
                    }
                }
            }
        }

        override fun onAdLoaded() {
            // The EventBus post for start happens here for native ads and in
            // InterstitialAdListener for interstitials.
            if (place == "start") {
                EventBus.getDefault().post("start")
            }
        }

        /**
         * Same event routing as InterstitialAdListener.onAdClosed.
         */
        override fun onAdClosed() {
            when (place) {
                "start" -> {
                    finishListener?.onAdDismissed()
                }

                "finish" -> {
                    finishListener?.onAdDismissed()
                }

                "recommend" -> {
                    recommendListener?.onAdDismissed()
                }
            }
        }

        /**
         * Besides the notice and click report, native clicks update the daily click count that
         * inflateNativeAd checks.
         */
        override fun onAdClicked() {
            // 点击回调通知
            when (place) {
                "start" -> {
                    finishListener?.onAdFailed()
                }

                "finish" -> {
                    finishListener?.onAdFailed()
                }

                "recommend" -> {
                    recommendListener?.onAdFailed()
                }
            }
            AdTracker.trackClick(activity, place)
            // 增加当日点击次数
            val lastClickTime =
                SettingStore.getInstance(activity).preferences.getLong("ad_last_click_time_key", 0L)
            var clickCount =
                SettingStore.getInstance(activity).preferences.getInt("ad_click_times_key", 0)
            // The stored count grows by one on the same day and restarts at 1 on a new day. For
            // example, a stored count of 2 from earlier today becomes 3, and a count of 5 from
            // yesterday becomes 1.
            clickCount = if (lastClickTime != 0L) {
                val time = System.currentTimeMillis()
                lastClickTime.let {
                    val lastClick = Date(it)
                    val now = Date(time)
                    val isSameDay = abs(lastClick.time - now.time) <= DateUtils.DAY_IN_MILLIS && run {
                        val lastClickCalendar = Calendar.getInstance()
                        lastClickCalendar.time = lastClick
                        val nowCalendar = Calendar.getInstance()
                        nowCalendar.time = now
                        lastClickCalendar[Calendar.DAY_OF_MONTH] == nowCalendar[Calendar.DAY_OF_MONTH]
                    }
                    // Same same-day rule as inflateNativeAd: at most 24 hours apart and the same
                    // day of month.
                    if (isSameDay) {
                        clickCount + 1
                    } else {
                        1
                    }
                }
            } else {
                // With no stored click time, the stored count is just incremented. For an unset
                // count that is 0 + 1 = 1.
                clickCount + 1
            }
            // The time and the count are written in two separate apply() edits, each stored
            // asynchronously.
            SettingStore.getInstance(activity).preferences.edit()
                .putLong("ad_last_click_time_key", System.currentTimeMillis()).apply()
            SettingStore.getInstance(activity).preferences.edit().putInt("ad_click_times_key", clickCount)
                .apply()
        }
    }

    /**
     * 远程配置回调。
     *
     * - 拉取成功：解析全局配置，更新广告源并按权重排序。<br/>
     * - 拉取失败：使用本地默认广告源。
     */
    class AdConfigCallback(private val context: Context) : RemoteConfigManager.ConfigCallback {
        /**
         * Parses the fetched JSON with the Gson instance from Koin and copies settings into
         * AppConfig. It then rebuilds each place's source list from adCfgs. A parse failure throws
         * from here.
         */
        override fun onSuccess(json: String) {
            Timber.d("全局配置数据$json")
            val gson: Gson = get()
            val config = gson.fromJson(json, GlobalConfigBean::class.java)
            AppConfig.latestVersionCode = config.appVerLimit
            AppConfig.upgradeTitle = config.context
            AppConfig.marketPackage = config.jumpPkg
            AppConfig.forceUpdate = config.forceUpdate
            AppConfig.garbageReminder = config.rubbishNoticeTrigger1 == 1
            AppConfig.uninstallRemindEnabled = config.rubbishNoticeTrigger2 == 1
            AppConfig.speedRemindEnabled = config.accelerateNoticeTrigger == 1
            AppConfig.batteryRemindEnabled = config.saveNoticeTrigger == 1
            // adLimit set to 0 turns off the daily click check in inflateNativeAd.
            AppConfig.adLimit = config.adLimit
            // pullInterval is the freshness limit, in minutes, that loadAds uses for the stored
            // config.
            AppConfig.pullInterval = config.pullInterval
            AppConfig.vpnLoadAd = config.vpnLoadAd
            SettingStore.getInstance(context).preferences.edit()
                .putInt("launcher_anim_start_time", config.startTime).apply()
            AppConfig.resultNavController = config.resultNavController
            Constants.isRequestPermission = config.lauchVpGet
            AppConfig.showVpnDialog = config.vpGuidance
            // A place missing from adCfgs keeps its current list and switch.
            config.adCfgs.forEach {
                when (it.position) {
                    "start" -> {
                        // A switch value other than 1 turns the place off, so its load*Ad call
                        // requests nothing.
                        AppConfig.startSwitch = it.adSwitch == 1
                        // A loaded config's sources replace the slot's list, which is sorted by
                        // weight.
                        startAds.clear()
                        startAds.addAll(it.adSource)
                        Collections.sort(startAds, AdSortComparator.startSort)
                    }

                    "finish" -> {
                        AppConfig.finishSwitch = it.adSwitch == 1
                        finishAds.clear()
                        finishAds.addAll(it.adSource)
                        Collections.sort(finishAds, AdSortComparator.finishSort)
                    }

                    else -> {
                        AppConfig.recommendSwitch = it.adSwitch == 1
                        recommendAds.clear()
                        recommendAds.addAll(it.adSource)
                        Collections.sort(recommendAds, AdSortComparator.recommendSort)
                    }
                }
            }

            // 清空拉取配置的订阅
            RemoteConfigManager.disposables.clear()
        }

        /**
         * Keeps a list that already holds sources, such as ones from an earlier successful load.
         * Only empty lists get the defaults.
         */
        override fun onError(message: String) {
            // 错误处理: the defaults go only where no source is held
            if (startAds.isEmpty()) startAds.addAll(defaultStartAds)
            if (finishAds.isEmpty()) finishAds.addAll(defaultFinishAds)
            if (recommendAds.isEmpty()) recommendAds.addAll(defaultRecommendAds)
            Timber.e("拉取数据失败，使用本地广告数据")
            // 清空拉取配置的订阅
            RemoteConfigManager.disposables.clear()
        }

        // 按权重从高到低排序
        class AdSortComparator(private val kind: Int) : Comparator<AdSource> {
            /**
             * Orders sources by weight, highest first, by swapping the arguments to compareValues.
             * Weights that aren't integers, such as "0.5", count as 0 and sort last.
             * Collections.sort is stable, so equal weights keep their order. The three kinds
             * compare the same way, and any other kind throws.
             */
            override fun compare(o1: AdSource, o2: AdSource): Int = when (kind) {
                0 -> {
                    val weight2 = o2.weight.toIntOrNull() ?: 0
                    val weight1 = o1.weight.toIntOrNull() ?: 0
                    compareValues(weight2, weight1)
                }

                1 -> {
                    val weight2 = o2.weight.toIntOrNull() ?: 0
                    val weight1 = o1.weight.toIntOrNull() ?: 0
                    compareValues(weight2, weight1)
                }

                2 -> {
                    val weight2 = o2.weight.toIntOrNull() ?: 0
                    val weight1 = o1.weight.toIntOrNull() ?: 0
                    compareValues(weight2, weight1)
                }

                else -> throw NullPointerException()
            }

            /**
             * Shared instances used by onSuccess, one for each place's list.
             */
            companion object {
                val startSort = AdSortComparator(0)
                val finishSort = AdSortComparator(1)
                val recommendSort = AdSortComparator(2)
            }
        }


    }

    /**
     * Shows the interstitial only if the SDK reports it loaded. A null ad or one not yet loaded
     * returns false and leaves the cache unchanged.
     */
    fun showInterstitial(place: String, interstitialAd: InterstitialAd?): Boolean {
        if (interstitialAd != null && interstitialAd.isLoaded) {
            interstitialAd.show()
            // The cache entry is removed only after a successful show, so the next load*Ad call
            // can refill this place. When the ad can't be shown, the entry is left as it is.
            adCache.remove(place)
            return true
        } else {
            return false
        }
    }

}
