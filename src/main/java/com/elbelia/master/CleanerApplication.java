/*
 * Sets up the process at start-up. It starts the Koin container with four modules and logs one
 * "Device_info" analytics event with brand, model, SDK level and a local IPv4 address. It then
 * initialises routing and two ad SDKs, and launches background coroutines on the shared
 * application scope that set up the blacklist and refresh VPN data. Finally it reads the last
 * blacklist request time from settings and launches a blacklist fetch unless the last request was
 * within 24 hours and on the same day of the month. Koin has to start first, because the settings
 * lookup near the end resolves the Context from the container.
 */
package com.elbelia.master;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.crypt.CryptUtils;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.MobileAds;

import app.booster.main.BlacklistModules;
import app.blacklist.GetBlacklistCoroutine;
import app.blacklist.InitBlacklistCoroutine;
import app.blacklist.LoggingExceptionHandler;
import app.blacklist.StackTraceExceptionHandler;
import app.analytics.EventLogger;
import app.booster.main.di.AppDataModules;
import app.booster.main.di.AppModules;
import app.di.ScannerModules;
import app.vpn.RefreshDataCoroutine;
import app.base.AppScope;
import app.device.ContextHolder;
import app.device.SettingStore;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import me.jessyan.autosize.AutoSizeConfig;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.koin.core.module.Module;

import timber.log.Timber;

/**
 * Implements KoinComponent so that getKoin can resolve dependencies from the global container
 * started in onCreate.
 */
public final class CleanerApplication extends Application implements KoinComponent {

    @Override
    public void onCreate() {
        super.onCreate();

        CryptUtils.init(this);

        // start Koin with the Android context and the app modules
        // A second start in the same process throws instead of replacing the running instance.
        GlobalContextExtKt.startKoin(GlobalContext.INSTANCE, koinApplication -> {
            KoinExtKt.androidContext(koinApplication, this);

            // The four modules are handed to Koin together in a single modules call, in this array
            // order.
            Module[] modules = new Module[4];
            modules[0] = AppModules.appModule;
            modules[1] = BlacklistModules.module;
            modules[2] = AppDataModules.dataModule;
            modules[3] = ScannerModules.scannerModule;
            List moduleList = ArraysKt.toList(modules);
            koinApplication.modules(moduleList);
            return Unit.INSTANCE;
        });

        // report the device info, including the local IPv4 address
        EventLogger eventLogger = EventLogger.Companion.getInstance();
        Bundle bundle = new Bundle();
        bundle.putString("brand", Build.BRAND);
        bundle.putString("mode", Build.MODEL);
        // The connectivity service is looked up through the logger's context holder, not through
        // this Application.
        ContextHolder contextHolder = eventLogger.contextHolder;
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) contextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // Stays null when there is no connected active network, or when that network is neither
        // mobile nor Wi-Fi, so the event then carries a null ip value.
        String hostAddress = null;
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                    // On mobile data this scans every interface and takes the first non-loopback
                    // IPv4 address. The labelled break leaves both loops at once, and if nothing
                    // matches, hostAddress stays null.
                    search:
                    while (networkInterfaces.hasMoreElements()) {
                        Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement()
                                .getInetAddresses();
                        while (inetAddresses.hasMoreElements()) {
                            InetAddress address = inetAddresses.nextElement();
                            if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                                hostAddress = address.getHostAddress();
                                break search;
                            }
                        }
                    }
                } catch (SocketException exception) {
                    // A failing interface enumeration is printed and then reported as no address.
                    exception.printStackTrace();
                    hostAddress = null;
                }
            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                int ipAddress = ((WifiManager) contextHolder.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                        .getConnectionInfo().getIpAddress();
                // WifiManager gives the IPv4 address as an int with the first octet in the low
                // byte, so the shifts read it from the low byte up; for example, 0x0101A8C0
                // becomes 192.168.1.1. The & 0xff mask keeps the top octet correct even when the
                // int is negative.
                hostAddress = (ipAddress & 0xff) + "." + (ipAddress >> 8 & 0xff) + "."
                        + (ipAddress >> 16 & 0xff) + "." + (ipAddress >> 24 & 0xff);
            }
        }
        bundle.putString("ip", hostAddress);
        bundle.putInt("version", Build.VERSION.SDK_INT);
        eventLogger.tracker.logEvent("Device_info", bundle);

        // router initialisation
        ARouter.init(this);

        MobileAds.initialize(this);
        AudienceNetworkAds.initialize(this);

        // Blacklist initialisation runs on the scope's default dispatcher, and uncaught failures
        // go to StackTraceExceptionHandler.
        BuildersKt.launch(AppScope.scope, new StackTraceExceptionHandler(CoroutineExceptionHandler.Key),
                CoroutineStart.DEFAULT, (scope, continuation) -> new InitBlacklistCoroutine().run((Continuation) continuation));


        // The data refresh runs on the IO dispatcher, and launch returns at once, so it overlaps
        // with the checks below.
        BuildersKt.launch(AppScope.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new RefreshDataCoroutine().run((Continuation) continuation));

        boolean noNeedUpdateBlackList = false;
        SettingStore settingStore = SettingStore.getInstance(
                (Context) getKoin().get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
        // A value of 0 means no request has been recorded. The recency check is then skipped and
        // noNeedUpdateBlackList stays false, so the fetch below runs.
        long lastTime = settingStore.preferences.getLong("black_list_request_time_key", 0L);

        if (lastTime != 0L) {
            long currentTime = System.currentTimeMillis();
            Date now = new Date(currentTime), lastRequest = new Date(lastTime);
            // Math.abs lets a stored time up to a day ahead count as recent.
            noNeedUpdateBlackList = Math.abs(now.getTime() - lastRequest.getTime()) <= DateUtils.DAY_IN_MILLIS;
            if (noNeedUpdateBlackList) {
                Calendar nowCalendar = Calendar.getInstance();
                nowCalendar.setTime(now);
                Calendar lastRequestCalendar = Calendar.getInstance();
                lastRequestCalendar.setTime(lastRequest);
                // Being within 24 hours is not enough, because the day of the month must also
                // match. For example, a last request at 23:00 and now at 01:00 the next day are 2
                // hours apart but on different days, so the fetch runs.
                noNeedUpdateBlackList = nowCalendar.get(Calendar.DAY_OF_MONTH) == lastRequestCalendar
                        .get(Calendar.DAY_OF_MONTH);
            }
        }

        // Both paths register AdActivity to be left out of AutoSize scaling; the early return only
        // skips launching the fetch.
        if (noNeedUpdateBlackList) {
            Timber.d("\u4e0d\u6ee1\u8db3\u83b7\u53d6\u670d\u52a1\u5668\u914d\u7f6e\u7684\u9ed1\u540d\u5355\u7684\u6761\u4ef6");
            AutoSizeConfig.getInstance().getExternalAdaptManager().addCancelAdaptOfActivity(AdActivity.class);
            return;
        }

        // The fetch uses LoggingExceptionHandler, not the stack-trace handler used for
        // initialisation.
        BuildersKt.launch(AppScope.scope, new LoggingExceptionHandler(CoroutineExceptionHandler.Key),
                CoroutineStart.DEFAULT, (scope, continuation) -> new GetBlacklistCoroutine().run((Continuation) continuation));

        AutoSizeConfig.getInstance().getExternalAdaptManager().addCancelAdaptOfActivity(AdActivity.class);

    }

    /**
     * Returns the container started in onCreate; Koin's GlobalContext throws if it is called
     * before startKoin.
     */
    @Override
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
