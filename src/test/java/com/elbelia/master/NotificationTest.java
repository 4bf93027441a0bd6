/*
 * Drives NotificationService, its permanent notification with id 1001 and the reminders posted as
 * notification 1002 or shown as the NotificationActivity popup, under Robolectric. startService
 * creates and starts the service, then waits until every task in TaskScheduler.futures has a
 * positive delay, the first temperature reading is done and the start ads are filled, so tests
 * begin after the first runs. Reminders are triggered by running task objects directly or by
 * broadcasts to the receiver the service registers; results are read from the shadow notification
 * manager, the next started activity and the "setting_info" preferences. @Before switches all
 * AppConfig reminder flags on and @After destroys the service and restores the zone localHour
 * changes.
 */
package com.elbelia.master;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elbelia.master.notification.CommonReceiver;
import com.elbelia.master.notification.NotificationActivity;
import com.elbelia.master.notification.NotificationService;
import com.elbelia.master.notification.PermanentNotification;
import com.elbelia.master.ui.clean.CleanActivity;
import com.elbelia.master.ui.setting.NoticeActivity;
import com.elbelia.master.ui.vpn.VpnHomeActivity;
import com.example.module_boost.ui.BoostActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import app.ads.AdManager;
import app.boost.BoostReminder;
import app.boost.CpuNotificationTask;
import app.boost.GarbageCheckTask;
import app.boost.NetUnsafeCheckTask;
import app.boost.TaskScheduler;
import app.config.AppConfig;

/**
 * J30-J39: the notification service as the launcher starts it, the permanent notification, the
 * scheduled reminders, CommonReceiver's broadcasts, the reminder popup and the heads-up reminder.
 */
public class NotificationTest extends AppTest {

    /**
     * One hour in milliseconds, as a long so that products stay in long arithmetic.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    private ServiceController<NotificationService> controller;
    /**
     * The default zone at test start, restored after each test because localHour replaces it for
     * the whole JVM.
     */
    private TimeZone zone;

    @Before
    public void defaults() {
        zone = TimeZone.getDefault();
        AppConfig.garbageReminder = true;
        AppConfig.uninstallRemindEnabled = true;
        AppConfig.speedRemindEnabled = true;
        AppConfig.batteryRemindEnabled = true;
    }

    @After
    public void stopService() {
        if (controller != null) controller.destroy();
        TimeZone.setDefault(zone);
    }

    /** Starts the service as the launcher does, and waits for the first run of its undelayed tasks. */
    private NotificationService startService() throws InterruptedException {
        // startCommand(0, 1) passes no flags and start id 1; a positive delay on every future
        // means each task is waiting for its next period rather than due, and firstReading goes
        // false once the first temperature is read.
        controller = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        BooleanSupplier ran = () -> TaskScheduler.futures.values().stream()
                .allMatch(task -> task.getDelay(MILLISECONDS) > 0) && !PermanentNotification.instance.firstReading;
        // waitFor is retried at most four times before moving on; an assertion further on catches
        // a first run that never happened.
        for (int i = 0; i < 4 && !ran.getAsBoolean(); i++) {
            waitFor(ran);
        }
        // the config task's first run fills AppConfig and the ad sources
        for (int i = 0; i < 4 && AdManager.INSTANCE.getStartAds().isEmpty(); i++) {
            waitFor(() -> !AdManager.INSTANCE.getStartAds().isEmpty());
        }
        // Lets main-thread work posted by the first runs, such as notification updates, finish
        // before the test reads anything.
        idle(100);
        return controller.get();
    }

    private SharedPreferences settings() {
        return app.getSharedPreferences("setting_info", Context.MODE_PRIVATE);
    }

    private void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The notification's views as the status bar would show them, or null if it isn't posted. */
    private View shown(int id) {
        // contentView is the notification's RemoteViews; applying it inflates real views whose
        // click handlers fire the notification's pending intents, so performClick starts what a
        // tap in the status bar would.
        Notification notification = shadowOf(notifications()).getNotification(id);
        return notification == null ? null : notification.contentView.apply(app, new FrameLayout(app));
    }

    private static String text(View views, int id) {
        return ((TextView) views.findViewById(id)).getText().toString();
    }

    private Intent click(View views, int id) {
        views.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Reads a badge's visibility from the permanent notification; it throws if notification 1001
     * is not posted.
     */
    private int badge(int id) {
        return shown(1001).findViewById(id).getVisibility();
    }

    /**
     * Broadcasts go through the application so receivers registered at run time get them; idle(50)
     * runs the delivery on the main looper before the test looks.
     */
    private void send(Intent intent) {
        app.sendBroadcast(intent);
        idle(50);
    }

    /** Turns a reminder switch of the notice screen over. */
    private void toggle(int switchId) {
        // Each call builds a fresh notice screen and clicks one switch, flipping the stored value,
        // so two calls restore it.
        Robolectric.buildActivity(NoticeActivity.class).setup().get().findViewById(switchId).performClick();
    }

    /** Moves the default time zone so that it is now the given hour there. */
    private static void localHour(int hour) {
        // Example: at 10:30 UTC minuteOfDay is 630; for hour 22, floorMod(1320 - 630 + 720, 1440)
        // - 720 is 690 minutes, a +11:30 zone where it is 22:00; the ±720 shift keeps the offset
        // within -12:00 to +11:59.
        long minuteOfDay = System.currentTimeMillis() / 60_000 % 1440;
        long offset = Math.floorMod(hour * 60 - minuteOfDay + 720, 1440) - 720;
        TimeZone.setDefault(new SimpleTimeZone((int) (offset * 60_000), "test"));
    }

    /**
     * A null boostType means the intent carries no "BoostActivity" extra at all.
     */
    private static void assertOpens(Class<?> screen, String boostType, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(boostType, intent.getStringExtra("BoostActivity"));
    }

    /**
     * The popup arrives as NotificationActivity with its type under the "NotificationActivity"
     * extra and FLAG_ACTIVITY_NEW_TASK, which a start from outside an activity requires.
     */
    private void assertPopup(String type) {
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals(type, popup.getStringExtra("NotificationActivity"));
        assertTrue((popup.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /**
     * Neither the heads-up notification 1002 nor a popup or any other activity start was produced.
     */
    private void assertNothingShown() {
        assertNull(shadowOf(notifications()).getNotification(1002));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // J30-J32: the service, the permanent notification and its buttons

    @Test
    public void serviceRunsInTheForegroundWithTheTemperatureAndTheShortcutButtons() throws Exception {
        NotificationService service = startService();
        // The service runs in the foreground with the permanent notification as id 1001 on channel
        // "permanent_id".
        assertEquals(1001, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("permanent_id", shadowOf(service).getLastForegroundNotification().getChannelId());

        View views = shown(1001);
        // the first reading of the thermal files is shown 8.5 degrees up
        assertTrue(text(views, R.id.tv_temp), text(views, R.id.tv_temp).matches("\\d+\\.5℃"));
        // Boost and CPU open BoostActivity with their modes, clean opens CleanActivity with no
        // mode, and the VPN button marks its intent with fromNotify.
        assertOpens(BoostActivity.class, "boost", click(views, R.id.rl_notice_boost));
        assertOpens(BoostActivity.class, "cpu", click(views, R.id.ll_notice_cpu));
        assertOpens(CleanActivity.class, null, click(views, R.id.rl_notice_clean));
        Intent vpn = click(views, R.id.ll_notice_vpn);
        assertOpens(VpnHomeActivity.class, null, vpn);
        assertTrue(vpn.getBooleanExtra("fromNotify", false));
    }

    @Test
    public void serviceSchedulesItsTasksRestartsTheCpuTaskAfterACoolDownAndStopsThemAll() throws Exception {
        startService();
        // Exactly these five tasks are scheduled; after the first runs each delay must be within
        // ten seconds below its period: CPU every 3 minutes, garbage, unsafe network and boost
        // every 2 hours, config every hour.
        assertEquals(new HashSet<>(Arrays.asList("cpu", "garbage", "net_unsafe", "boost", "config")),
                TaskScheduler.futures.keySet());
        long[] periods = {3 * 60_000L, 2 * HOUR, 2 * HOUR, 2 * HOUR, HOUR};
        String[] names = {"cpu", "garbage", "net_unsafe", "boost", "config"};
        for (int i = 0; i < names.length; i++) {
            long next = TaskScheduler.futures.get(names[i]).getDelay(MILLISECONDS);
            assertTrue(names[i] + " " + next, next > periods[i] - 10_000 && next <= periods[i]);
        }

        // ResultActivity's word after a CPU cool-down
        controller.withIntent(new Intent().putExtra("schedule_key", "cpu_finished")).startCommand(0, 2);
        // A "cpu_finished" start command reschedules the CPU task about ten minutes out, 600,000
        // ms with a ten-second window, instead of its three-minute period.
        long cpu = TaskScheduler.futures.get("cpu").getDelay(MILLISECONDS);
        assertTrue(String.valueOf(cpu), cpu > 590_000 && cpu <= 600_000);

        // Destroying the service cancels every task, empties the futures and drops the executor.
        controller.destroy();
        controller = null;
        assertTrue(TaskScheduler.futures.isEmpty());
        assertNull(TaskScheduler.executor);
    }

    @Test
    public void laterTemperaturesAreSmoothedIntoTheirBands() throws Exception {
        startService();
        PermanentNotification notification = PermanentNotification.instance;
        // Starting from 50 degrees, one CPU run must bring the value into 38 to 43; the later
        // readings are shown as a whole number with ℃, without the first reading's .5.
        notification.temperature = 50;
        new CpuNotificationTask(controller.get()).run();
        waitFor(() -> notification.temperature != 50);
        assertTrue(String.valueOf(notification.temperature), notification.temperature >= 38 && notification.temperature <= 43);
        assertEquals(notification.temperature + "℃", text(shown(1001), R.id.tv_temp));
    }

    @Test
    public void flashButtonTogglesTheBackTorchThroughTheReceiver() throws Exception {
        // One back-facing camera with id "0" and a flash, so the torch has a camera to switch on.
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(cameras).addCamera("0", back);
        startService();

        // Robolectric also hands this explicit broadcast to the service's two registrations of
        // the receiver's class: three toggles end where the manifest receiver's one does
        shown(1001).findViewById(R.id.ll_notice_flash).performClick();
        // idle(50) lets the broadcast from the flash button reach the receivers before the torch
        // mode is read.
        idle(50);
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        shown(1001).findViewById(R.id.ll_notice_flash).performClick();
        idle(50);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    // J33 the junk reminder

    @Test
    public void junkReminderShowsOnAFreshInstallThenWaitsForAnotherDay() throws Exception {
        NotificationService service = startService();
        grantStorage();
        // Junk cleaned 73 hours ago is reported as 3 days, so days are counted whole; the reminder
        // also makes the clean badge on the permanent notification visible.
        settings().edit().putLong("garbage_finished_key", System.currentTimeMillis() - 3 * 24 * HOUR - HOUR).commit();
        new GarbageCheckTask(service).run();
        View reminder = shown(1002);
        assertEquals("Junk has not been cleaned for 3 days", text(reminder, R.id.tv_content));
        assertEquals(View.VISIBLE, badge(R.id.tv_clean_news));
        Intent clean = click(reminder, R.id.rl_open);
        assertOpens(CleanActivity.class, null, clean);
        // The open button starts CleanActivity with fromNotifyDialog set.
        assertTrue(clean.getBooleanExtra("fromNotifyDialog", false));

        // Once shown, the reminder stays away on the next run; setting "more_garbage_dialog_key"
        // to 25 hours ago, more than a day, lets it show again.
        notifications().cancel(1002);
        new GarbageCheckTask(service).run();
        assertNothingShown();

        settings().edit().putLong("more_garbage_dialog_key", System.currentTimeMillis() - 25 * HOUR).commit();
        new GarbageCheckTask(service).run();
        assertNotNull(shown(1002));
    }

    @Test
    public void junkReminderNeedsThePermissionTheSwitchAndTheConfigAndPrefersThePopup() throws Exception {
        NotificationService service = startService();
        // Each condition is dropped in turn: no storage permission, the config flag off, then the
        // garbage switch off; any one keeps both the reminder and the badge away.
        new GarbageCheckTask(service).run();
        assertNothingShown();
        grantStorage();
        AppConfig.garbageReminder = false;
        new GarbageCheckTask(service).run();
        assertNothingShown();
        AppConfig.garbageReminder = true;
        toggle(R.id.switch_garbage);
        new GarbageCheckTask(service).run();
        assertNothingShown();
        assertEquals(View.INVISIBLE, badge(R.id.tv_clean_news));

        toggle(R.id.switch_garbage);
        // With every condition met and overlays allowed, the reminder comes as the "more_garbage"
        // popup instead of notification 1002.
        ShadowSettings.setCanDrawOverlays(true);
        new GarbageCheckTask(service).run();
        assertPopup("more_garbage");
        assertNull(shadowOf(notifications()).getNotification(1002));
    }

    // J34 the evening unsafe-network reminder

    @Test
    public void unsafeNetworkReminderShowsOnceBetweenNineAndMidnight() throws Exception {
        NotificationService service = startService();
        grantStorage();
        // At noon local time nothing shows; at 22:00 the reminder shows with a Connect VPN button
        // opening the VPN screen.
        localHour(12);
        new NetUnsafeCheckTask(service).run();
        assertNothingShown();

        localHour(22);
        new NetUnsafeCheckTask(service).run();
        View reminder = shown(1002);
        assertEquals(app.getString(R.string.vpn_notice_dialog), text(reminder, R.id.tv_content));
        assertEquals("Connect VPN", text(reminder, R.id.tv_continue));
        assertOpens(VpnHomeActivity.class, null, click(reminder, R.id.rl_open));

        // After one showing, a later run in the same evening shows nothing again.
        notifications().cancel(1002);
        new NetUnsafeCheckTask(service).run();
        assertNothingShown();
    }

    @Test
    public void unsafeNetworkReminderNeedsThePermissionAndPrefersThePopup() throws Exception {
        NotificationService service = startService();
        // At 22:00 without storage permission nothing shows; with it and overlays allowed the
        // popup "net_unsafe" comes instead.
        localHour(22);
        new NetUnsafeCheckTask(service).run();
        assertNothingShown();
        grantStorage();
        ShadowSettings.setCanDrawOverlays(true);
        new NetUnsafeCheckTask(service).run();
        assertPopup("net_unsafe");
    }

    // J35 the boost badge

    @Test
    public void boostBadgeNeedsABusyHourAndNoBoostForFourHours() throws Exception {
        NotificationService service = startService();
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        long now = System.currentTimeMillis();
        settings().edit().putLong("boost_finished_key", now - 5 * HOUR).commit();
        // Twenty packages used within the last half hour are not enough for the badge; a 21st
        // turns it on only once the last boost is five hours old, while a boost an hour ago keeps
        // it off.
        for (int i = 0; i < 20; i++) {
            usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                    .setPackageName("app" + i).setFirstTimeStamp(now - HOUR / 2).setLastTimeStamp(now - HOUR / 4).build());
        }
        new BoostReminder(service).run();
        assertEquals(View.INVISIBLE, badge(R.id.tv_boost_news));

        usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName("app20").setFirstTimeStamp(now - HOUR / 2).setLastTimeStamp(now - HOUR / 4).build());
        settings().edit().putLong("boost_finished_key", now - HOUR).commit();
        new BoostReminder(service).run();
        assertEquals(View.INVISIBLE, badge(R.id.tv_boost_news));

        settings().edit().putLong("boost_finished_key", now - 5 * HOUR).commit();
        new BoostReminder(service).run();
        assertEquals(View.VISIBLE, badge(R.id.tv_boost_news));

        // a finished boost clears it
        EventBus.getDefault().post(app.getString(R.string.result_boost_success));
        assertEquals(View.INVISIBLE, badge(R.id.tv_boost_news));
    }

    // J36 the hourly config

    private long requests(String path) {
        // Counts the requests the test server recorded for one path.
        return server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void hourlyTaskFetchesTheConfigAndTheServersFromTheStart() throws Exception {
        // The first server-list request is awaited and counted; the start ads and
        // latestVersionCode are cleared, so filled ads, a version code of 1 and new request counts
        // can only come from the service's config task.
        waitFor(() -> requests("/sesslist.php") > 0);
        long servers = requests("/sesslist.php");
        AdManager.INSTANCE.getStartAds().clear();
        AppConfig.latestVersionCode = 0;
        startService();
        waitFor(() -> requests("/sesslist.php") > servers);
        assertTrue(requests("/configInfo") > 0);
        assertTrue(requests("/sesslist.php") > servers);
        assertFalse(AdManager.INSTANCE.getStartAds().isEmpty());
        assertEquals(1, AppConfig.latestVersionCode);
    }

    // J37 CommonReceiver, registered by the service

    @Test
    public void everyFifteenthScreenOnRemindsOfSelfStartingApps() throws Exception {
        startService();
        grantStorage();
        // Fourteen screen-on broadcasts raise the stored count to 14 with nothing shown; the
        // fifteenth resets it to 0 and shows the self-starting apps reminder.
        for (int i = 1; i < 15; i++) {
            send(new Intent(Intent.ACTION_SCREEN_ON));
        }
        assertEquals(14, settings().getInt("screen_off_times_dialog_key", 0));
        assertNothingShown();
        send(new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals(0, settings().getInt("screen_off_times_dialog_key", -1));
        View reminder = shown(1002);
        assertTrue(text(reminder, R.id.tv_content).endsWith("apps started by themselves in the background"));
        Intent boost = click(reminder, R.id.rl_open);
        assertOpens(BoostActivity.class, "boost", boost);
        // Its open button starts BoostActivity in boost mode with fromNotifyDialog set.
        assertTrue(boost.getBooleanExtra("fromNotifyDialog", false));
    }

    @Test
    public void screenOnReminderFollowsTheSpeedSwitchAndTheConfigAndPrefersThePopup() throws Exception {
        startService();
        grantStorage();
        toggle(R.id.switch_speed);
        // The count is set to 14 before each broadcast so each one is the fifteenth; the speed
        // switch off, then the config flag off, each keep the reminder away, and overlays turn it
        // into the "self_starting" popup.
        settings().edit().putInt("screen_off_times_dialog_key", 14).commit();
        send(new Intent(Intent.ACTION_SCREEN_ON));
        assertNothingShown();

        toggle(R.id.switch_speed);
        AppConfig.speedRemindEnabled = false;
        settings().edit().putInt("screen_off_times_dialog_key", 14).commit();
        send(new Intent(Intent.ACTION_SCREEN_ON));
        assertNothingShown();

        AppConfig.speedRemindEnabled = true;
        ShadowSettings.setCanDrawOverlays(true);
        settings().edit().putInt("screen_off_times_dialog_key", 14).commit();
        send(new Intent(Intent.ACTION_SCREEN_ON));
        assertPopup("self_starting");
    }

    @Test
    public void removedPackageSetsTheCleanBadgeAndRemindsOfItsJunkUntilACleanFinishes() throws Exception {
        startService();
        grantStorage();
        AppConfig.uninstallRemindEnabled = false;
        // With the config flag off a removal reminds of nothing.
        send(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
        assertNothingShown();

        AppConfig.uninstallRemindEnabled = true;
        // an update removes the old copy to replace it: nothing was uninstalled
        send(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")).putExtra(Intent.EXTRA_REPLACING, true));
        assertNothingShown();
        // The replaced package also leaves the clean badge off; a real removal turns it on and
        // shows a reminder with a size in MB.
        assertEquals(View.INVISIBLE, badge(R.id.tv_clean_news));
        send(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
        assertEquals(View.VISIBLE, badge(R.id.tv_clean_news));
        View reminder = shown(1002);
        assertTrue(text(reminder, R.id.tv_content).matches("The removed app left \\d+ MB of junk behind"));
        Intent clean = click(reminder, R.id.rl_open);
        assertOpens(CleanActivity.class, null, clean);
        // This reminder marks its clean intent with fromNotifyDialog1, and the clean success
        // string on EventBus hides the badge.
        assertTrue(clean.getBooleanExtra("fromNotifyDialog1", false));

        EventBus.getDefault().post(app.getString(R.string.result_clean_success));
        assertEquals(View.INVISIBLE, badge(R.id.tv_clean_news));

        // With overlays allowed the next removal comes as the "uninstall" popup.
        ShadowSettings.setCanDrawOverlays(true);
        send(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
        assertPopup("uninstall");
    }

    /**
     * Only the "level" extra is set; the receiver stores it in CommonReceiver.batteryLevel.
     */
    private Intent battery(int level) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level);
    }

    @Test
    public void lowBatteryRemindsAtMostOnceAnHourWhileItsSwitchIsOn() throws Exception {
        startService();
        grantStorage();
        // Level 31 is stored without a reminder and 30 brings one, so the reminder starts at 30 or
        // below; its button opens BoostActivity in battery mode.
        send(battery(31));
        assertEquals(31, CommonReceiver.batteryLevel);
        assertNothingShown();

        send(battery(30));
        View reminder = shown(1002);
        assertEquals(app.getString(R.string.battery_notice_dialog), text(reminder, R.id.tv_content));
        assertOpens(BoostActivity.class, "battery", click(reminder, R.id.rl_open));

        // A second low level within the hour shows nothing; with "battery_dialog_interval_key" 61
        // minutes back, the power switch off still blocks it, and switched on with overlays the
        // "low_power" popup comes.
        notifications().cancel(1002);
        send(battery(20));
        assertNothingShown();

        settings().edit().putLong("battery_dialog_interval_key", System.currentTimeMillis() - HOUR - 60_000).commit();
        toggle(R.id.switch_power);
        send(battery(20));
        assertNothingShown();
        toggle(R.id.switch_power);
        ShadowSettings.setCanDrawOverlays(true);
        send(battery(20));
        assertPopup("low_power");
    }

    @Test
    public void batteryChangeSetsTheBoostBadgeWhenItIsHotAndNoBoostRanForFourHours() throws Exception {
        startService();
        PermanentNotification notification = PermanentNotification.instance;
        // 40 degrees sets no badge; 41 with a boost an hour ago sets none; 41 with the last boost
        // five hours back sets it, on any battery change.
        notification.temperature = 40;
        send(battery(80));
        assertEquals(View.INVISIBLE, badge(R.id.tv_boost_news));
        notification.temperature = 41;
        settings().edit().putLong("boost_finished_key", System.currentTimeMillis() - HOUR).commit();
        send(battery(80));
        assertEquals(View.INVISIBLE, badge(R.id.tv_boost_news));
        settings().edit().putLong("boost_finished_key", System.currentTimeMillis() - 5 * HOUR).commit();
        send(battery(80));
        assertEquals(View.VISIBLE, badge(R.id.tv_boost_news));
    }

    // J38 the reminder popup

    private NotificationActivity popup(String type) {
        // Builds the popup screen for one type; idle(600) gives the popup window time to appear
        // before the test reads popupWindow.
        Intent intent = new Intent(app, NotificationActivity.class).putExtra("NotificationActivity", type);
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        idle(600);
        return activity;
    }

    @Test
    public void eachPopupsContinueOpensItsScreen() {
        // Each row holds the popup type, its continue button text, the screen it opens and the
        // expected "BoostActivity" extra, null where there is none.
        Object[][] routes = {
                {"more_garbage", "Clean now", CleanActivity.class, null},
                {"self_starting", "Boost now", BoostActivity.class, "boost"},
                {"net_unsafe", "Connect VPN", VpnHomeActivity.class, null},
                {"low_power", "Boost now", BoostActivity.class, "battery"}};
        for (Object[] route : routes) {
            NotificationActivity activity = popup((String) route[0]);
            assertTrue(activity.popupWindow.isShowing());
            View content = activity.popupWindow.getContentView();
            assertFalse(text(content, R.id.tv_content).isEmpty());
            assertEquals(route[1], text(content, R.id.tv_continue));
            // Continue starts the screen as a new task and finishes the popup activity.
            Intent next = click(content, R.id.tv_continue);
            assertOpens((Class<?>) route[2], (String) route[3], next);
            assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            assertTrue(activity.isFinishing());
        }
        // The garbage popup stores its showing time and the unsafe-network popup stores true, the
        // marks the reminders check before showing again.
        assertTrue(settings().getLong("more_garbage_dialog_key", 0) != 0);
        assertTrue(settings().getBoolean("net_unsafe_dialog_key", false));
    }

    @Test
    public void dismissingThePopupClosesTheScreen() {
        NotificationActivity activity = popup("low_power");
        // Dismissing the popup window finishes the activity and starts nothing.
        activity.popupWindow.dismiss();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void uninstallDialogCleansOrCloses() {
        NotificationActivity activity = popup("uninstall");
        // The uninstall type uses the activity's own dialog layout instead of a popup window; its
        // clean button opens CleanActivity and finishes.
        assertNull(activity.popupWindow);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_dialog).getVisibility());
        assertTrue(text(activity.getWindow().getDecorView(), R.id.tv_content).matches("The removed app left \\d+ MB of junk behind"));
        assertOpens(CleanActivity.class, null, click(activity.getWindow().getDecorView(), R.id.tv_clean));
        assertTrue(activity.isFinishing());

        // Both close and quit finish a fresh popup without starting any activity.
        for (int button : new int[] {R.id.iv_close, R.id.tv_quit}) {
            NotificationActivity other = popup("uninstall");
            assertNull(click(other.getWindow().getDecorView(), button));
            assertTrue(other.isFinishing());
        }
    }

    // J39 the heads-up reminder

    @Test
    public void headsUpReminderIsCancelledByTheScreenItOpens() throws Exception {
        NotificationService service = startService();
        grantStorage();
        new GarbageCheckTask(service).run();
        Notification reminder = shadowOf(notifications()).getNotification(1002);
        // The heads-up reminder is posted on the "no_permanent_id" channel, whose importance is
        // high.
        assertEquals("no_permanent_id", reminder.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notifications().getNotificationChannel("no_permanent_id").getImportance());
        Intent clean = click(shown(1002), R.id.rl_open);
        // Building CleanActivity from the reminder's own intent cancels notification 1002.
        Robolectric.buildActivity(CleanActivity.class, clean).setup();
        assertNull(shadowOf(notifications()).getNotification(1002));
    }
}
