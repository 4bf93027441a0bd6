/*
 * Shows the outcome of a finished clean, boost, CPU cooling, battery or VPN action, then a list of
 * other actions to try with one native ad slot in it. initViews reads the title and data extras,
 * fills the result texts and stamps that action's finish time in SettingStore. It then builds
 * resultList from the stored times and decides whether to show the rating dialog. onStart later
 * puts a loaded ad into that same resultList, or asks AdManager to load ads. The static
 * AdManager.recommendListener points at this activity until onDestroy, and its dismissal callback
 * sets adReady for onStart.
 */
package com.elbelia.master.ui;

import android.content.Intent;
import android.text.format.DateUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.elbelia.master.R;
import com.elbelia.master.bean.ResultBean;
import com.elbelia.master.notification.NotificationService;

import app.blacklist.ViewIds;
import app.adapter.ResultAdapter;
import app.analytics.AppFunction;
import app.analytics.EventLogger;
import app.analytics.PageNameBundle;
import app.base.BaseActivity;
import app.ui.callbacks.ItemChildClickListener;
import app.dialog.RatingDialog;
import app.device.SettingStore;
import app.ads.AdManager;
import app.config.AppConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.random.Random;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

/**
 * Reachable through the router path /result/main. The title comes from result_TYPE_key and the
 * data from result_data_key.
 */
@Route(path = "/result/main")
public final class ResultActivity extends BaseActivity implements AdManager.RecommendAdListener {
    /**
     * Returned by getLayoutId as the layout for this screen.
     */
    public final int layoutResId = R.layout.activity_result;
    /**
     * Text from result_data_key, put into the result content. For boost it must parse as an int,
     * and for VPN the value "1" selects the success texts. It is empty when the extra is absent.
     */
    public String data;
    public ResultAdapter adapter;
    /**
     * Localized function name from result_TYPE_key. It selects the result branch, the analytics
     * type and which recommendation is dropped.
     */
    public String topTitle;
    /**
     * Set when the recommend ad is dismissed. The next onStart then clears
     * BaseActivity.shouldOpenLauncher.
     */
    public boolean adReady;
    /**
     * The adapter is built over this same list. initViews fills it, and onStart later attaches the
     * native ad to its ad items before notifying the adapter.
     */
    public List<ResultBean> resultList = new ArrayList();
    /**
     * True once the rating dialog was shown here. Like adReady, it makes onStart clear
     * shouldOpenLauncher.
     */
    public boolean scoreDialogShown;
    /**
     * Native ad taken out of ad_container in onStart. It is null when the container's first child
     * is some other view.
     */
    public UnifiedNativeAdView adView;
    public HashMap<Integer, View> viewCache;


    @Override
    public int getLayoutId() {
        return this.layoutResId;
    }


    @Override
    public void initViews() {
        // Registers this screen for AdManager's recommend-ad callbacks through a static field.
        // onDestroy clears that field so the finished activity is no longer referenced from it.
        AdManager.recommendListener = this;
        setSupportActionBar((Toolbar) findCachedView(ViewIds.topbar));
        ActionBar actionBar = getSupportActionBar();
        // Throws if setSupportActionBar did not leave an action bar, so the toolbar must be in the
        // layout.
        Intrinsics.checkNotNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // A missing extra becomes an empty title. That title fails the length check, leaves the
        // result texts as the layout has them and removes no recommendation.
        String titleExtra = getIntent().getStringExtra("result_TYPE_key");
        if (titleExtra == null) {
            titleExtra = "";
        }
        this.topTitle = titleExtra;
        String dataExtra = getIntent().getStringExtra("result_data_key");
        if (dataExtra == null) {
            dataExtra = "";
        }
        this.data = dataExtra;
        if (this.topTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("topTitle");
            throw null;
        } else if (((CharSequence) this.topTitle).length() > 0) {
            String toolbarTitle = this.topTitle;
            if (toolbarTitle != null) {
                // On the action bar: it would put the window's title over the toolbar's own.
                actionBar.setTitle(toolbarTitle);
                String cleanTitle = this.topTitle;
                if (cleanTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("topTitle");
                    throw null;
                } else if (Intrinsics.areEqual(cleanTitle, getString(R.string.clean))) {
                    TextView resultView = (TextView) findCachedView(ViewIds.tv_result);
                    Intrinsics.checkNotNullExpressionValue(resultView, "tv_result");
                    resultView.setText(getString(R.string.result_clean_success));
                    TextView contentView = (TextView) findCachedView(ViewIds.tv_result_content);
                    Intrinsics.checkNotNullExpressionValue(contentView, "tv_result_content");
                    Object[] formatArgs = new Object[1];
                    String cleanData = this.data;
                    if (cleanData != null) {
                        formatArgs[0] = cleanData;
                        contentView.setText(getString(R.string.result_clean_success_content, formatArgs));
                        SettingStore store = SettingStore.getInstance(this);
                        Intrinsics.checkNotNullExpressionValue(store, "SharedPreferencesUtil.getInstance(this)");
                        // Stores when cleaning finished under garbage_finished_key. apply writes
                        // the change in the background.
                        store.editor.putLong("garbage_finished_key", System.currentTimeMillis());
                        store.editor.apply();
                        EventBus eventBus = EventBus.getDefault();
                        // Posts the success text on the default EventBus, so subscribers for
                        // String events learn that cleaning finished.
                        eventBus.post(getString(R.string.result_clean_success));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        throw null;
                    }
                } else {
                    String boostTitle = this.topTitle;
                    if (boostTitle == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("topTitle");
                        throw null;
                    } else if (Intrinsics.areEqual(boostTitle, getString(R.string.phone_boost))) {
                        TextView resultView = (TextView) findCachedView(ViewIds.tv_result);
                        Intrinsics.checkNotNullExpressionValue(resultView, "tv_result");
                        resultView.setText(getString(R.string.result_boost_success));
                        TextView contentView = (TextView) findCachedView(ViewIds.tv_result_content);
                        Intrinsics.checkNotNullExpressionValue(contentView, "tv_result_content");
                        Object[] formatArgs = new Object[2];
                        String boostData = this.data;
                        if (boostData != null) {
                            formatArgs[0] = boostData;
                            // The second format value is the data doubled, so "150" gives "300".
                            // The data must be a decimal int, or parseInt throws
                            // NumberFormatException and initViews stops here.
                            formatArgs[1] = String.valueOf(Integer.parseInt(boostData) * 2);
                            contentView.setText(getString(R.string.result_boost_success_content, formatArgs));
                            SettingStore store = SettingStore.getInstance(this);
                            Intrinsics.checkNotNullExpressionValue(store, "SharedPreferencesUtil.getInstance(this)");
                            store.editor.putLong("boost_finished_key", System.currentTimeMillis());
                            store.editor.apply();
                            EventBus eventBus = EventBus.getDefault();
                            eventBus.post(getString(R.string.result_boost_success));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("data");
                            throw null;
                        }
                    } else {
                        String cpuTitle = this.topTitle;
                        if (cpuTitle == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("topTitle");
                            throw null;
                        } else if (Intrinsics.areEqual(cpuTitle, getString(R.string.cpu_cooler))) {
                            TextView resultView = (TextView) findCachedView(ViewIds.tv_result);
                            Intrinsics.checkNotNullExpressionValue(resultView, "tv_result");
                            resultView.setText(getString(R.string.result_cpu_success));
                            TextView contentView = (TextView) findCachedView(ViewIds.tv_result_content);
                            Intrinsics.checkNotNullExpressionValue(contentView, "tv_result_content");
                            Object[] formatArgs = new Object[1];
                            String cpuData = this.data;
                            if (cpuData != null) {
                                formatArgs[0] = cpuData;
                                contentView.setText(getString(R.string.result_cpu_success_content, formatArgs));
                                SettingStore store = SettingStore.getInstance(this);
                                Intrinsics.checkNotNullExpressionValue(store, "SharedPreferencesUtil.getInstance(this)");
                                store.editor.putLong("cpu_finished_key", System.currentTimeMillis());
                                store.editor.apply();
                                // Unlike the other branches, CPU cooling starts
                                // NotificationService with cpu_finished under schedule_key rather
                                // than posting an event.
                                Intent intent = new Intent(this, NotificationService.class);
                                intent.putExtra("schedule_key", "cpu_finished");
                                startService(intent);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("data");
                                throw null;
                            }
                        } else {
                            String batteryTitle = this.topTitle;
                            if (batteryTitle == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("topTitle");
                                throw null;
                            } else if (Intrinsics.areEqual(batteryTitle, getString(R.string.battery_saver))) {
                                TextView resultView = (TextView) findCachedView(ViewIds.tv_result);
                                Intrinsics.checkNotNullExpressionValue(resultView, "tv_result");
                                resultView.setText(getString(R.string.result_battery_success));
                                TextView contentView = (TextView) findCachedView(ViewIds.tv_result_content);
                                Intrinsics.checkNotNullExpressionValue(contentView, "tv_result_content");
                                Object[] formatArgs = new Object[1];
                                String batteryData = this.data;
                                if (batteryData != null) {
                                    formatArgs[0] = batteryData;
                                    contentView.setText(getString(R.string.result_battery_success_content, formatArgs));
                                    SettingStore store = SettingStore.getInstance(this);
                                    Intrinsics.checkNotNullExpressionValue(store, "SharedPreferencesUtil.getInstance(this)");
                                    // Battery saver only stamps battery_finished_key. It posts no
                                    // event and starts no service.
                                    store.editor.putLong("battery_finished_key", System.currentTimeMillis());
                                    store.editor.apply();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("data");
                                    throw null;
                                }
                            } else {
                                String vpnTitle = this.topTitle;
                                if (vpnTitle == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("topTitle");
                                    throw null;
                                } else if (Intrinsics.areEqual(vpnTitle, getString(R.string.vpn))) {
                                    String vpnData = this.data;
                                    if (vpnData != null) {
                                        // "1" is a connect. Any other value is the minutes a
                                        // disconnect reports, shown in the disconnect texts.
                                        if (Intrinsics.areEqual(vpnData, "1")) {
                                            TextView resultView = (TextView) findCachedView(ViewIds.tv_result);
                                            Intrinsics.checkNotNullExpressionValue(resultView, "tv_result");
                                            resultView.setText(getString(R.string.result_vpn_success));
                                            TextView contentView = (TextView) findCachedView(ViewIds.tv_result_content);
                                            Intrinsics.checkNotNullExpressionValue(contentView, "tv_result_content");
                                            contentView.setText(getString(R.string.result_vpn_success_content));
                                            SettingStore store = SettingStore.getInstance(this);
                                            Intrinsics.checkNotNullExpressionValue(store, "SharedPreferencesUtil.getInstance(this)");
                                            store.editor.putLong("vpn_finished_key", System.currentTimeMillis());
                                            store.editor.apply();
                                        } else {
                                            // The disconnect path stamps no vpn_finished_key. The
                                            // VPN card can therefore still pass the hour check
                                            // below, and is then dropped only by the title match.
                                            TextView resultView = (TextView) findCachedView(ViewIds.tv_result);
                                            Intrinsics.checkNotNullExpressionValue(resultView, "tv_result");
                                            resultView.setText(getString(R.string.result_vpn_fail));
                                            TextView contentView = (TextView) findCachedView(ViewIds.tv_result_content);
                                            Intrinsics.checkNotNullExpressionValue(contentView, "tv_result_content");
                                            Object[] formatArgs = new Object[1];
                                            String failData = this.data;
                                            if (failData != null) {
                                                formatArgs[0] = failData;
                                                contentView.setText(getString(R.string.result_vpn_fail_content, formatArgs));
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("data");
                                                throw null;
                                            }
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("data");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("topTitle");
                throw null;
            }
        }
        // Always non-null here, because initViews set topTitle from a non-null string.
        String currentTitle = this.topTitle;
        if (currentTitle != null) {
            Intrinsics.checkNotNullParameter(this, "context");
            Intrinsics.checkNotNullParameter(currentTitle, "title");
            // Recommend every function that has not been used within the last hour
            ArrayList items = new ArrayList();
            long currentTimeMillis = System.currentTimeMillis();
            SettingStore boostStore = SettingStore.getInstance(this);
            Intrinsics.checkNotNullExpressionValue(boostStore, "SharedPreferencesUtil.getInstance(context)");
            Long boostFinishedInfo = boostStore.getBoostFinished();
            Intrinsics.checkNotNullExpressionValue(boostFinishedInfo, "SharedPreferencesUtil.ge\u2026ontext).boostFinishedInfo");
            if (currentTimeMillis - boostFinishedInfo.longValue() > DateUtils.HOUR_IN_MILLIS) {
                ResultBean boostBean = new ResultBean();
                boostBean.icon = R.drawable.icon_result_boost;
                Object[] boostArgs = new Object[1];
                // Kotlin's nextInt(from, until) excludes until, so the boost figure falls between
                // 60 and 79.
                boostArgs[0] = Random.Default.nextInt(60, 80);
                boostBean.content = getString(R.string.result_boost_content, boostArgs);
                boostBean.title = getString(R.string.result_boost_title);
                boostBean.type = getString(R.string.phone_boost);
                boostBean.layoutId = ResultBean.layout_data;
                items.add(boostBean);
            }
            long currentTimeMillis2 = System.currentTimeMillis();
            SettingStore cpuStore = SettingStore.getInstance(this);
            Intrinsics.checkNotNullExpressionValue(cpuStore, "SharedPreferencesUtil.getInstance(context)");
            Long cpuFinishedInfo = cpuStore.preferences.getLong("cpu_finished_key", 0L);
            Intrinsics.checkNotNullExpressionValue(cpuFinishedInfo, "SharedPreferencesUtil.ge\u2026(context).cpuFinishedInfo");
            // A function qualifies when its last finish is more than an hour (3,600,000 ms) old. A
            // missing key reads as 0, so the difference is the whole current time and a never-used
            // function always qualifies. A function stamped above was stamped only moments ago, so
            // it fails this check.
            if (currentTimeMillis2 - cpuFinishedInfo.longValue() > DateUtils.HOUR_IN_MILLIS) {
                ResultBean cpuBean = new ResultBean();
                cpuBean.icon = R.drawable.icon_result_cpu;
                // The cooling figure falls between 36 and 49, since the upper bound is excluded.
                cpuBean.content = getString(R.string.result_cpu_content, new Object[]{Integer.valueOf(Random.Default.nextInt(36, 50))});
                cpuBean.title = getString(R.string.result_cpu_title);
                cpuBean.type = getString(R.string.cpu_cooler);
                cpuBean.layoutId = ResultBean.layout_data;
                items.add(cpuBean);
            }
            long currentTimeMillis3 = System.currentTimeMillis();
            SettingStore batteryStore = SettingStore.getInstance(this);
            Intrinsics.checkNotNullExpressionValue(batteryStore, "SharedPreferencesUtil.getInstance(context)");
            Long batteryFinishedInfo = batteryStore.preferences.getLong("battery_finished_key", 0L);
            Intrinsics.checkNotNullExpressionValue(batteryFinishedInfo, "SharedPreferencesUtil.ge\u2026text).batteryFinishedInfo");
            if (currentTimeMillis3 - batteryFinishedInfo.longValue() > DateUtils.HOUR_IN_MILLIS) {
                ResultBean batteryBean = new ResultBean();
                batteryBean.icon = R.drawable.icon_result_battery;
                // The battery figure falls between 10 and 29.
                batteryBean.content = getString(R.string.result_battery_content, new Object[]{Integer.valueOf(Random.Default.nextInt(10, 30))});
                batteryBean.title = getString(R.string.result_battery_title);
                batteryBean.type = getString(R.string.battery_saver);
                batteryBean.layoutId = ResultBean.layout_data;
                items.add(batteryBean);
            }
            long currentTimeMillis4 = System.currentTimeMillis();
            SettingStore garbageStore = SettingStore.getInstance(this);
            Intrinsics.checkNotNullExpressionValue(garbageStore, "SharedPreferencesUtil.getInstance(context)");
            Long garbageFinishedInfo = garbageStore.getGarbageFinished();
            Intrinsics.checkNotNullExpressionValue(garbageFinishedInfo, "SharedPreferencesUtil.ge\u2026text).garbageFinishedInfo");
            if (currentTimeMillis4 - garbageFinishedInfo.longValue() > DateUtils.HOUR_IN_MILLIS) {
                ResultBean cleanBean = new ResultBean();
                cleanBean.icon = R.drawable.icon_result_clean;
                Object[] cleanArgs = {Double.valueOf(Random.Default.nextDouble() * 3)};
                // nextDouble lies in [0, 1), so the size is under 3 before rounding to one
                // decimal. For example 0.4567 * 3 = 1.3701 formats as "1.4", and values just under
                // 3 round to "3.0".
                String cleanSize = String.format("%.1f", Arrays.copyOf(cleanArgs, cleanArgs.length));
                Intrinsics.checkNotNullExpressionValue(cleanSize, "java.lang.String.format(format, *args)");
                cleanBean.content = getString(R.string.result_clean_content, new Object[]{cleanSize});
                cleanBean.title = getString(R.string.result_clean_title);
                cleanBean.type = getString(R.string.clean);
                cleanBean.layoutId = ResultBean.layout_data;
                items.add(cleanBean);
            }
            long currentTimeMillis5 = System.currentTimeMillis();
            SettingStore vpnStore = SettingStore.getInstance(this);
            Intrinsics.checkNotNullExpressionValue(vpnStore, "SharedPreferencesUtil.getInstance(context)");
            Long vpnFinishedInfo = vpnStore.preferences.getLong("vpn_finished_key", 0L);
            Intrinsics.checkNotNullExpressionValue(vpnFinishedInfo, "SharedPreferencesUtil.ge\u2026(context).vpnFinishedInfo");
            if (currentTimeMillis5 - vpnFinishedInfo.longValue() > DateUtils.HOUR_IN_MILLIS) {
                ResultBean vpnBean = new ResultBean();
                vpnBean.icon = R.drawable.icon_result_vpn;
                vpnBean.content = getString(R.string.result_vpn_content);
                vpnBean.title = getString(R.string.result_cpn_title);
                vpnBean.type = getString(R.string.vpn);
                vpnBean.layoutId = ResultBean.layout_data;
                items.add(vpnBean);
            }
            // Do not recommend the function that was just finished
            Iterator iterator = items.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                ResultBean item = (ResultBean) iterator.next();
                String itemType = item.type;
                Intrinsics.checkNotNull(item);
                // The false argument makes the comparison case-sensitive. Only the first item
                // whose type equals the title is removed.
                if (StringsKt.equals(itemType, currentTitle, false)) {
                    items.remove(item);
                    // The loop stops right after remove. Advancing the iterator over a list
                    // changed behind it would throw ConcurrentModificationException.
                    break;
                }
            }
            ResultBean adBean = new ResultBean();
            adBean.layoutId = ResultBean.layout_ad;
            // The ad goes first when nativeAdPosition is 1 and second otherwise.
            int adIndex = AppConfig.nativeAdPosition == 1 ? 0 : 1;
            // Inserting at index 1 into an empty list would throw IndexOutOfBoundsException, so an
            // empty list gets the ad as its only item. With one recommendation, index 1 equals the
            // size and the ad is appended after it.
            if (items.size() > 0) {
                items.add(adIndex, adBean);
            } else {
                items.add(adBean);
            }
            Intrinsics.checkNotNull(items);
            // resultList itself is handed to the adapter. onStart can then change its ad items and
            // refresh with notifyDataSetChanged.
            this.resultList.addAll(items);
            this.adapter = new ResultAdapter(this.resultList);
            RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.recyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(this.adapter);
            if (adapter != null) {
                adapter.setNewInstance(this.resultList);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (adapter != null) {
                // Registers btn_title as a child click view, so taps on that button in a row reach
                // the ItemChildClickListener set next.
                int[] viewIds = new int[1];
                viewIds[0] = R.id.btn_title;
                Intrinsics.checkParameterIsNotNull(viewIds, "viewIds");
                for (int index = 0; index < 1; index++) {
                    int viewId = viewIds[index];
                    adapter.addChildClickViewIds(viewId);
                }
            }
            if (adapter != null) {
                adapter.setOnItemChildClickListener(new ItemChildClickListener(this));
            }
            recyclerView.setFocusable(false);
            SettingStore timesStore = SettingStore.getInstance(this);
            Intrinsics.checkNotNullExpressionValue(timesStore, "SharedPreferencesUtil.getInstance(this)");
            // Counts result screens reached since the dialog was last shown. A missing value reads
            // as 0.
            int timesOfUsing = timesStore.preferences.getInt("times_of_using_functions_key", 0);
            SettingStore showTimeStore = SettingStore.getInstance(this);
            Intrinsics.checkNotNullExpressionValue(showTimeStore, "SharedPreferencesUtil.getInstance(this)");
            Long dialogShowTime = showTimeStore.preferences.getLong("score_dialog_showing_time_key", 0L);
            // The rating dialog is offered after two uses and at most once every two days
            if (timesOfUsing >= 2) {
                boolean dialogDue = true;
                // A stored 0 means the dialog was never shown, so it is due at once. Otherwise the
                // whole days since the last showing decide.
                if (dialogShowTime == null || dialogShowTime.longValue() != 0L) {
                    long now = System.currentTimeMillis();
                    Intrinsics.checkNotNullExpressionValue(dialogShowTime, "dialogShowTime");
                    long lastShowTime = dialogShowTime;
                    long elapsed = now - lastShowTime;
                    // Gaps under one day count as 1 day. If the dialog was shown 3.5 days ago,
                    // days is 3 and it is due. If it was shown 1.9 days ago, days is 1 and it is
                    // not due. Math.abs lets a stored time in the future count by its distance as
                    // well.
                    int days = Math.abs(elapsed) >= DateUtils.DAY_IN_MILLIS && now != 0L && lastShowTime != 0L ? (int) (Math.abs(elapsed) / DateUtils.DAY_IN_MILLIS) : 1;
                    dialogDue = days >= 2;
                }
                if (dialogDue) {
                    SettingStore canShowStore = SettingStore.getInstance(this);
                    Intrinsics.checkNotNullExpressionValue(canShowStore, "SharedPreferencesUtil.getInstance(this)");
                    // score_dialog_can_show_key defaults to true, so only a stored false blocks
                    // the dialog.
                    if (canShowStore.preferences.getBoolean("score_dialog_can_show_key", true)) {
                        new RatingDialog(this).show();
                        this.scoreDialogShown = true;
                        SettingStore resetStore = SettingStore.getInstance(this);
                        Intrinsics.checkNotNullExpressionValue(resetStore, "SharedPreferencesUtil.getInstance(this)");
                        // Showing the dialog resets the use count and records the showing time.
                        // The return then skips the increment below.
                        resetStore.preferences.edit().putInt("times_of_using_functions_key", 0).apply();
                        SettingStore showTimeSaveStore = SettingStore.getInstance(this);
                        Intrinsics.checkNotNullExpressionValue(showTimeSaveStore, "SharedPreferencesUtil.getInstance(this)");
                        showTimeSaveStore.preferences.edit().putLong("score_dialog_showing_time_key", System.currentTimeMillis()).apply();
                        return;
                    }
                }
            }
            SettingStore countStore = SettingStore.getInstance(this);
            Intrinsics.checkNotNullExpressionValue(countStore, "SharedPreferencesUtil.getInstance(this)");
            // Every visit that does not show the dialog adds one. Starting from 0, the third visit
            // is the first that can show the dialog.
            countStore.preferences.edit().putInt("times_of_using_functions_key", timesOfUsing + 1).apply();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("topTitle");
        throw null;
    }


    @Override
    public void onDestroy() {
        AdManager.recommendListener = null;
        super.onDestroy();
    }


    @Override
    public void onStart() {
        // shouldOpenLauncher is cleared before the base onStart runs when a recommend ad was
        // dismissed or the rating dialog was shown on this screen.
        if (this.adReady || this.scoreDialogShown) {
            BaseActivity.shouldOpenLauncher = false;
        }
        super.onStart();
        AdManager adManager = AdManager.INSTANCE;
        FrameLayout adContainer = (FrameLayout) findCachedView(ViewIds.ad_container);
        Intrinsics.checkNotNullExpressionValue(adContainer, "ad_container");
        // showAd gets ad_container to place the recommend ad in. When it reports success, the ad
        // is read back as the container's first child.
        if (adManager.showAd(this, "recommend", adContainer)) {
            // Move the loaded native ad from the container into the list's ad item
            View adChild = ((FrameLayout) findCachedView(ViewIds.ad_container)).getChildAt(0);
            if (!(adChild instanceof UnifiedNativeAdView)) {
                // Any other child type leaves adView null, and the ad items then receive null.
                adChild = null;
            }
            this.adView = (UnifiedNativeAdView) adChild;
            ((FrameLayout) findCachedView(ViewIds.ad_container)).removeAllViews();
            // Every ad item in the shared list gets the same view. The container was emptied
            // first, so the view has no parent and the adapter can add it to its row.
            for (ResultBean resultBean : this.resultList) {
                Integer layoutId = resultBean.layoutId;
                if (layoutId != null && layoutId.intValue() == ResultBean.layout_ad) {
                    resultBean.adView = this.adView;
                }
            }
            RecyclerView.Adapter recyclerAdapter = this.adapter;
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyDataSetChanged();
            }
        } else {
            Intrinsics.checkNotNullParameter(this, "context");
            // With no ad shown, loads of the start, finish and recommend ads are all requested
            // with the same true flag.
            adManager.loadStartAd(this, true);
            adManager.loadFinishAd(this, true);
            adManager.loadRecommendAd(this, true);
        }
        EventLogger eventLogger = EventLogger.Companion.getInstance();
        // Logs the success page, tagged with the function that resolveResultType derives from
        // topTitle.
        eventLogger.logEvent("Successpage_show", new PageNameBundle(resolveResultType()));
    }

    /**
     * Maps topTitle to the analytics function using the same string resources as initViews. An
     * empty or unmatched title gives UnKnown.
     */
    public final AppFunction resolveResultType() {
        String title = this.topTitle;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("topTitle");
            throw null;
        } else if (Intrinsics.areEqual(title, getString(R.string.clean))) {
            return AppFunction.CLEAN;
        } else {
            if (Intrinsics.areEqual(title, getString(R.string.phone_boost))) {
                return AppFunction.Speedup;
            }
            if (Intrinsics.areEqual(title, getString(R.string.cpu_cooler))) {
                return AppFunction.CPU;
            }
            if (Intrinsics.areEqual(title, getString(R.string.battery_saver))) {
                return AppFunction.Battery;
            }
            if (Intrinsics.areEqual(title, getString(R.string.vpn))) {
                return AppFunction.VPN;
            }
            return AppFunction.UnKnown;
        }
    }

    @Override
    public void onAdDismissed() {
        // Lets the next onStart clear shouldOpenLauncher.
        this.adReady = true;
    }


    @Override
    public void onAdFailed() {
    }

    /**
     * Back opens /main/home and finishes this screen, rather than returning to the screen that
     * started it.
     */
    public void onBackPressed() {
        ARouter router = ARouter.getInstance();
        router.build("/main/home").navigation(this);
        finish();
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Only the toolbar's up arrow is handled here, the same way as back. Other items go to the
        // base class.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        ARouter router = ARouter.getInstance();
        router.build("/main/home").navigation(this);
        finish();
        return true;
    }


    public void onStop() {
        super.onStop();
    }

    /**
     * Returns the view for id and fills viewCache on the first lookup. A null result is looked up
     * again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
