/*
 * Checks the app's start path: the SDK provider's one-time VPN setup, the application's startup
 * with Koin and its blacklist fetch, the launcher choosing between the privacy screen and the
 * splash, the privacy screen's two buttons, and the return from the background. All tests share
 * the "setting_info" preferences, read through settings(). The first-start flag and the blacklist
 * fetch time stored there decide which path the launcher and the application take.
 * restartWithFetchAgo needs the first fetch to have stored its time, then rewinds it and reruns
 * onCreate so the once-a-day check runs again.
 */
package com.elbelia.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.elbelia.master.notification.NotificationService;
import com.elbelia.master.ui.LauncherActivity;
import com.elbelia.master.ui.MainActivity;
import com.elbelia.master.ui.PrivacyActivity;
import com.elbelia.master.ui.setting.NoticeActivity;
import com.common.base.filter.BlacklistConfig;
import com.google.gson.Gson;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

import app.clean.garbage.CleanViewModel;
import app.network.api.BlacklistService;
import app.vpn.core.ContextTasks;
import app.vpn.core.VpnFactories;

/** The start: J1 SDK provider, J2 application, J3 launcher, J4 privacy screen, J5 back from background. */
public class StartTest extends AppTest {

    /**
     * The last blacklist fetch as epoch milliseconds; a read of 0 (the default) means no fetch has
     * stored a time yet.
     */
    private static final String BLACKLIST_TIME = "black_list_request_time_key";

    private SharedPreferences settings() {
        return app.getSharedPreferences("setting_info", Context.MODE_PRIVATE);
    }

    @Test
    public void sdkProviderRegistersTheOpenVpnFactoryOnce() {
        assertTrue(ContextTasks.initialized);
        assertTrue(VpnFactories.factories.containsKey("openvpn"));
        // Map keys are unique, so a size of 1 shows that no factory other than "openvpn" is
        // registered.
        assertEquals(1, VpnFactories.factories.size());
    }

    @Test
    public void applicationStartsKoinLogsTheDeviceAndFetchesTheBlacklistOnAFreshInstall() throws Exception {
        // Resolving these three proves Koin was started with their definitions; a missing
        // definition throws and fails the test.
        KoinJavaComponent.get(Gson.class);
        KoinJavaComponent.get(BlacklistService.class);
        KoinJavaComponent.get(CleanViewModel.class);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("Device_info")));
        waitFor(() -> settings().getLong(BLACKLIST_TIME, 0) != 0);
        // The time must lie within the last 60 s, so it was written by this run's fetch and not
        // left over.
        assertTrue(settings().getLong(BLACKLIST_TIME, 0) > System.currentTimeMillis() - 60_000);
        assertTrue(BlacklistConfig.INSTANCE.getPackages().stream().anyMatch(pkg -> pkg.startsWith("com.example.")));
    }

    /** Starts the application again, its last blacklist fetch lying the given time back. */
    private long restartWithFetchAgo(long ago) throws Exception {
        // Waits for the fresh-install fetch first; otherwise its write could land after the rewind
        // below and overwrite it.
        waitFor(() -> settings().getLong(BLACKLIST_TIME, 0) != 0);
        long stored = System.currentTimeMillis() - ago;
        settings().edit().putLong(BLACKLIST_TIME, stored).commit();
        // Koin is stopped first because starting it again while it runs throws, and onCreate
        // starts it.
        stopKoin();
        ((CleanerApplication) app).onCreate();
        return stored;
    }

    @Test
    public void blacklistIsNotFetchedAgainOnTheSameDay() throws Exception {
        long stored = restartWithFetchAgo(1000);
        // Real time passes so that a fetch, had one started, could write; the value must still be
        // exactly the rewound one.
        Thread.sleep(1500);
        idle(100);
        assertEquals(stored, settings().getLong(BLACKLIST_TIME, 0));
    }

    @Test
    public void blacklistIsFetchedAgainOnTheNextDay() throws Exception {
        // A full day back, stored = now - 86,400,000 ms, so the fetch must run and store a later
        // time.
        long stored = restartWithFetchAgo(24 * 60 * 60 * 1000L);
        waitFor(() -> settings().getLong(BLACKLIST_TIME, 0) != stored);
        assertTrue(settings().getLong(BLACKLIST_TIME, 0) > stored);
    }

    @Test
    public void firstStartOpensThePrivacyScreenAndNothingElse() {
        // With no first-start flag stored, the launcher opens only the privacy screen, finishes,
        // and starts no service.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(PrivacyActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void laterStartRunsTheSplashThenOpensHome() {
        // Clearing the first-start flag and granting storage permissions takes the splash path.
        settings().edit().putBoolean("app_first_start_key", false).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(NotificationService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Home is not opened at once: it waits for the splash, which the 15 s of clock below
        // covers.
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(15_000);
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void agreeStoresTheConsentAndGoesBackToTheLauncher() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        privacy.findViewById(R.id.btn_start).performClick();
        // The flag defaults to true in this read, so false proves the consent was written.
        assertFalse(settings().getBoolean("app_first_start_key", true));
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void closeLeavesWithoutConsent() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        privacy.findViewById(R.id.iv_close).performClick();
        assertTrue(privacy.isFinishing());
        // Still true: closing stores no consent and opens nothing, so the next start shows the
        // privacy screen again.
        assertTrue(settings().getBoolean("app_first_start_key", true));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private void processImportance(int importance) {
        // Fakes one running process with this package name and the given importance, which the app
        // reads to tell background from foreground.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = importance;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
    }

    @Test
    public void comingBackFromTheBackgroundShowsTheSplashWithoutASecondHome() {
        ActivityController<NoticeActivity> screen = Robolectric.buildActivity(NoticeActivity.class).setup();
        // Cached while the screen stops makes the app count as gone to the background; foreground
        // at the restart makes the resume a return.
        processImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        screen.pause().stop();
        processImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        screen.restart().start().resume();
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), splash.getComponent().getClassName());
        // The default here is true, so the extra must be present and false.
        assertFalse(splash.getBooleanExtra("intent_key", true));

        settings().edit().putBoolean("app_first_start_key", false).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The launcher is built from the intent the return produced, so it sees the false extra.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, splash).setup().get();
        idle(15_000);
        assertTrue(launcher.isFinishing());
        // After the splash the launcher finishes without opening a second home screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
