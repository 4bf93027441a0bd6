/*
 * Drives the VPN core end to end under Robolectric. Each connecting test binds the VPN services
 * through the base class, puts an OpenVpnProfile into ServiceHolder (or lets the launcher load
 * one), and asks VpnHelper through a screen's view model to prepare and connect. It then replays
 * the recorded OpenVPN start with runOpenVpnStart and checks the state that VpnStatusManager
 * holds. The prepare result set on ShadowVpnService decides whether a consent activity is started
 * first. The status, its listeners, the profile holder, the profile manager and the static flags
 * outlive a test, so stopVpn resets them after each one.
 */
package com.elbelia.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.elbelia.master.ui.LauncherActivity;
import com.elbelia.master.ui.vpn.VpnHomeActivity;
import com.elbelia.master.vm.VpnViewModel;
import com.module.vpncore.VpnHelper;
import com.module.vpncore.VpnStatusService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVpnService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.ads.config.Constants;
import app.config.AppConfig;
import app.vpn.core.VpnStatusManager;
import app.vpn.core.api.VpnConnection.ConnectionState;
import app.vpn.core.config.VpnProfile;
import app.vpn.core.service.ServiceHolder;
import app.vpn.openvpn.core.OpenVpnProfile;
import app.vpn.openvpn.core.ProfileManager;
import app.vpn.openvpn.core.ConnectionStatus;
import app.vpn.openvpn.core.VpnStatus;
import app.vpn2.LauncherViewModel;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * The VPN core: J23 VpnHelper, J24 VpnStatusService and its notification, J25 the consent prompt,
 * J27 the profile, J29 the routing mode. The services are bound as the app binds them: VpnHelper
 * binds VpnStatusService, whose connection binds the OpenVPN service.
 */
public class VpnCoreTest extends AppTest {

    /** Runs the OpenVPN service with the start that VpnHelper.connect recorded, if there is one. */
    private String runOpenVpnStart() {
        // tunnelStart gives null when no start was recorded, as after refused consent or a connect
        // without a profile. Callers then assert on the null UUID to show that no tunnel was
        // started.
        Intent intent = tunnelStart();
        if (intent == null) return null;
        // Delivers the recorded intent to the OpenVPN service controller with flags 0 and start id
        // 1. The idle lets the state changes that follow reach the listeners before the method
        // returns.
        tunnel.withIntent(intent).startCommand(0, 1);
        idle(100);
        // The extra keyed by the package name plus ".profileUUID" lets callers look the started
        // profile up again with ProfileManager.get.
        return intent.getStringExtra(app.getPackageName() + ".profileUUID");
    }

    /**
     * Process-wide status holder. Tests read its state field directly, and stopVpn resets it.
     */
    private static VpnStatusManager status() {
        return VpnStatusManager.SingletonHolder.INSTANCE;
    }

    /** The process ends with the test: the VPN core's singletons go back to a fresh start. */
    @After
    public void stopVpn() {
        // Guarded because a test that skips bindVpnServices may leave statusService null.
        if (statusService != null) {
            statusService.destroy();
        }
        // Both the OpenVPN status and the app-level state return to not connected. The 16 ms idle
        // comes before the listeners are cleared, so the reset is delivered while they are still
        // registered.
        VpnStatus.updateStateString("NOPROCESS", "", ConnectionStatus.LEVEL_NOTCONNECTED);
        status().setState(ConnectionState.NOT_CONNECTED);
        idle(16);
        status().stateListeners.clear();
        ServiceHolder.Holder.instance.profile = null;
        // Profiles started in a test would otherwise stay here, and ProfileManager.get in a later
        // test could still find them.
        ProfileManager.getInstance(app).profiles.clear();
        // Static flags set by the launcher or by the tests go back to zero and false, so the next
        // test starts from a fresh launch.
        AppConfig.certificateMode = 0;
        Constants.isRequestPermission = 0;
        LauncherActivity.vpnStarted = false;
    }

    /** Waits until the view model's coroutines have ended. */
    private static void waitForJobs(LauncherViewModel model) throws InterruptedException {
        // The viewModelScope job is the parent of every coroutine launched in that scope. Once it
        // has no children, the work started by initResources has finished.
        Job jobs = JobKt.getJob(ViewModelKt.getViewModelScope(model).getCoroutineContext());
        waitFor(() -> !jobs.getChildren().iterator().hasNext());
    }

    @Test
    public void connectThenDisconnectReportsEachStateToTheScreenAndTheNotification() {
        bindVpnServices();
        ServiceHolder.Holder.instance.profile = new OpenVpnProfile("Profile");
        VpnHomeActivity screen = Robolectric.buildActivity(VpnHomeActivity.class).setup().get();
        VpnHelper helper = VpnHomeActivity.getViewModel(screen).vpnHelper;
        // the status service went away: the requests wait for the next binder
        helper.serviceConnection.onServiceDisconnected(null);
        helper.applyRoutes(Collections.singletonList(new VpnProfile("us-nyc-1", "127.0.0.2", "1194", true)));
        ShadowVpnService.setPrepareResult(null); // consent given before
        helper.prepareAndConnect();

        // The observer is attached before idling. It gets the current NOT_CONNECTED value on
        // attach and then each later transition, which accounts for the first entry in the
        // expected list.
        List<ConnectionState> states = new ArrayList<>();
        VpnHomeActivity.getViewModel(screen).getVpnState().observeForever(states::add);
        idle(100);
        // A non-null binder after idling shows the helper bound the status service again after the
        // simulated disconnect.
        assertNotNull(helper.binder);
        runOpenVpnStart();
        assertTrue(helper.isActive());
        helper.disconnect();
        idle(100);

        // Five entries: the initial value, the two steps of the connect, and the two steps of the
        // disconnect, in that order.
        assertEquals(Arrays.asList(ConnectionState.NOT_CONNECTED, ConnectionState.CONNECTING, ConnectionState.CONNECTED,
                ConnectionState.DISCONNECTING, ConnectionState.NOT_CONNECTED), states);
        assertFalse(helper.isActive());
        // The status service put its notification in the foreground with id 1001.
        assertEquals(1001, shadowOf(statusService.get()).getLastForegroundNotificationId());
    }

    @Test
    public void refusedConsentLeavesTheVpnOffAndGrantedConsentConnects() {
        bindVpnServices();
        ServiceHolder.Holder.instance.profile = new OpenVpnProfile("Profile");
        // A non-null prepare result means consent is still missing, so prepareAndConnect starts
        // this intent for a result instead of connecting.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        VpnHomeActivity screen = Robolectric.buildActivity(VpnHomeActivity.class).setup().get();
        VpnHelper helper = VpnHomeActivity.getViewModel(screen).vpnHelper;
        helper.applyRoutes(Collections.singletonList(new VpnProfile("us-nyc-1", "127.0.0.2", "1194", true)));

        helper.prepareAndConnect();
        idle(100);
        Intent consent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("android.net.vpn.PREPARE", consent.getAction());
        // After a refusal the state stays NOT_CONNECTED, no OpenVPN start is recorded, and the
        // screen has no fragments.
        shadowOf(screen).receiveResult(consent, Activity.RESULT_CANCELED, null);
        idle(100);
        assertEquals(ConnectionState.NOT_CONNECTED, status().state);
        assertNull(runOpenVpnStart());
        assertTrue(screen.getSupportFragmentManager().getFragments().isEmpty());

        helper.prepareAndConnect();
        idle(100);
        consent = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Cleared before RESULT_OK is delivered, as the system would report after consent has been
        // given.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(screen).receiveResult(consent, Activity.RESULT_OK, null);
        idle(100);
        assertNotNull(runOpenVpnStart());
        assertEquals(ConnectionState.CONNECTED, status().state);
    }

    @Test
    public void connectFailsWithoutAProfileAndWithAProfileThatNamesNoServer() {
        bindVpnServices();
        ShadowVpnService.setPrepareResult(null);
        VpnHomeActivity screen = Robolectric.buildActivity(VpnHomeActivity.class).setup().get();
        VpnHelper helper = VpnHomeActivity.getViewModel(screen).vpnHelper;

        // With no profile in ServiceHolder the attempt fails before any start is recorded, so the
        // state is CONNECT_FAIL and the UUID is null.
        helper.prepareAndConnect();
        idle(100);
        assertEquals(ConnectionState.CONNECT_FAIL, status().state);
        assertNull(runOpenVpnStart());

        // a failed attempt may be retried; a profile without a server fails in the VPN service
        ServiceHolder.Holder.instance.profile = new OpenVpnProfile("Profile");
        helper.prepareAndConnect();
        idle(100);
        // This time a start is recorded and the state is CONNECTING. The failure comes only when
        // the OpenVPN service runs the start against a profile that has no connections.
        assertEquals(ConnectionState.CONNECTING, status().state);
        assertNotNull(runOpenVpnStart());
        assertEquals(ConnectionState.CONNECT_FAIL, status().state);
        assertFalse(helper.isActive());
    }

    @Test
    public void profileFromTheServerIsParsedIntoWhatVpnHelperConnectsWith() throws Exception {
        bindVpnServices();
        // The app is marked as started before, so the launcher does not run its first-start path.
        app.getSharedPreferences("setting_info", Context.MODE_PRIVATE).edit().putBoolean("app_first_start_key", false).commit();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher loads the profile asynchronously; the test polls until ServiceHolder holds
        // it.
        waitFor(() -> ServiceHolder.Holder.instance.profile != null);

        OpenVpnProfile profile = ServiceHolder.Holder.instance.profile;
        assertNotNull(profile);
        assertEquals(1, profile.connections.length);
        assertEquals("127.0.0.2", profile.connections[0].serverName);
        assertEquals("1194", profile.connections[0].serverPort);
        assertTrue(profile.connections[0].useUdp);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/cert") && r.status == 200));
        assertTrue(app.getSharedPreferences("setting_info", Context.MODE_PRIVATE)
                .getString("vpn_credentials_data_key", "").contains("remote 127.0.0.2 1194"));

        // connect is called directly, without the consent step. The UUID of the started profile
        // maps back to the very instance that ServiceHolder held.
        new ViewModelProvider(launcher).get(LauncherViewModel.class).vpnHelper.connect();
        String uuid = runOpenVpnStart();
        assertSame(profile, ProfileManager.get(app, uuid));
        assertEquals(ConnectionState.CONNECTED, status().state);
    }

    @Test
    public void cachedProfileComesFirstAndTheBundledOneStaysUndecoded() throws Exception {
        // Counts the /cert requests made so far. The test ends by checking that neither branch
        // added one, because both branches work from local data.
        long asked = server.requests().stream().filter(r -> r.path.equals("/cert")).count();
        // the start's server list names the certificate mode; 1 or less takes the bundled profile
        waitFor(() -> AppConfig.certificateMode == 2);
        // With mode 1, initResources takes the bundled profile and leaves it undecoded, so
        // ServiceHolder stays empty.
        AppConfig.certificateMode = 1;
        LauncherViewModel model = new LauncherViewModel();
        model.initResources();
        waitForJobs(model);
        assertNull(ServiceHolder.Holder.instance.profile);

        // With mode 2 and a cached config, the cached text is parsed instead of asking the server.
        // The "tcp" on its remote line gives useUdp false, and the host is 127.0.0.9.
        AppConfig.certificateMode = 2;
        app.getSharedPreferences("setting_info", Context.MODE_PRIVATE).edit()
                .putString("vpn_credentials_data_key", "remote 127.0.0.9 443 tcp\n").commit();
        model.initResources();
        waitForJobs(model);
        assertEquals("127.0.0.9", ServiceHolder.Holder.instance.profile.connections[0].serverName);
        assertFalse(ServiceHolder.Holder.instance.profile.connections[0].useUdp);
        assertEquals(asked, server.requests().stream().filter(r -> r.path.equals("/cert")).count());
    }

    @Test
    public void launcherAutoConnectRoutesOnlyThreeAppsAndTheVpnScreenRoutesEveryApp() throws Exception {
        bindVpnServices();
        app.getSharedPreferences("setting_info", Context.MODE_PRIVATE).edit().putBoolean("app_first_start_key", false).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage permissions are granted and the permission flag is set to 1, so the splash can
        // go on to the VPN consent.
        Constants.isRequestPermission = 1;
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        LauncherViewModel model = new ViewModelProvider(launcher).get(LauncherViewModel.class);
        // Both the fastest server and the profile have to be ready before the launcher can
        // connect.
        waitFor(() -> model.fastestServer.getValue() != null && ServiceHolder.Holder.instance.profile != null);
        // the splash ends with the consent prompt; granted, the launcher connects
        for (int i = 0; i < 150 && shadowOf(launcher).peekNextStartedActivityForResult() == null; i++) {
            // Polls up to 150 rounds of 100 ms idle for the consent activity to be started for a
            // result.
            idle(100);
        }
        Intent consent = shadowOf(launcher).getNextStartedActivityForResult().intent;
        ShadowVpnService.setPrepareResult(null);
        shadowOf(launcher).receiveResult(consent, Activity.RESULT_OK, null);
        idle(100);

        OpenVpnProfile profile = ProfileManager.get(app, runOpenVpnStart());
        // The launcher's auto-connect allows only three packages: the app's own package and the
        // two packages named here. allowedAppsAreDisallowed false makes the set an allow list.
        assertEquals(new HashSet<>(Arrays.asList(app.getPackageName(), "com.android.vending", "com.android.chrome")),
                profile.allowedApps);
        assertFalse(profile.allowedAppsAreDisallowed);
        assertEquals(ConnectionState.CONNECTED, status().state);
        assertTrue(LauncherActivity.vpnStarted);

        VpnHomeActivity screen = Robolectric.buildActivity(VpnHomeActivity.class).setup().get();
        VpnViewModel vpn = VpnHomeActivity.getViewModel(screen);
        // The VPN screen disconnects, then connects to the same fastest server. Its profile has an
        // empty set marked as disallowed, so no app is excluded and every app is routed.
        vpn.disconnect();
        idle(100);
        vpn.getSelectedServer().setValue(model.fastestServer.getValue());
        vpn.connect();
        idle(100);
        profile = ProfileManager.get(app, runOpenVpnStart());
        assertTrue(profile.allowedApps.isEmpty());
        assertTrue(profile.allowedAppsAreDisallowed);
    }
}
