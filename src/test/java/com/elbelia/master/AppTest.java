package com.elbelia.master;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.greenrobot.eventbus.EventBus;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import app.ads.AdManager;
import app.boost.NotificationHelper;
import app.cache.FileCache;
import app.config.RemoteConfigManager;
import app.device.SettingStore;
import app.vpn.openvpn.core.OpenVPNService;
import com.elbelia.master.notification.PermanentNotification;
import com.google.android.gms.ads.AdActivity;
import com.module.vpncore.VpnStatusService;
import stubs.server.AppServer;

/**
 * The app as the manifest starts it, with the server stand-in up: the application from the
 * manifest, then its content providers (Robolectric starts none by itself). Koin is stopped after
 * each test, since every test starts the application again.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static AppServer server;
    protected Application app;
    protected ServiceController<OpenVPNService> tunnel;
    protected ServiceController<VpnStatusService> statusService;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void startProviders() throws Exception {
        // animation frames come with the clock, as on a device, not all at once
        ShadowChoreographer.setPaused(true);
        app = RuntimeEnvironment.getApplication();
        installProviders(app);
    }

    /** Ends the test's process: the app's singletons hold the application they were made with. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
        SettingStore.instance = null;
        FileCache.instances.clear();
        NotificationHelper.instance = null;
        PermanentNotification.instance = null;
        // a config load still running would fill the next test's ad lists
        RemoteConfigManager.disposables.clear();
        AdManager.INSTANCE.getAdCache().clear();
        AdManager.INSTANCE.getStartAds().clear();
        AdManager.INSTANCE.getFinishAds().clear();
        AdManager.INSTANCE.getRecommendAds().clear();
        // the screens of this test stay subscribed to the process's EventBus: the next test gets a new one
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    static void installProviders(Application app) throws Exception {
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(info.name)).create(info);
        }
    }

    /**
     * A server of the test's own, answering every request through answer, that the app is pointed at
     * (app.server) until it is closed; then the server stand-in is back.
     */
    protected static final class OtherServer implements AutoCloseable {
        final MockWebServer server = new MockWebServer();
        private final String before = System.getProperty(AppServer.PROPERTY);

        OtherServer(Function<RecordedRequest, MockResponse> answer) throws IOException {
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return answer.apply(request);
                }
            });
            server.start();
            System.setProperty(AppServer.PROPERTY, "http://127.0.0.1:" + server.getPort());
        }

        @Override
        public void close() throws IOException {
            System.setProperty(AppServer.PROPERTY, before);
            server.shutdown();
        }
    }

    /**
     * Real service instances answer the app's binds, as the system's would (Robolectric binds none by
     * itself): VpnHelper binds VpnStatusService, whose connection binds the OpenVPN service.
     */
    protected void bindVpnServices() {
        Intent tunnelBind = new Intent(app, OpenVPNService.class).setAction(OpenVPNService.START_SERVICE);
        tunnel = Robolectric.buildService(OpenVPNService.class, tunnelBind).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(tunnelBind, tunnelBind.getComponent(),
                tunnel.get().onBind(tunnelBind));
        Intent statusBind = VpnStatusService.createIntent(app);
        statusService = Robolectric.buildService(VpnStatusService.class, statusBind).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(statusBind, statusBind.getComponent(),
                statusService.get().onBind(statusBind));
    }

    /** The OpenVPN start that VpnHelper.connect recorded, or null; other started services are passed over. */
    protected Intent tunnelStart() {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(OpenVPNService.class.getName())
                    && intent.hasExtra(app.getPackageName() + ".profileUUID")) return intent;
        }
        return null;
    }

    /** The placeholder interstitial's Close button, or null. */
    protected static View closeButton(Activity ad) {
        ArrayList<View> found = new ArrayList<>();
        ad.getWindow().getDecorView().findViewsWithText(found, "Close", View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Closes the placeholder interstitial that the ads stand-in opened with this intent, by its Close button. */
    protected static void closeAd(Intent shown) {
        closeButton(Robolectric.buildActivity(AdActivity.class, shown).setup().get()).performClick();
    }

    /** Runs the main looper's clock forward, a frame at a time. */
    protected static void idle(long millis) {
        for (long step = 0; step < millis; step += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Waits (bounded) for the app's background work, e.g. requests to the server stand-in. */
    protected static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
