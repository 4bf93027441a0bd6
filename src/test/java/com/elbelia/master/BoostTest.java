/*
 * Robolectric tests for the boost screen in its three modes (boost, cpu, battery), opened by route
 * the way the home grid opens it and followed through to the result page. The helpers install four
 * fake packages and feed usage stats so the screen sees usage access. They also step the main
 * looper in 16 ms frames with short real sleeps, so the screen's background sweep can run and post
 * back. Every test calls installApps first, because it waits for the blacklist fetched at start
 * before installing anything. Assertions read the started intents, the package last killed through
 * ActivityManager, and the finish times stored in setting_info.
 */
package com.elbelia.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elbelia.master.model.globalmodel.AdSource;
import com.google.android.gms.ads.AdActivity;
import com.common.base.filter.BlacklistConfig;
import com.elbelia.master.ui.MainActivity;
import com.elbelia.master.ui.ResultActivity;
import com.example.module_boost.ui.BoostActivity;
import com.example.module_boost.view.RadarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.function.BooleanSupplier;

import app.ads.AdManager;

/** J16: boost, CPU cooler and battery saver, opened as the home grid opens them. */
public class BoostTest extends AppTest {

    /**
     * Each test expects USER_APP to be the package last killed. The other three cover the
     * blacklist, the com.google.android.gms package and an app that install flags with
     * FLAG_SYSTEM.
     */
    private static final String USER_APP = "com.test.notes";
    private static final String BLACKLISTED = "com.example.fake.booster";
    private static final String CORE_APP = "com.google.android.gms";
    private static final String SYSTEM_APP = "com.test.systemtool";

    /**
     * The label "Label of <pkg>" is what the sweep's app-name view is checked against. The green
     * icon gives icon loading a drawable for each package.
     */
    private void install(String pkg, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.name = pkg + ".App";
        info.applicationInfo.nonLocalizedLabel = "Label of " + pkg;
        if (system) info.applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(Color.GREEN));
    }

    /** The installed apps, with the blacklist fetched at start holding BLACKLISTED. */
    private void installApps() throws Exception {
        // If waitFor returns without the entry, the assert fails the test here rather than in a
        // later, less clear check.
        waitFor(() -> BlacklistConfig.INSTANCE.getPackages().contains(BLACKLISTED));
        assertTrue(BlacklistConfig.INSTANCE.getPackages().contains(BLACKLISTED));
        install(USER_APP, false);
        install(BLACKLISTED, false);
        install(CORE_APP, false);
        install(SYSTEM_APP, true);
    }

    /** Usage access as the screen tests it: the usage-stats query answers with these apps. */
    private void grantUsageAccess(String... packages) {
        // Each package gets one daily entry running from 0 to Long.MAX_VALUE, so any queried time
        // window includes it. Packages left out, such as CORE_APP in the first test, get no usage
        // entry.
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        for (String pkg : packages) {
            usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                    .setPackageName(pkg).setFirstTimeStamp(0).setLastTimeStamp(Long.MAX_VALUE).build());
        }
    }

    /** Opens the screen by its route, as the home grid does, from the intent the route starts. */
    private ActivityController<BoostActivity> open(String mode) {
        // Navigating with the Application context only records the intent on the shadow app. The
        // mode travels in the "BoostActivity" extra, and the test then checks that the route
        // resolved to BoostActivity.
        ARouter.getInstance().build("/boost/main").withString("BoostActivity", mode).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(BoostActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start, resume and visible, so the screen has begun its run before the
        // controller is returned.
        return Robolectric.buildActivity(BoostActivity.class, intent).setup();
    }

    /** Runs the clock a frame at a time, giving the sweep thread time, until done (bounded). */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 1500 rounds of 16 ms looper time, about 24 s of clock. The 2 ms
        // real sleep gives the sweep thread time to post. If done never turns true the loop simply
        // ends, and the caller's assertions fail instead.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            idle(16);
            Thread.sleep(2);
        }
    }

    private Intent runToResult() throws InterruptedException {
        // peek leaves the intent queued so that the get that follows returns it; the first
        // activity started after opening is taken as the outcome.
        runUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private String killed() {
        // The shadow records the last package passed to killBackgroundProcesses, so this names
        // only the final app swept.
        return shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage();
    }

    @Test
    public void eachModeSweepsTheRunningAppsAndStoresItsFinishTimeOnTheResultPage() throws Exception {
        installApps();
        grantUsageAccess(USER_APP, BLACKLISTED, SYSTEM_APP);
        // Each row holds the route mode, the title the result page must receive, and the
        // setting_info key under which that page stores its finish time. For example, cpu maps to
        // cpu_cooler and cpu_finished_key.
        String[][] modes = {
                {"boost", app.getString(R.string.phone_boost), "boost_finished_key"},
                {"cpu", app.getString(R.string.cpu_cooler), "cpu_finished_key"},
                {"battery", app.getString(R.string.battery_saver), "battery_finished_key"},
        };
        for (String[] mode : modes) {
            BoostActivity boost = open(mode[0]).get();
            // With usage access granted, opening shows no permission dialog.
            assertNull(ShadowDialog.getLatestDialog());
            Intent result = runToResult();
            // After the run the name view still shows the last swept app's label, which is
            // USER_APP even though BLACKLISTED and SYSTEM_APP also have usage.
            assertEquals("Label of " + USER_APP, ((TextView) boost.findViewById(R.id.tv_appname)).getText().toString());
            assertEquals(View.VISIBLE, boost.findViewById(R.id.completeView).getVisibility());
            assertEquals(USER_APP, killed());
            assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
            assertEquals(mode[1], result.getStringExtra("result_TYPE_key"));
            assertEquals("1", result.getStringExtra("result_data_key"));
            assertTrue(boost.isFinishing());

            // Taking the time just before the result page is built means a stored value of at
            // least this must have been written by this page, not by an earlier mode in the loop.
            long before = System.currentTimeMillis();
            Robolectric.buildActivity(ResultActivity.class, result).setup();
            long stored = app.getSharedPreferences("setting_info", Context.MODE_PRIVATE).getLong(mode[2], 0);
            assertTrue(mode[0], stored >= before);
        }
    }

    @Test
    public void theSweepWaitsForAnAppListStillLoadingWhenItIsDue() throws Exception {
        installApps();
        grantUsageAccess(USER_APP);
        BoostActivity boost;
        // the list's loading reads the resources, held here past the sweep's start
        synchronized (app.getAssets()) {
            boost = open("boost").get();
            // Advancing the clock 3 s moves past the sweep's start, and the real 200 ms sleep lets
            // the loading thread block on the held lock. The sweep therefore starts with no app
            // listed yet, and after release runToResult shows it still reaches USER_APP.
            idle(3000);
            Thread.sleep(200);
            idle(500);
        }
        Intent result = runToResult();
        assertEquals("Label of " + USER_APP, ((TextView) boost.findViewById(R.id.tv_appname)).getText().toString());
        assertEquals("1", result.getStringExtra("result_data_key"));
    }

    private DialogFragment backDialog(BoostActivity boost) {
        // Pressing back mid-run shows a DialogFragment tagged "backDialog". The idle lets its
        // transaction commit so that getView is non-null.
        boost.onBackPressed();
        idle(100);
        DialogFragment dialog = (DialogFragment) boost.getSupportFragmentManager().findFragmentByTag("backDialog");
        assertNotNull(dialog);
        assertEquals(boost.getString(R.string.dialog_boosting),
                ((TextView) dialog.getView().findViewById(R.id.message)).getText().toString());
        return dialog;
    }

    /** The dialog's button that shows the given text. */
    private static View button(DialogFragment dialog, int text) {
        // Buttons are matched by their text rather than by id, so the test does not depend on
        // whether continue or stop sits on the positive or the negative button.
        for (int id : new int[]{R.id.positive, R.id.negative}) {
            TextView button = dialog.getView().findViewById(id);
            if (button.getText().toString().equals(dialog.getString(text))) return button;
        }
        throw new AssertionError("no button " + dialog.getString(text));
    }

    @Test
    public void backMidRunAsksAndContinueGoesOnToTheResult() throws Exception {
        installApps();
        grantUsageAccess(USER_APP);
        BoostActivity boost = open("boost").get();
        // One second in, the back press comes before the sweep has begun.
        idle(1000);
        DialogFragment dialog = backDialog(boost);
        // the sweep starts behind the dialog and holds on the first app while it shows
        idle(3000);
        Thread.sleep(200);
        idle(500);
        // Sweep view visible, complete view gone and an empty app name together show the sweep is
        // held on its first app while the dialog is up.
        assertEquals(View.VISIBLE, boost.findViewById(R.id.ll_animate_sweep).getVisibility());
        assertEquals(View.GONE, boost.findViewById(R.id.completeView).getVisibility());
        assertEquals("", ((TextView) boost.findViewById(R.id.tv_appname)).getText().toString());

        // Continue removes the fragment and leaves the screen's stopped field false, and the run
        // then ends on ResultActivity.
        button(dialog, R.string.dialog_continue).performClick();
        idle(100);
        assertNull(boost.getSupportFragmentManager().findFragmentByTag("backDialog"));
        assertFalse(boost.stopped);
        assertEquals(ResultActivity.class.getName(), runToResult().getComponent().getClassName());
    }

    @Test
    public void stopReturnsHome() throws Exception {
        installApps();
        grantUsageAccess(USER_APP);
        BoostActivity boost = open("cpu").get();
        idle(1000);
        // Stop starts MainActivity and finishes the screen instead of showing a result.
        button(backDialog(boost), R.string.dialog_stop).performClick();
        idle(100);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(boost.isFinishing());
    }

    @Test
    public void withoutUsageAccessTheDialogAsksForItOnceAndAllowOpensTheSettingsThenBoosts() throws Exception {
        installApps();
        // Without grantUsageAccess, opening the screen shows the permission dialog for app usage.
        BoostActivity boost = open("battery").get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(boost.getString(R.string.permission_app_usage),
                ((TextView) dialog.findViewById(R.id.tv_permission_name)).getText().toString());

        // Agree starts usage-access settings for a result. Returning from it, with result code 0,
        // makes the screen ask for overlay permission. The radar starts scanning only when that
        // second result comes back.
        dialog.findViewById(R.id.btn_agree).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(boost).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.getAction());
        shadowOf(boost).receiveResult(settings, 0, null);
        Intent overlay = shadowOf(boost).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        RadarView radar = boost.findViewById(R.id.radarView_arc);
        assertFalse(radar.isScanning());
        shadowOf(boost).receiveResult(overlay, 0, null);
        assertTrue(radar.isScanning());

        // Clearing the recorded dialogs and reopening must show none, so the question is asked
        // once across openings.
        ShadowDialog.reset();
        open("battery");
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void boostingWithoutUsageAccessSweepsTheInstalledAppsOutsideTheCoreList() throws Exception {
        installApps();
        open("boost");
        // Refusing the dialog still runs the boost; with no usage stats at all, USER_APP is still
        // the last package killed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_refuse).performClick();

        Intent result = runToResult();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("1", result.getStringExtra("result_data_key"));
        assertEquals(USER_APP, killed());
    }

    @Test
    public void aShownFinishAdDefersTheResultUntilTheScreenIsBack() throws Exception {
        installApps();
        grantUsageAccess(USER_APP);
        ActivityController<BoostActivity> screen = open("boost");
        // The single AdSource added here is cleared, together with the static finish listener, in
        // finally, so later tests start with neither.
        AdManager.INSTANCE.getFinishAds().add(new AdSource("ca-app-pub-0000000000000000/0000000006", "1", "int", "30"));
        try {
            // Loading with the screen as host ends in the interstitial's AdActivity being started,
            // which the following loop waits for.
            AdManager.INSTANCE.loadFinishAd(screen.get(), true);
            runUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
            // the interstitial's own screen covers boost until it is closed
            Intent shown = shadowOf(app).getNextStartedActivity();
            assertEquals(AdActivity.class.getName(), shown.getComponent().getClassName());
            // Stopping the screen before the ad closes means the close only marks the result as
            // pending and starts nothing.
            screen.pause().stop();
            closeAd(shown);
            assertTrue(screen.get().getResultPending());
            assertNull(shadowOf(app).peekNextStartedActivity());

            // Once restarted, the screen acts on the pending result and starts ResultActivity.
            screen.restart();
            assertEquals(ResultActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            AdManager.INSTANCE.getFinishAds().clear();
            AdManager.finishListener = null;
        }
    }
}
