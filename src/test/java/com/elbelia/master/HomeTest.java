/*
 * Drives the home screen under Robolectric and checks what it shows and what it opens: the
 * background colour chosen from the time since the last clean, the rotating circles, the clean
 * estimate, the function tiles and their warnings, the drawer and toolbar screens, the permission
 * rows, and the upgrade and VPN dialogs. Most tests build MainActivity through home(), act on its
 * views, then read the intent it started from the application shadow, where nextStarted consumes
 * one intent per call. Tests share the "setting_info" preferences and the static fields of
 * AppConfig and CommonReceiver; the @After method sets the static fields back so values set by one
 * test cannot reach the next.
 */
package com.elbelia.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elbelia.master.notification.CommonReceiver;
import com.elbelia.master.ui.MainActivity;
import com.elbelia.master.ui.clean.CleanActivity;
import com.elbelia.master.ui.setting.AboutActivity;
import com.elbelia.master.ui.setting.AuthorityActivity;
import com.elbelia.master.ui.setting.NoticeActivity;
import com.elbelia.master.ui.setting.SettingActivity;
import com.elbelia.master.ui.vpn.VpnHomeActivity;
import com.example.module_boost.ui.BoostActivity;
import com.google.android.material.navigation.NavigationView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.config.AppConfig;
import app.dialog.ConfirmDialog;
import app.dialog.RatingDialog;
import app.dialog.VpnDialog;
import app.event.CleanFinishEvent;
import app.util.SizeUtils;

/** Home (J6-J13): dashboard, clean circle, tiles, drawer with its screens, permissions, dialogs. */
public class HomeTest extends AppTest {

    /**
     * One hour in milliseconds; HOUR is a long, so products such as 48 * HOUR are computed in long
     * arithmetic.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    /**
     * Static fields outlive a single test in the same JVM, so every field the tests below assign
     * is put back here; the upgrade checks need latestVersionCode back at 0, the value under which
     * the settings screen toasts that the app is up to date.
     */
    @After
    public void resetConfig() {
        AppConfig.latestVersionCode = 0;
        AppConfig.forceUpdate = 0;
        AppConfig.showVpnDialog = 0;
        AppConfig.marketPackage = "";
        CommonReceiver.batteryLevel = 80;
    }

    /**
     * The preference file the app reads for its timestamps and reminder switches; tests write into
     * it before building a screen so that the screen reads the values on create or resume.
     */
    private SharedPreferences settings() {
        return app.getSharedPreferences("setting_info", Context.MODE_PRIVATE);
    }

    /** Home as the launcher opens it. */
    private ActivityController<MainActivity> home() {
        // setup() runs create, start and resume and makes the window visible; idle(100) then lets
        // work the activity posted during start-up run before any assertion reads the views.
        ActivityController<MainActivity> home =
                Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        idle(100);
        return home;
    }

    /**
     * Pops the next intent from the application's started-activity queue, so each call consumes
     * exactly one start; it fails with the expected screen's simple name when nothing was started
     * and compares the full class name otherwise.
     */
    private Intent nextStarted(Class<?> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Builds the screen from the very intent home sent, so its extras reach it just as they would
     * on a device.
     */
    private <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, nextStarted(screen)).setup().get();
    }

    /**
     * Writes the clean timestamp, then pauses and resumes home because the background is chosen
     * again on resume; the drawable is identified by the resource id the drawable shadow recorded
     * when it was created.
     */
    private void assertBackground(ActivityController<MainActivity> home, long cleanedAgo, int drawable) {
        settings().edit().putLong("garbage_finished_key", System.currentTimeMillis() - cleanedAgo).commit();
        home.pause().resume();
        assertEquals(drawable, shadowOf(home.get().findViewById(R.id.home_bg).getBackground()).getCreatedFromResId());
    }

    /**
     * Each pair straddles a boundary: one second under 8 hours stays blue while 8 hours gives
     * yellow, and one second under 17 hours stays yellow while 17 hours gives red.
     */
    @Test
    public void backgroundIsBlueUnderEightHoursYellowToSixteenRedAbove() {
        ActivityController<MainActivity> home = home();
        assertBackground(home, 8 * HOUR - 1000, R.drawable.main_bg_global_blue);
        assertBackground(home, 8 * HOUR, R.drawable.main_bg_global_yellow);
        assertBackground(home, 17 * HOUR - 1000, R.drawable.main_bg_global_yellow);
        assertBackground(home, 17 * HOUR, R.drawable.main_bg_global_red);
    }

    @Test
    public void circlesTurnOppositeWaysWhileTheScreenIsShown() {
        ActivityController<MainActivity> home = home();
        View outer = home.get().findViewById(R.id.outerCircle);
        View inner = home.get().findViewById(R.id.innerCircle);
        // idle(1000) advances the main looper clock by one second so the running rotation
        // animations move: the outer circle turns to a positive angle and the inner one to a
        // negative angle.
        idle(1000);
        assertTrue(outer.getRotation() > 0 && inner.getRotation() < 0);
        home.pause().stop();
        // After stop the angle must not change while time passes, and after restart it must grow
        // past the stopped value, proving the animation pauses and resumes with the screen's
        // lifecycle.
        float stopped = outer.getRotation();
        idle(1000);
        assertEquals(stopped, outer.getRotation(), 0f);
        home.restart().start().resume();
        idle(1000);
        assertTrue(outer.getRotation() > stopped);
    }

    @Test
    public void innerCircleOpensTheCleanWithTheEstimateShown() {
        // A last clean ten hours ago makes home show an estimate; the assertion accepts any size
        // from 100L << 20 (104,857,600 bytes, 100 MiB) up to 500 MiB.
        settings().edit().putLong("last_clean_time", System.currentTimeMillis() - 10 * HOUR).commit();
        MainActivity home = home().get();
        home.findViewById(R.id.innerCircle).performClick();
        long size = nextStarted(CleanActivity.class).getLongExtra("size", -1);
        assertTrue(String.valueOf(size), size >= 100L << 20 && size <= 500L << 20);
        // The label shows the same size that was passed to the clean screen, formatted by
        // SizeUtils into the garbage_found string.
        assertEquals(home.getString(R.string.garbage_found, SizeUtils.formatSize(size)),
                ((TextView) home.findViewById(R.id.garbageFound)).getText().toString());
    }

    @Test
    public void cleanFinishEventUpdatesTheEstimateAndTheNextCleanSize() {
        MainActivity home = home().get();
        // 3L << 20 is 3,145,728 bytes, 3 MiB; the label is checked right after post with no idle,
        // so the event updates the label synchronously, and the next tap must carry the same size
        // to CleanActivity.
        EventBus.getDefault().post(new CleanFinishEvent(3L << 20));
        assertEquals(home.getString(R.string.garbage_found, SizeUtils.formatSize(3L << 20)),
                ((TextView) home.findViewById(R.id.garbageFound)).getText().toString());
        home.findViewById(R.id.innerCircle).performClick();
        assertEquals(3L << 20, nextStarted(CleanActivity.class).getLongExtra("size", -1));
    }

    /**
     * A tall portrait size lets all four tiles be laid out; findViewHolderForAdapterPosition
     * returns null for positions that are not laid out.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void eachTileOpensItsScreen() {
        RecyclerView tiles = home().get().findViewById(R.id.funButtons);
        assertEquals(4, tiles.getAdapter().getItemCount());
        // The first three tiles all open BoostActivity and differ only in the mode put under the
        // "BoostActivity" extra; the fourth opens the VPN screen.
        String[] modes = {"boost", "cpu", "battery"};
        for (int i = 0; i < modes.length; i++) {
            tiles.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(modes[i], nextStarted(BoostActivity.class).getStringExtra("BoostActivity"));
        }
        tiles.findViewHolderForAdapterPosition(3).itemView.performClick();
        nextStarted(VpnHomeActivity.class);
    }

    /**
     * Returns the tile's warning text when the warning view is visible and null when it is hidden.
     */
    private String warning(RecyclerView tiles, int position) {
        TextView warning = tiles.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.warning);
        return warning.getVisibility() == View.VISIBLE ? warning.getText().toString() : null;
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void tilesWarnOnlyForFunctionsLastRunOverHalfAnHourAgo() {
        // Boost ran 31 minutes ago and CPU 29 minutes ago, straddling the half-hour rule, and
        // battery an hour ago; with the battery level at 30 the battery tile shows that level as
        // "30%".
        long now = System.currentTimeMillis();
        settings().edit().putLong("boost_finished_key", now - 31 * 60_000L)
                .putLong("cpu_finished_key", now - 29 * 60_000L).putLong("battery_finished_key", now - HOUR).commit();
        CommonReceiver.batteryLevel = 30;
        ActivityController<MainActivity> home = home();
        RecyclerView tiles = home.get().findViewById(R.id.funButtons);
        String boost = warning(tiles, 0);
        // The boost warning reads like "NN%"; its number must fall in 70 to 89, and repeating it
        // after a resume shows it is not drawn afresh each time.
        int percent = Integer.parseInt(boost.replace("%", ""));
        assertTrue(boost, percent >= 70 && percent < 90);
        // CPU ran under half an hour ago and the VPN tile never warns, so both warnings stay
        // hidden.
        assertNull(warning(tiles, 1));
        assertEquals("30%", warning(tiles, 2));
        assertNull(warning(tiles, 3));
        // the boost value is kept for half an hour
        home.pause().resume();
        idle(100);
        assertEquals(boost, warning(tiles, 0));
    }

    @Test
    public void navigationIconOpensTheDrawer() {
        MainActivity home = home().get();
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        // Collects every drawer state change so that the test can require exactly one change, to
        // settling.
        List<Integer> states = new ArrayList<>();
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int state) {
                states.add(state);
            }
        });
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The navigation icon is found by type among the toolbar's children and clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        // the drawer slides open (Robolectric draws no frames, so it stays settling)
        assertEquals(Collections.singletonList(DrawerLayout.STATE_SETTLING), states);
    }

    /**
     * Runs the drawer menu item's action as a tap would, through the NavigationView's menu,
     * without opening the drawer first.
     */
    private void drawerItem(MainActivity home, int id) {
        ((NavigationView) home.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void feedbackOpensAMailAppOnlyWhenOneIsInstalled() {
        MainActivity home = home().get();
        drawerItem(home, R.id.menu_id_feedback);
        // With no app that handles mailto, tapping feedback starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Registers a component whose filter matches ACTION_SENDTO with the mailto scheme and the
        // default category, the category an implicit activity start requires, so the package
        // manager can now resolve the mail intent.
        IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
        mail.addDataScheme("mailto");
        mail.addCategory(Intent.CATEGORY_DEFAULT);
        android.content.ComponentName client = new android.content.ComponentName("com.example.mail", "com.example.mail.Compose");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(client);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(client, mail);
        drawerItem(home, R.id.menu_id_feedback);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto", intent.getData().getScheme());
    }

    @Test
    public void aboutShowsTheVersionAndOpensPolicyAndTerms() {
        drawerItem(home().get(), R.id.menu_id_about);
        AboutActivity about = open(AboutActivity.class);
        // The about screen shows the version name "1.0.0"; tapping policy and terms each starts an
        // intent whose data contains "privacy" or "terms".
        assertEquals("1.0.0", ((TextView) about.findViewById(R.id.tv_version_name)).getText().toString());
        about.findViewById(R.id.tv_policy).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().contains("privacy"));
        about.findViewById(R.id.tv_term).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().contains("terms"));
    }

    @Test
    public void settingsShowTheVersionAndOpenNoticesUpdateAndRating() {
        drawerItem(home().get(), R.id.menu_id_setting);
        SettingActivity setting = open(SettingActivity.class);
        assertEquals("1.0.0", ((TextView) setting.findViewById(R.id.tv_version_name)).getText().toString());

        // With latestVersionCode at 0 the update row only toasts latest_version; at 20 it shows
        // the upgrade dialog, and idle(100) lets the asynchronous fragment transaction commit
        // before the tag lookup.
        setting.findViewById(R.id.rl_update).performClick();
        assertEquals(setting.getString(R.string.latest_version), ShadowToast.getTextOfLatestToast());
        AppConfig.latestVersionCode = 20;
        setting.findViewById(R.id.rl_update).performClick();
        idle(100);
        assertNotNull(setting.getSupportFragmentManager().findFragmentByTag("Need Upgrade"));

        setting.findViewById(R.id.rl_like_us).performClick();
        // The rating dialog is a plain Dialog, found through ShadowDialog rather than the fragment
        // manager.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        setting.findViewById(R.id.rl_notice).performClick();
        nextStarted(NoticeActivity.class);
    }

    @Test
    public void noticeSwitchesStoreUnderTheKeysTheRemindersRead() {
        // Every switch starts checked when nothing is stored; getBoolean's default of true makes
        // assertFalse pass only if the click really stored false under that exact key.
        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        int[] switches = {R.id.switch_speed, R.id.switch_garbage, R.id.switch_cpu, R.id.switch_power};
        String[] keys = {"speed_remind_key", "garbage_remind_key", "cpu_remind_key", "electricity_remind_key"};
        for (int i = 0; i < switches.length; i++) {
            CompoundButton button = notice.findViewById(switches[i]);
            assertTrue(button.isChecked());
            button.performClick();
            assertFalse(keys[i], settings().getBoolean(keys[i], true));
        }
        // a stored choice is what the screen shows next time
        CompoundButton garbage = Robolectric.buildActivity(NoticeActivity.class).setup().get().findViewById(R.id.switch_garbage);
        // A fresh screen reads the stored false back into the garbage switch.
        assertFalse(garbage.isChecked());
    }

    /**
     * The permission screen is reached from the toolbar's own menu item; performIdentifierAction
     * returns true only when the item exists and was performed.
     */
    private AuthorityActivity openPermissions() {
        Toolbar toolbar = home().get().findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menu_permission, 0));
        return open(AuthorityActivity.class);
    }

    /**
     * Each permission row has a pair of views: the granted mark is visible and the enable button
     * gone, or the reverse.
     */
    private void assertRow(Activity screen, int granted, int enable, boolean isGranted) {
        assertEquals(isGranted ? View.VISIBLE : View.GONE, screen.findViewById(granted).getVisibility());
        assertEquals(isGranted ? View.GONE : View.VISIBLE, screen.findViewById(enable).getVisibility());
    }

    @Test
    public void permissionsShowGrantedRows() {
        // Storage is granted, overlays are allowed, and usage stats exist for the app's own
        // package; with all three set, each row shows as granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        long now = System.currentTimeMillis();
        ShadowUsageStatsManager usage = shadowOf((android.app.usage.UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        usage.addUsageStats(android.app.usage.UsageStatsManager.INTERVAL_DAILY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(app.getPackageName())
                        .setFirstTimeStamp(now - HOUR).setLastTimeStamp(now).build());
        AuthorityActivity screen = openPermissions();
        assertRow(screen, R.id.get_storage, R.id.enable_storage, true);
        assertRow(screen, R.id.get_usage, R.id.enable_usage, true);
        assertRow(screen, R.id.get_notification, R.id.enable_notification, true);
    }

    @Test
    public void permissionsShowRefusedRowsThatAskWhenTapped() {
        ShadowSettings.setCanDrawOverlays(false);
        AuthorityActivity screen = openPermissions();
        assertRow(screen, R.id.get_storage, R.id.enable_storage, false);
        assertRow(screen, R.id.get_usage, R.id.enable_usage, false);
        assertRow(screen, R.id.get_notification, R.id.enable_notification, false);

        screen.findViewById(R.id.enable_storage).performClick();
        // The storage request uses request code 0; the result is fed back by hand, first denied,
        // which keeps the row refused, then granted, which turns it to granted.
        assertEquals(0, shadowOf(screen).getLastRequestedPermission().requestCode);
        screen.onRequestPermissionsResult(0, shadowOf(screen).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertRow(screen, R.id.get_storage, R.id.enable_storage, false);
        screen.onRequestPermissionsResult(0, shadowOf(screen).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertRow(screen, R.id.get_storage, R.id.enable_storage, true);

        screen.findViewById(R.id.enable_usage).performClick();
        // Usage and notification rows open system settings for a result: usage access settings and
        // overlay permission settings respectively.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
        screen.findViewById(R.id.enable_notification).performClick();
        Intent overlay = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        // back from the overlay settings, the row is checked again a second later
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(screen).receiveResult(overlay, Activity.RESULT_OK, null);
        assertRow(screen, R.id.get_notification, R.id.enable_notification, false);
        // Just after the result the row is still refused; only idle(1000), which runs the delayed
        // recheck, shows it granted.
        idle(1000);
        assertRow(screen, R.id.get_notification, R.id.enable_notification, true);
    }

    /**
     * Looks up the upgrade dialog by its fragment tag; null means it is not shown.
     */
    private DialogFragment upgradeDialog(MainActivity home) {
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("Need Upgrade");
    }

    @Test
    public void upgradeDialogShowsForANewerVersionThenPausesTwoDays() {
        // Code 19 shows nothing while 20 shows the dialog on the next resume, so the check needs a
        // code above 19.
        AppConfig.latestVersionCode = 19;
        ActivityController<MainActivity> home = home();
        assertNull(upgradeDialog(home.get()));

        AppConfig.latestVersionCode = 20;
        home.pause().resume();
        idle(100);
        DialogFragment dialog = upgradeDialog(home.get());
        assertTrue(dialog instanceof ConfirmDialog);
        // Back closes it unless the update is forced
        assertTrue(dialog.isCancelable());
        // After dismissing, the next resume shows nothing; the time stored under
        // "force_update_dialog_show_key" starts a pause, and moving it back 48 hours and one
        // second brings the dialog back.
        dialog.dismiss();
        idle(100);
        home.pause().resume();
        idle(100);
        assertNull(upgradeDialog(home.get()));

        settings().edit().putLong("force_update_dialog_show_key", System.currentTimeMillis() - 48 * HOUR - 1000).commit();
        home.pause().resume();
        idle(100);
        assertNotNull(upgradeDialog(home.get()));
    }

    @Test
    public void forcedUpgradeShowsDespiteThePauseAndItsCancelLeaves() {
        // The pause key holds the current time, yet a forced update still shows the dialog; it
        // cannot be cancelled, and its negative button finishes home.
        settings().edit().putLong("force_update_dialog_show_key", System.currentTimeMillis()).commit();
        AppConfig.latestVersionCode = 20;
        AppConfig.forceUpdate = 1;
        MainActivity home = home().get();
        DialogFragment dialog = upgradeDialog(home);
        assertNotNull(dialog);
        assertFalse(dialog.isCancelable());
        dialog.getView().findViewById(R.id.negative).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void upgradeConfirmOpensTheStorePage() {
        AppConfig.latestVersionCode = 20;
        AppConfig.marketPackage = "com.example.newer";
        MainActivity home = home().get();
        upgradeDialog(home).getView().findViewById(R.id.positive).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.example.newer", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    public void vpnPromotionShowsOnceAndContinueOpensTheVpn() {
        // With showVpnDialog at 1 the first home shows VpnDialog; continue starts the VPN screen
        // with show_vp_dialog true and closes the dialog.
        AppConfig.showVpnDialog = 1;
        home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VpnDialog);
        dialog.findViewById(R.id.btn_continue).performClick();
        assertTrue(nextStarted(VpnHomeActivity.class).getBooleanExtra("show_vp_dialog", false));
        assertFalse(dialog.isShowing());

        // reset clears ShadowDialog's latest dialog, so a null after the second launch proves that
        // launch showed no dialog.
        ShadowDialog.reset();
        home();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void vpnPromotionCloseOnlyDismisses() {
        AppConfig.showVpnDialog = 1;
        home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Close only dismisses: the dialog goes away and no activity is started.
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
