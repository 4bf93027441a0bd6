package com.elbelia.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import com.common.base.filter.BlacklistConfig;
import com.google.android.gms.ads.AdActivity;
import com.elbelia.master.model.globalmodel.AdSource;
import com.elbelia.master.notification.NotificationService;
import com.elbelia.master.ui.LauncherActivity;
import com.elbelia.master.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.ads.AdManager;
import app.ads.config.Constants;
import app.boost.ConfigTask;
import app.cache.FileCache;
import app.config.AppConfig;
import okhttp3.mockwebserver.MockResponse;

/** J40 ads, J41 the global config, J42/J43 the blacklists, K analytics. */
public class AdsConfigTest extends AppTest {

    /** A config as the app caches it: one native start ad, a click limit of 3. */
    private static final String NATIVE_START_CONFIG = "{\"status\":1,\"context\":\"\",\"jumpPkg\":\"\",\"adLimit\":3,"
            + "\"pullInterval\":60,\"adCfgs\":[{\"position\":\"start\",\"adSwitch\":1,\"adSource\":["
            + "{\"type\":\"nav\",\"weight\":\"20\",\"adPlaceID\":\"cached-nav\",\"size\":\"30\"}]}]}";

    private final Map<Field, Object> config = new HashMap<>();

    @Before
    public void keepConfig() throws Exception {
        for (Field field : AppConfig.class.getFields()) config.put(field, field.get(null));
    }

    /** The config and the ad lists are the process's: later tests start without them. */
    @After
    public void restoreConfig() throws Exception {
        for (Map.Entry<Field, Object> entry : config.entrySet()) entry.getKey().set(null, entry.getValue());
        Constants.isRequestPermission = 0;
        AdManager.INSTANCE.getStartAds().clear();
        AdManager.INSTANCE.getFinishAds().clear();
        AdManager.INSTANCE.getRecommendAds().clear();
    }

    private SharedPreferences settings() {
        return app.getSharedPreferences("setting_info", Context.MODE_PRIVATE);
    }

    private FileCache configCache() {
        return FileCache.getInstance(app, "cache_file_name");
    }

    /** The hourly task of NotificationService, as the service makes it. */
    private void runConfigTask() throws Exception {
        new ConfigTask(Robolectric.buildService(NotificationService.class).get()).run();
        waitFor(() -> !AdManager.INSTANCE.getStartAds().isEmpty());
    }

    private static List<String> ids(List<AdSource> sources) {
        return sources.stream().map(source -> source.adPlaceID).collect(Collectors.toList());
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.startsWith(text));
    }

    @Test
    public void hourlyConfigLoadFillsAppConfigAndTheAdListsAndCachesTheConfig() throws Exception {
        runConfigTask();
        // this load's answer, not a load that an earlier test left running
        waitFor(() -> logged("request_global {state=success}"));
        assertEquals(3, AppConfig.adLimit);
        assertEquals(1, AppConfig.resultNavController);
        assertEquals(3, settings().getInt("launcher_anim_start_time", 0));
        assertEquals(List.of("ca-app-pub-0000000000000000/1000000001", "ca-app-pub-0000000000000000/1000000002"),
                ids(AdManager.INSTANCE.getStartAds()));
        assertEquals(List.of("ca-app-pub-0000000000000000/1000000003", "ca-app-pub-0000000000000000/1000000004"),
                ids(AdManager.INSTANCE.getFinishAds()));
        assertTrue(logged("request_global {state=success}"));
        waitFor(() -> configCache().getString("data") != null);
        assertTrue(configCache().getString("data").contains("ca-app-pub-0000000000000000/1000000005"));
        // the next load's sources take the place of these
        configCache().putString("time", String.valueOf(System.currentTimeMillis()));
        configCache().putString("data", NATIVE_START_CONFIG.replace("start", "finish"));
        new ConfigTask(Robolectric.buildService(NotificationService.class).get()).run();
        waitFor(() -> ids(AdManager.INSTANCE.getFinishAds()).contains("cached-nav"));
        assertEquals(List.of("cached-nav"), ids(AdManager.INSTANCE.getFinishAds()));
    }

    @Test
    public void failedConfigRequestUsesTheCachedConfigElseTheDefaultAds() throws Exception {
        try (OtherServer failing = new OtherServer(request -> new MockResponse().setResponseCode(500))) {
            runConfigTask();
            assertEquals(ids(AdManager.INSTANCE.getDefaultStartAds()), ids(AdManager.INSTANCE.getStartAds()));
            assertEquals(ids(AdManager.INSTANCE.getDefaultFinishAds()), ids(AdManager.INSTANCE.getFinishAds()));

            AdManager.INSTANCE.getStartAds().clear();
            // cached two hours ago: too old to use without asking the server first
            configCache().putString("time", String.valueOf(System.currentTimeMillis() - 2 * 60 * 60 * 1000L));
            configCache().putString("data", NATIVE_START_CONFIG);
            runConfigTask();
            assertEquals(List.of("cached-nav"), ids(AdManager.INSTANCE.getStartAds()));
            assertEquals(NATIVE_START_CONFIG, configCache().getString("data"));
            assertTrue(failing.server.getRequestCount() >= 2);
        }
    }

    @Test
    public void cacheCountsAReplacedFileOnceKeepsLineBreaksAndMakesRoomForAValueBiggerThanItAll() throws Exception {
        File dir = new File(app.getCacheDir(), "small_cache");
        dir.mkdirs();
        Files.write(new File(dir, "seed").toPath(), new byte[2]);
        FileCache cache = new FileCache(dir, 10, Integer.MAX_VALUE);
        waitFor(() -> cache.sizeManager.fileCount.get() == 1);
        cache.putString("k", "a\nb");
        cache.putString("k", "c\nd");
        assertEquals("c\nd", cache.getString("k"));
        assertEquals(2, cache.sizeManager.fileCount.get());
        assertEquals(5, cache.sizeManager.totalSize.get());
        // a read of a missing key, then a value bigger than the whole cache
        assertNull(cache.getString("missing"));
        Thread put = new Thread(() -> cache.putString("big", "123456789012"));
        put.setDaemon(true);
        put.start();
        put.join(5_000);
        assertFalse(put.isAlive());
        assertEquals("123456789012", cache.getString("big"));
    }

    private ActivityController<LauncherActivity> splash() {
        settings().edit().putBoolean("app_first_start_key", false).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(LauncherActivity.class).setup();
    }

    @Test
    public void splashShowsTheStartInterstitialAndOpensHomeOnceItIsClosed() throws Exception {
        runConfigTask();
        ActivityController<LauncherActivity> launcher = splash();
        Thread.sleep(1_100);
        idle(5_000);
        // the time logged is the shown ad's request, made before the splash's wait, not the next one's
        String impression = ShadowLog.getLogsForTag("Analytics").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith("ad_impression_start")).findFirst().get();
        assertFalse(impression, impression.endsWith("success time= 0秒}"));
        // the interstitial covers the splash with its own screen; the splash comes back once it is closed
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), shown.getComponent().getClassName());
        launcher.pause().stop();
        closeAd(shown);
        launcher.restart().resume();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A fresh cached config with a native start ad, loaded as the hourly task loads it. */
    private ActivityController<LauncherActivity> splashWithNativeAd() throws Exception {
        configCache().putString("time", String.valueOf(System.currentTimeMillis()));
        configCache().putString("data", NATIVE_START_CONFIG);
        long asked = server.requests().stream().filter(request -> request.path.equals("/configInfo")).count();
        runConfigTask();
        assertEquals(asked, server.requests().stream().filter(request -> request.path.equals("/configInfo")).count());
        ActivityController<LauncherActivity> launcher = splash();
        idle(5_000);
        return launcher;
    }

    @Test
    public void splashNativeAdCloseOpensHome() throws Exception {
        LauncherActivity launcher = splashWithNativeAd().get();
        assertTrue(logged("ad_impression_start"));
        assertNull(shadowOf(app).getNextStartedActivity());
        launcher.findViewById(R.id.iv_ad_close).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void adClickLogsItsEventAndCountsTowardTheDailyLimit() throws Exception {
        LauncherActivity launcher = splashWithNativeAd().get();
        launcher.findViewById(R.id.ad_call_to_action).performClick();
        assertTrue(logged("ad_click_start {nation="));
        assertEquals(1, settings().getInt("ad_click_times_key", 0));
    }

    @Test
    public void nativeAdIsNotShownOnceTodaysClicksReachTheLimit() throws Exception {
        settings().edit().putLong("ad_last_click_time_key", System.currentTimeMillis()).putInt("ad_click_times_key", 3).commit();
        LauncherActivity launcher = splashWithNativeAd().get();
        assertEquals(0, ((FrameLayout) launcher.findViewById(R.id.ad_container)).getChildCount());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts the application again on the day of its last blacklist fetch, the blacklist not yet set. */
    private void restartAfterTodaysFetch() throws Exception {
        waitFor(() -> settings().getLong("black_list_request_time_key", 0) != 0);
        synchronized (BlacklistConfig.class) {
            BlacklistConfig.INSTANCE.setInitialized(false);
            BlacklistConfig.INSTANCE.getPackages().clear();
        }
        stopKoin();
        ((CleanerApplication) app).onCreate();
        waitFor(BlacklistConfig.INSTANCE::getInitialized);
    }

    @Test
    public void blacklistStartsFromTheAssetList() throws Exception {
        waitFor(() -> settings().getLong("black_list_request_time_key", 0) != 0);
        app.getSharedPreferences("app_filter", Context.MODE_PRIVATE).edit().clear().commit();
        restartAfterTodaysFetch();
        assertTrue(BlacklistConfig.INSTANCE.getPackages().contains("com.android.vending"));
        assertTrue(BlacklistConfig.INSTANCE.getPackages().stream().noneMatch(pkg -> pkg.startsWith("com.example.")));
    }

    @Test
    public void storedServerBlacklistIsTheOneHeldAfterARestart() throws Exception {
        restartAfterTodaysFetch();
        assertEquals(app.getSharedPreferences("app_filter", Context.MODE_PRIVATE).getStringSet("app_black_list", null),
                new HashSet<>(BlacklistConfig.INSTANCE.getPackages()));
    }

    @Test
    public void openingAScreenLogsItsScreenView() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(logged("screen_view {screen_name=MainActivity"));
    }
}
