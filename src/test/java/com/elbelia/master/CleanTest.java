/*
 * Robolectric tests for the junk clean flow: the scan and its grouped list, deleting the checked
 * junk, the cleaning screen, the result page with its ad rows and recommendations, and the rating
 * dialog. Before each test, makeJunk grants storage permissions, installs OTHER and writes files
 * of known sizes under external storage. It also copies the app's own resource APK there. scan
 * opens CleanActivity by route with an estimated size and steps the looper until the clean button
 * is enabled. row finds list rows by title in a list laid out at 1080 by 4000. Each screen passes
 * on by starting the next one, and the assertions read that intent's extras and the setting_info
 * preferences.
 */
package com.elbelia.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbelia.master.bean.ResultBean;
import com.elbelia.master.ui.MainActivity;
import com.elbelia.master.ui.ResultActivity;
import com.elbelia.master.ui.clean.CleanActivity;
import com.elbelia.master.ui.cleaning.CLeaningActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import app.adapter.ResultAdapter;
import app.clean.garbage.CleanViewModel;
import app.dialog.RatingDialog;
import app.util.SizeUtils;
import kotlin.Lazy;

/** Junk clean: J14 scan and clean, J15 cleaning screen, J13 home estimate, J17 result page, J18 rating. */
public class CleanTest extends AppTest {

    /**
     * OTHER is installed and owns the cache file under Android/data. The expanded cache group
     * lists that file under this package name.
     */
    private static final String OTHER = "com.example.other";
    /**
     * These are kept as fields so tests can check afterwards which files a clean deleted.
     */
    private File cache, log, apk, big;

    @Before
    public void makeJunk() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PackageInfo other = new PackageInfo();
        other.packageName = OTHER;
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = OTHER;
        shadowOf(app.getPackageManager()).installPackage(other);
        File root = Environment.getExternalStorageDirectory();
        // The sizes differ (3000, 2048, 4096 bytes and 60 MB), so each group's displayed size
        // identifies which file it counted.
        cache = file(new File(root, "Android/data/" + OTHER + "/cache/img.tmp"), 3000);
        log = file(new File(root, "Download/app.log"), 2048);
        apk = file(new File(root, "Download/old.apk"), 4096);
        big = file(new File(root, "Movies/film.mp4"), SizeUtils.mb(60));
        Properties build = new Properties();
        build.load(getClass().getResourceAsStream("/com/android/tools/test_config.properties"));
        // The test config's android_resource_apk path points at the app's built resources. Its
        // copy in Download is an apk of an installed app, and the apk group's expected size counts
        // only old.apk.
        Files.copy(Paths.get(build.getProperty("android_resource_apk")), new File(root, "Download/cleaner.apk").toPath());
    }

    private SharedPreferences settings() {
        return app.getSharedPreferences("setting_info", Context.MODE_PRIVATE);
    }

    private static File file(File file, long length) throws Exception {
        // RandomAccessFile does not create folders, so parents are made first. setLength then
        // gives a file of the exact size without writing content.
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
        return file;
    }

    /** Opens the clean screen as the home circle does and runs its scan to the end. */
    private CleanActivity scan(long size) throws Exception {
        // The size extra is the home screen's estimate. It becomes the screen's shown total, and
        // the ads group takes whatever the found files do not cover.
        ARouter.getInstance().build("/clean/main").withLong("size", size).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        CleanActivity clean = Robolectric.buildActivity(CleanActivity.class, intent).setup().get();
        // The clean button stays disabled until the scan ends. The loop allows up to 200 rounds of
        // 20 ms real sleep and 100 ms looper time.
        for (int i = 0; i < 200 && !clean.findViewById(R.id.clean).isEnabled(); i++) {
            Thread.sleep(20);
            idle(100);
        }
        assertTrue("scan finished", clean.findViewById(R.id.clean).isEnabled());
        return clean;
    }

    /** Lays a list out tall enough for all its rows. */
    private static RecyclerView laidOut(RecyclerView list) {
        // The 4000 px exact height makes RecyclerView create a child for every row, so getChildAt
        // can reach any title, including rows added by expanding a group.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The list row with this title. */
    private static View row(CleanActivity clean, String title) {
        RecyclerView list = laidOut(clean.findViewById(R.id.garbageList));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Group rows and expanded file rows share the title view, so the same search finds a
            // group by name or a file by its name or package.
            if (title.equals(((TextView) row.findViewById(R.id.title)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static String size(View row) {
        return ((TextView) row.findViewById(R.id.garbageSize)).getText().toString();
    }

    @Test
    public void scanListsTheJunkByGroupWithItsSizes() throws Exception {
        CleanActivity clean = scan(SizeUtils.mb(1));
        assertEquals(SizeUtils.formatSize(SizeUtils.mb(1)), ((TextView) clean.findViewById(R.id.garbageSize)).getText().toString());
        assertEquals(SizeUtils.formatSize(3000), size(row(clean, clean.getString(R.string.cache_garbage))));
        assertEquals(SizeUtils.formatSize(2048), size(row(clean, clean.getString(R.string.log_garbage))));
        // a group shows what of it is checked, and big files start unchecked
        assertEquals(SizeUtils.formatSize(0), size(row(clean, clean.getString(R.string.big_garbage))));
        // the copy of an installed app's package is no junk
        assertEquals(SizeUtils.formatSize(4096), size(row(clean, clean.getString(R.string.more_apk_garbage))));
        // The ads group holds the rest of the estimate: 1 MB minus the 3000 + 2048 + 4096 bytes of
        // checked cache, log and apk. Neither the unchecked 60 MB file nor the installed app's apk
        // is subtracted.
        assertEquals(SizeUtils.formatSize(SizeUtils.mb(1) - 3000 - 2048 - 4096), size(row(clean, clean.getString(R.string.ads_garbage))));

        // Clicking a group row expands it, after which its files appear as rows with their own
        // sizes.
        row(clean, clean.getString(R.string.log_garbage)).performClick();
        assertEquals(SizeUtils.formatSize(2048), size(row(clean, "app.log")));
        row(clean, clean.getString(R.string.big_garbage)).performClick();
        assertEquals(SizeUtils.formatSize(SizeUtils.mb(60)), size(row(clean, "film.mp4")));
        row(clean, clean.getString(R.string.cache_garbage)).performClick();
        assertEquals(SizeUtils.formatSize(3000), size(row(clean, OTHER)));
    }

    @Test
    public void scanBackgroundBlendsTowardTheWarningColourWithTheProgress() throws Exception {
        CleanActivity clean = scan(SizeUtils.mb(1));
        // The Kotlin lazy delegate field is read by reflection to reach the view model, so the
        // test can set the progress directly.
        Field model = CleanActivity.class.getDeclaredField("cleanViewModel$delegate");
        model.setAccessible(true);
        ((CleanViewModel) ((Lazy<?>) model.get(clean)).getValue()).getProgress().setValue(0.75f);
        idle(1000);
        // The expected colour is ArgbEvaluator's blend at 0.75 between scan_bg and
        // garbage_warring, the same blend the background must show for that progress.
        int blend = (Integer) new ArgbEvaluator().evaluate(0.75f, clean.getColor(R.color.scan_bg), clean.getColor(R.color.garbage_warring));
        assertEquals(blend, ((ColorDrawable) clean.findViewById(R.id.scanningBg).getBackground()).getColor());
    }

    /** Waits for the screen to start the next one and returns its intent. */
    private Intent started() throws Exception {
        // The wait runs at most 100 rounds. If nothing is started the result is null, and the
        // caller's assertions fail.
        for (int i = 0; i < 100 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            idle(100);
        }
        return shadowOf(app).getNextStartedActivity();
    }

    /** Clicks clean and waits for the clean screen to move on; returns the intent it starts. */
    private Intent clean(CleanActivity clean) throws Exception {
        clean.findViewById(R.id.clean).performClick();
        return started();
    }

    @Test
    public void cleanDeletesOnlyTheCheckedJunkAndMovesOnToTheCleaningScreen() throws Exception {
        CleanActivity clean = scan(SizeUtils.mb(1));
        row(clean, clean.getString(R.string.cache_garbage)).performClick();
        // Expanding the cache group and unchecking OTHER's row drops the shown total by 3000, to 1
        // MB minus 3000.
        row(clean, OTHER).findViewById(R.id.checked).performClick();
        assertEquals(SizeUtils.formatSize(SizeUtils.mb(1) - 3000), ((TextView) clean.findViewById(R.id.garbageSize)).getText().toString());

        Intent cleaning = clean(clean);
        assertEquals(CLeaningActivity.class.getName(), cleaning.getComponent().getClassName());
        // size carries the checked amount sent to the cleaning screen, while total keeps the full
        // estimate.
        assertEquals(SizeUtils.mb(1) - 3000, cleaning.getLongExtra("size", 0));
        assertEquals(SizeUtils.mb(1), cleaning.getLongExtra("total", 0));
        assertTrue(clean.isFinishing());
        assertTrue(cache.exists());
        assertTrue(big.exists());
        assertFalse(log.exists());
        assertFalse(apk.exists());
        // Only the unchecked big file is kept and its path is stored in skip_big_file_list. The
        // cache file survives too, as it was unchecked.
        assertEquals(Collections.singleton(big.getAbsolutePath()), settings().getStringSet("skip_big_file_list", null));
        assertTrue(settings().getLong("last_clean_time", 0) > 0);
    }

    @Test
    public void withoutStoragePermissionTheCleanGoesStraightToTheCleaningScreen() throws Exception {
        // With storage denied there is no scan. The cleaning screen gets the 7 MB estimate as both
        // size and total, and no file is deleted.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ARouter.getInstance().build("/clean/main").withLong("size", SizeUtils.mb(7)).navigation(app);
        CleanActivity clean = Robolectric.buildActivity(CleanActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Intent cleaning = started();
        assertEquals(CLeaningActivity.class.getName(), cleaning.getComponent().getClassName());
        assertEquals(SizeUtils.mb(7), cleaning.getLongExtra("size", 0));
        assertEquals(SizeUtils.mb(7), cleaning.getLongExtra("total", 0));
        assertTrue(clean.isFinishing());
        assertTrue(log.exists());
    }

    @Test
    public void backDuringTheScanGoesHomeAndLogsTheExit() {
        ARouter.getInstance().build("/clean/main").withLong("size", SizeUtils.mb(1)).navigation(app);
        CleanActivity clean = Robolectric.buildActivity(CleanActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Back is pressed straight after setup, while the scan is still running.
        clean.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(clean.isFinishing());
        // The exit event is found by its name in the ShadowLog output.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("page_functioningexit")));
    }

    @Test
    public void aCheckedBigFileIsDeletedOnlyOnceTheWarningIsConfirmed() throws Exception {
        CleanActivity clean = scan(SizeUtils.mb(1));
        row(clean, clean.getString(R.string.big_garbage)).performClick();
        row(clean, "film.mp4").findViewById(R.id.checked).performClick();
        clean.findViewById(R.id.clean).performClick();
        // Checking a big file makes clean show a warning first. For two seconds of looper time
        // nothing is deleted and nothing is started.
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        idle(2000);
        assertTrue(big.exists());
        assertEquals(null, shadowOf(app).peekNextStartedActivity());

        // Only the positive button goes on to delete film.mp4 and open the cleaning screen.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent cleaning = started();
        assertEquals(CLeaningActivity.class.getName(), cleaning.getComponent().getClassName());
        assertFalse(big.exists());
    }

    @Test
    public void cleaningScreenTellsHomeTheSizeLeftStoresTheTimeAndOpensTheResultWithTheAmount() throws Exception {
        // Navigating from a live MainActivity lets the final assertion read its garbageFound text.
        // That text must show total minus size: 5 MB minus 3 MB gives 2 MB.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ARouter.getInstance().build("/clean/cleaning").withLong("size", SizeUtils.mb(3)).withLong("total", SizeUtils.mb(5)).navigation(home);
        CLeaningActivity cleaning = Robolectric.buildActivity(CLeaningActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Intent result = started();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(app.getString(R.string.clean), result.getStringExtra("result_TYPE_key"));
        // The result data is the cleaned size formatted by SizeUtils, here 3 MB.
        assertEquals(SizeUtils.formatSize(SizeUtils.mb(3)), result.getStringExtra("result_data_key"));
        assertTrue(cleaning.isFinishing());
        assertTrue(settings().getLong("garbage_finished_key", 0) > 0);
        assertEquals(app.getString(R.string.garbage_found, SizeUtils.formatSize(SizeUtils.mb(2))),
                ((TextView) home.findViewById(R.id.garbageFound)).getText().toString());
    }

    private ResultActivity result() {
        // The page is opened for a clean of "3.0 MB". Its setup stores garbage_finished_key and
        // counts one use in times_of_using_functions_key.
        ARouter.getInstance().build("/result/main").withString("result_TYPE_key", app.getString(R.string.clean))
                .withString("result_data_key", "3.0 MB").navigation(app);
        return Robolectric.buildActivity(ResultActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void resultPageRecordsTheCleanAndShowsTheAmount() {
        ResultActivity result = result();
        assertTrue(settings().getLong("garbage_finished_key", 0) > 0);
        assertEquals(app.getString(R.string.clean), ((Toolbar) result.findViewById(R.id.topbar)).getTitle().toString());
        assertEquals(app.getString(R.string.result_clean_success), ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
        assertEquals(app.getString(R.string.result_clean_success_content, "3.0 MB"),
                ((TextView) result.findViewById(R.id.tv_result_content)).getText().toString());
        // A single visit takes the use count from 0 to 1, which offers no rating dialog.
        assertEquals(1, settings().getInt("times_of_using_functions_key", 0));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void anAdRowBoundToAnotherHolderTakesItsAdAlong() {
        RecyclerView list = result().findViewById(R.id.recyclerView);
        ResultBean ad = new ResultBean();
        ad.layoutId = ResultBean.layout_ad;
        ad.adView = new UnifiedNativeAdView(app);
        ResultAdapter adapter = new ResultAdapter(new ArrayList<>(Collections.singletonList(ad)));
        // Two holders are bound to the same ad row. A view has one parent, so the second bind must
        // move the native ad view out of the first holder's container into its own.
        BaseViewHolder first = adapter.createViewHolder(list, ResultBean.layout_ad);
        BaseViewHolder second = adapter.createViewHolder(list, ResultBean.layout_ad);
        adapter.bindViewHolder(first, 0);
        adapter.bindViewHolder(second, 0);
        assertEquals(second.getView(R.id.ad_container), ad.adView.getParent());
    }

    @Test
    public void eachRecommendationOpensItsFunction() {
        ResultActivity result = result();
        RecyclerView list = laidOut(result.findViewById(R.id.recyclerView));
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View button = list.getChildAt(i).findViewById(R.id.btn_title);
            // Only recommendation rows carry btn_title. Each click's started intent is recorded as
            // short class name plus its mode extra.
            if (button != null) {
                button.performClick();
                Intent intent = shadowOf(app).getNextStartedActivity();
                opened.add(intent.getComponent().getShortClassName() + " " + intent.getStringExtra("BoostActivity"));
            }
        }
        // getShortClassName keeps the full name for BoostActivity because it lies outside the
        // app's package. The VPN entry sends no mode extra, hence "null". Opening a recommendation
        // also finishes the result page.
        assertEquals(Arrays.asList("com.example.module_boost.ui.BoostActivity boost", "com.example.module_boost.ui.BoostActivity cpu",
                "com.example.module_boost.ui.BoostActivity battery", ".ui.vpn.VpnHomeActivity null"), opened);
        assertTrue(result.isFinishing());
    }

    @Test
    public void backFromTheResultGoesHome() {
        ResultActivity result = result();
        result.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(result.isFinishing());
    }

    /** The third use of a function offers the rating; the star picked is clicked. */
    private Dialog rate(int stars) {
        // commit writes synchronously, so the page reads a count of 2 and the visit in result()
        // becomes the third use.
        settings().edit().putInt("times_of_using_functions_key", 2).commit();
        result();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof RatingDialog);
        ((ViewGroup) rating.findViewById(R.id.ratingBar)).getChildAt(stars - 1).performClick();
        // The idle gives what follows the star click time to run on the looper before the caller
        // checks it.
        idle(600);
        return rating;
    }

    @Test
    public void moreThanThreeStarsOpenTheStorePage() {
        Dialog rating = rate(4);
        Intent store = shadowOf(app).getNextStartedActivity();
        // Four stars open the market link for this package in the store app, set
        // score_dialog_can_show_key to false and close the dialog.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        assertFalse(settings().getBoolean("score_dialog_can_show_key", true));
        assertFalse(rating.isShowing());
    }

    @Test
    public void threeStarsOrFewerOpenTheFeedbackMail() {
        // A mail activity with a SENDTO mailto filter gives the feedback intent something to
        // resolve to. Three stars open it, close the dialog and leave the show flag at its default
        // of true.
        ComponentName mailApp = new ComponentName("com.example.mail", "com.example.mail.Compose");
        IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
        mail.addCategory(Intent.CATEGORY_DEFAULT);
        mail.addDataScheme("mailto");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mailApp, mail);
        Dialog rating = rate(3);
        Intent feedback = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto", feedback.getData().getScheme());
        assertTrue(settings().getBoolean("score_dialog_can_show_key", true));
        assertFalse(rating.isShowing());
    }
}
