/*
 * Exercises the VPN home screen, the server list and the result page under Robolectric on a 360 by
 * 780 dp screen. Screens are reached the way a user reaches them. vpnRoute opens home and taps its
 * grid tile. openServerList taps the location row and builds the list from the intent the screen
 * started for a result. nextActivity drains started intents until it finds one for the wanted
 * class. The server list comes from /sesslist.php and is cached in FileCache under vps_data, with
 * the fetch time under vps_time; tests backdate that time to force a new fetch. @Before and @After
 * reset the process-wide VPN state, the static server list, the profile and the selection.
 */
package com.elbelia.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbelia.master.model.VpsModel;
import com.elbelia.master.notification.NotificationService;
import com.google.android.gms.ads.AdActivity;
import com.elbelia.master.ui.MainActivity;
import com.elbelia.master.ui.ResultActivity;
import com.elbelia.master.ui.ServerListActivity;
import com.elbelia.master.ui.vpn.VpnHomeActivity;
import com.elbelia.master.view.VpnButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.ads.AdManager;
import app.boost.ConfigTask;
import app.boost.NotificationHelper;
import app.cache.FileCache;
import app.vpn.core.VpnStatusManager;
import app.vpn.core.api.VpnConnection.ConnectionState;
import app.vpn.core.service.ServiceHolder;
import app.vpn.openvpn.core.OpenVpnProfile;
import app.vpn.openvpn.core.ConnectionStatus;
import app.vpn.openvpn.core.VpnStatus;
import okhttp3.mockwebserver.MockResponse;

/** The VPN screens: J20 VPN screen, J21 its callbacks, J22 server list, J26 list fetch and cache, J28 IP check. */
@Config(qualifiers = "w360dp-h780dp")
public class VpnScreenTest extends AppTest {

    @Before
    public void idleVpn() {
        // the VPN state lives as long as the process; each test starts as a fresh process would
        VpnStatusManager.SingletonHolder.INSTANCE.state = ConnectionState.NOT_CONNECTED;
        // Listeners registered by earlier screens would otherwise keep receiving state changes in
        // this test.
        VpnStatusManager.SingletonHolder.INSTANCE.stateListeners.clear();
        // The server list is static, so a list left by an earlier test would already be present
        // before any fetch.
        ServerListActivity.servers.clear();
        // the profile the launcher's InitCertificate loads from the certificate
        ServiceHolder.Holder.instance.profile = new OpenVpnProfile("Profile");
    }

    @After
    public void clearSelection() {
        // selectedServer is static and survives across screen instances, which is what lets a
        // chosen location show again on the next visit. Clearing it keeps the next test from
        // starting with that choice.
        VpnHomeActivity.selectedServer = null;
        if (statusService != null) statusService.destroy();
        VpnStatus.updateStateString("NOPROCESS", "", ConnectionStatus.LEVEL_NOTCONNECTED);
        ServiceHolder.Holder.instance.profile = null;
    }

    private FileCache listCache() {
        return FileCache.getInstance(app, "cache_file_name");
    }

    private long listFetches() {
        return server.requests().stream().filter(r -> r.path.equals("/sesslist.php")).count();
    }

    private Intent nextActivity(Class<?> cls) {
        // Consumes the started intents in order and discards the ones that do not match, so a
        // later call sees only activities started after the match. Returns null once the queue is
        // empty.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent().getClassName().equals(cls.getName())) return intent;
        }
        return null;
    }

    /** Home, then its grid's VPN tile (route /vpn/main). */
    private Intent vpnRoute() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        RecyclerView grid = home.findViewById(R.id.funButtons);
        // Position 3 of the home grid is the VPN tile; clicking it starts VpnHomeActivity through
        // the route.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        return nextActivity(VpnHomeActivity.class);
    }

    private VpnHomeActivity openVpnScreen() {
        return Robolectric.buildActivity(VpnHomeActivity.class, vpnRoute()).setup().get();
    }

    private ServerListActivity openServerList(VpnHomeActivity vpn) {
        vpn.findViewById(R.id.locationTouch).performClick();
        // The location row starts the list for a result with request code 1002. The list is then
        // built from that same intent, so the results it sets can be handed back to the screen.
        ShadowActivity.IntentForResult list = shadowOf(vpn).getNextStartedActivityForResult();
        assertEquals(1002, list.requestCode);
        return Robolectric.buildActivity(ServerListActivity.class, list.intent).setup().get();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ConnectionState button(VpnHomeActivity vpn) {
        return ((VpnButton) vpn.findViewById(R.id.vpnButton)).getVpnStatus();
    }

    @Test
    public void serverListShowsTheStandInsServersInPingOrderFromTheListFetchedAtStart() throws Exception {
        // Waits for the start-up fetch to fill the cache, so the check at the end can show that
        // opening the list adds no fetch.
        waitFor(() -> listCache().getObject("vps_data") != null);
        long fetches = listFetches();
        ServerListActivity list = openServerList(openVpnScreen());
        waitFor(() -> !list.getServerAdapter().getData().isEmpty());
        idle(100);

        List<VpsModel.Server> shown = list.getServerAdapter().getData();
        // New York twice in the stand-in's list: the faster one stays; US cities come first
        assertEquals(5, shown.size());
        assertEquals("US", shown.get(0).country);
        assertEquals("US", shown.get(1).country);
        for (int i = 1; i < shown.size(); i++) {
            // Pings ascend everywhere except between positions 1 and 2, where the US group ends
            // and the other countries begin; i equal to 2 is that pair.
            if (i != 2) assertTrue(shown.get(i - 1).ping <= shown.get(i).ping);
        }
        assertTrue(shown.get(0).selected);
        RecyclerView rows = list.findViewById(R.id.serverList);
        TextView first = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name);
        // The first row, which is also the selected one, is labelled with the fast-server string,
        // a hyphen and its city.
        assertEquals(app.getString(R.string.fast_server) + "-" + shown.get(0).city, first.getText().toString());
        assertEquals(fetches, listFetches());
    }

    @Test
    public void listIsFetchedAgainAfterAnHourAndOnRefresh() throws Exception {
        waitFor(() -> listCache().getObject("vps_data") != null);
        // Backdates the fetch time by 61 minutes, past one hour, so opening the list makes exactly
        // one more fetch.
        listCache().putString("vps_time", String.valueOf(System.currentTimeMillis() - 61 * 60 * 1000L));
        long fetches = listFetches();
        ServerListActivity list = openServerList(openVpnScreen());
        waitFor(() -> listFetches() > fetches);
        waitFor(() -> !list.getServerAdapter().getData().isEmpty());
        idle(100);
        assertEquals(fetches + 1, listFetches());

        SwipeRefreshLayout spinner = list.findViewById(R.id.refresh);
        ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.refresh, 0);
        // The toolbar refresh shows the spinner at once and fetches again, for two fetches over
        // the starting count.
        assertTrue(spinner.isRefreshing());
        waitFor(() -> !spinner.isRefreshing());
        assertEquals(fetches + 2, listFetches());
        assertEquals(5, list.getServerAdapter().getData().size());

        // While every request gets a 500, a refresh still stops the spinner, and the five servers
        // already in the static list stay.
        try (OtherServer failing = new OtherServer(request -> new MockResponse().setResponseCode(500))) {
            ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.refresh, 0);
            waitFor(() -> !spinner.isRefreshing());
            assertFalse(spinner.isRefreshing());
            assertEquals(5, ServerListActivity.servers.size());
        }
    }

    @Test
    public void chosenServerComesBackToTheLocationRowAndIsConnectedTo() throws Exception {
        bindVpnServices();
        ShadowVpnService.setPrepareResult(null); // VPN consent given before
        VpnHomeActivity vpn = openVpnScreen();
        ServerListActivity list = openServerList(vpn);
        waitFor(() -> !list.getServerAdapter().getData().isEmpty());
        idle(100);
        RecyclerView rows = list.findViewById(R.id.serverList);
        // Tapping row 3 finishes the list with that server as its result. The test then hands the
        // result code and intent to the VPN screen, as the system would on return.
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        VpsModel.Server chosen = list.getServerAdapter().getData().get(3);
        assertTrue(list.isFinishing());

        Intent data = shadowOf(list).getResultIntent();
        shadowOf(vpn).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), data);
        idle(100);
        assertEquals(chosen.city, text(vpn, R.id.locationName));
        // The choice goes into the profile's first connection, and because consent was given
        // earlier the screen connects at once.
        assertEquals(chosen.host, ServiceHolder.Holder.instance.profile.connections[0].serverName);
        tunnel.withIntent(tunnelStart()).startCommand(0, 1);
        idle(100);
        assertEquals(ConnectionState.CONNECTED, button(vpn));

        // another location while connected: disconnect, then connect to it
        VpsModel.Server other = list.getServerAdapter().getData().get(1);
        // A second result, RESULT_OK with a server under the "data" extra, arrives while
        // connected. The screen disconnects and records a new tunnel start for the new server.
        shadowOf(vpn).receiveResult(list.getIntent(), Activity.RESULT_OK, new Intent().putExtra("data", other));
        idle(100);
        tunnel.withIntent(tunnelStart()).startCommand(0, 1);
        idle(100);
        assertEquals(other.host, ServiceHolder.Holder.instance.profile.connections[0].serverName);
        assertEquals(ConnectionState.CONNECTED, button(vpn));
        assertEquals(other.city, text(vpn, R.id.locationName));
        // kept for the next visit
        assertEquals(other.city, text(openVpnScreen(), R.id.locationName));
    }

    @Test
    public void pickWhileConnectedAsksBeforeChangingTheLocation() throws Exception {
        // The "connected" extra makes a pick ask first, in a dialog tagged "SHOW LOCATION STOP
        // VPN". The list finishes, with the picked server as its result, only after the dialog's
        // positive button is pressed.
        Intent intent = new Intent(app, ServerListActivity.class).putExtra("connected", true);
        ServerListActivity list = Robolectric.buildActivity(ServerListActivity.class, intent).setup().get();
        waitFor(() -> !list.getServerAdapter().getData().isEmpty());
        idle(100);
        ((RecyclerView) list.findViewById(R.id.serverList)).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(100);
        DialogFragment dialog = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("SHOW LOCATION STOP VPN");
        assertNotNull(dialog);
        assertFalse(list.isFinishing());

        dialog.getDialog().findViewById(R.id.positive).performClick();
        idle(100);
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(list.getServerAdapter().getData().get(1).host,
                ((VpsModel.Server) shadowOf(list).getResultIntent().getSerializableExtra("data")).host);
    }

    @Test
    public void buttonConnectsToTheFastestServerOpensTheResultAndDisconnects() throws Exception {
        bindVpnServices();
        VpnHomeActivity vpn = openVpnScreen();
        idle(100);
        vpn.findViewById(R.id.vpnButton).performClick();
        // the system's VPN consent (request 998), granted
        ShadowActivity.IntentForResult consent = shadowOf(vpn).getNextStartedActivityForResult();
        assertEquals(998, consent.requestCode);
        ShadowVpnService.setPrepareResult(null);
        shadowOf(vpn).receiveResult(consent.intent, Activity.RESULT_OK, null);
        // Waits until the profile has connections. They come from the first server in the cached
        // list, which the assertion below compares by host.
        waitFor(() -> ServiceHolder.Holder.instance.profile.connections.length > 0);
        Intent start = tunnelStart();
        assertNotNull(start);
        VpsModel.Response cached = (VpsModel.Response) listCache().getObject("vps_data");
        assertEquals(cached.servers.get(0).host, ServiceHolder.Holder.instance.profile.connections[0].serverName);

        tunnel.withIntent(start).startCommand(0, 1);
        idle(100);
        assertEquals(ConnectionState.CONNECTED, button(vpn));
        assertEquals(app.getString(R.string.vpn_connected), text(vpn, R.id.vpnMessage));
        // Once connected, the screen opens the result page with the VPN string as its type.
        Intent result = nextActivity(ResultActivity.class);
        assertNotNull(result);
        assertEquals(app.getString(R.string.vpn), result.getStringExtra("result_TYPE_key"));

        // the result page stored the connect time; the disconnect reports the minutes since
        app.getSharedPreferences("setting_info", Context.MODE_PRIVATE).edit()
                .putLong("vpn_finished_key", System.currentTimeMillis() - 3 * 60_000 - 1000).commit();
        vpn.findViewById(R.id.vpnButton).performClick();
        idle(100);
        // vpn_finished_key was set to 3 minutes and 1 second ago. The disconnect reports whole
        // minutes, so the extra reads "3".
        assertEquals("3", nextActivity(ResultActivity.class).getStringExtra("result_data_key"));
        assertEquals(ConnectionState.NOT_CONNECTED, button(vpn));
        assertEquals(app.getString(R.string.vpn_not_connect), text(vpn, R.id.vpnMessage));
    }

    /** The interstitial's screen over the VPN screen, closed by its button; then the VPN screen shows again. */
    private void closeAdOver(ActivityController<VpnHomeActivity> screen) {
        // Drains intents up to the interstitial's activity. The VPN screen is stopped while the ad
        // covers it and restarted afterwards, matching the lifecycle of an activity shown on top.
        Intent shown = nextActivity(AdActivity.class);
        assertNotNull(shown);
        screen.pause().stop();
        closeAd(shown);
        screen.restart().resume();
    }

    @Test
    public void resultPageOpensOnceAfterTheConnectsAdAndAgainAfterTheDisconnect() throws Exception {
        // Running ConfigTask loads the ad configuration. The test waits for finish ads so that
        // each connect and each disconnect shows an interstitial before the result page.
        new ConfigTask(Robolectric.buildService(NotificationService.class).get()).run();
        waitFor(() -> !AdManager.INSTANCE.getFinishAds().isEmpty());
        bindVpnServices();
        ShadowVpnService.setPrepareResult(null);
        Intent route = vpnRoute(); // home loads the ads
        idle(100);
        ActivityController<VpnHomeActivity> screen = Robolectric.buildActivity(VpnHomeActivity.class, route).setup();
        VpnHomeActivity vpn = screen.get();
        vpn.findViewById(R.id.vpnButton).performClick();
        waitFor(() -> ServiceHolder.Holder.instance.profile.connections.length > 0);
        tunnel.withIntent(tunnelStart()).startCommand(0, 1);
        idle(100);
        closeAdOver(screen);
        assertNotNull(nextActivity(ResultActivity.class));
        // back from the result page: the VPN screen stays
        screen.pause().stop().restart().resume();
        // Coming back to the screen does not open the result page a second time.
        assertNull(nextActivity(ResultActivity.class));

        app.getSharedPreferences("setting_info", Context.MODE_PRIVATE).edit()
                .putLong("vpn_finished_key", System.currentTimeMillis() - 3 * 60_000 - 1000).commit();
        vpn.findViewById(R.id.vpnButton).performClick();
        idle(100);
        closeAdOver(screen);
        assertEquals("3", nextActivity(ResultActivity.class).getStringExtra("result_data_key"));
    }

    @Test
    public void connectAfterAFailedListFetchFetchesAgainAndLoadsTheProfile() throws Exception {
        bindVpnServices();
        ShadowVpnService.setPrepareResult(null);
        ServiceHolder.Holder.instance.profile = null; // the launcher's load failed with the list
        VpnHomeActivity vpn = openVpnScreen();
        waitFor(() -> listCache().getObject("vps_data") != null);
        // The aged list forces a fetch on connect. With every request failing, the press ends in
        // CONNECT_FAIL, and the test waits until the failing server has actually been asked.
        listCache().putString("vps_time", String.valueOf(System.currentTimeMillis() - 61 * 60 * 1000L));
        try (OtherServer failing = new OtherServer(request -> new MockResponse().setResponseCode(500))) {
            vpn.findViewById(R.id.vpnButton).performClick();
            waitFor(() -> failing.server.getRequestCount() > 0 && button(vpn) == ConnectionState.CONNECT_FAIL);
            assertEquals(ConnectionState.CONNECT_FAIL, button(vpn));
        }
        // With the normal server back, the next press fetches again, loads the profile from the
        // list and records a tunnel start.
        vpn.findViewById(R.id.vpnButton).performClick();
        Intent[] start = new Intent[1];
        waitFor(() -> (start[0] = tunnelStart()) != null);
        assertNotNull(start[0]);
        assertEquals("127.0.0.2", ServiceHolder.Holder.instance.profile.connections[0].serverName);
    }

    @Test
    public void refusedCountryShowsNotPermittedAndGoesHome() throws Exception {
        Intent route = vpnRoute();
        // The IP check answers country CN and every other path gets a 404. The screen then shows a
        // "Not Permitted" dialog that cannot be cancelled; its button opens home and finishes the
        // screen.
        try (OtherServer ipInfo = new OtherServer(request -> request.getPath().equals("/util/ipJson")
                ? new MockResponse().setBody("{\"ip\":\"127.0.0.1\",\"country\":\"CN\"}")
                : new MockResponse().setResponseCode(404))) {
            VpnHomeActivity vpn = Robolectric.buildActivity(VpnHomeActivity.class, route).setup().get();
            waitFor(() -> {
                // Idles inside the poll so the IP check's result can reach the main looper between
                // checks.
                idle(16);
                return vpn.getSupportFragmentManager().findFragmentByTag("Not Permitted") != null;
            });
            DialogFragment dialog = (DialogFragment) vpn.getSupportFragmentManager().findFragmentByTag("Not Permitted");
            assertNotNull(dialog);
            assertFalse(dialog.isCancelable());

            dialog.getDialog().findViewById(R.id.positive).performClick();
            idle(100);
            assertNotNull(nextActivity(MainActivity.class));
            assertTrue(vpn.isFinishing());
        }
    }

    @Test
    public void offlineConnectOnlySaysSo() {
        VpnHomeActivity vpn = openVpnScreen();
        // With no active network, the press only shows the net_unconnected toast and the button
        // stays NOT_CONNECTED.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        vpn.findViewById(R.id.vpnButton).performClick();
        assertEquals(app.getString(R.string.net_unconnected), ShadowToast.getTextOfLatestToast());
        assertEquals(ConnectionState.NOT_CONNECTED, button(vpn));
    }

    @Test
    public void openingFromTheUnsafeNetworkReminderTakesTheReminderAway() {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The net_unsafe reminder is posted with id 1002. Opening the screen with fromNotifyDialog
        // set cancels it.
        NotificationHelper.getInstance(app).showNotification("net_unsafe");
        assertNotNull(shadowOf(notifications).getNotification(1002));
        Intent fromReminder = new Intent(app, VpnHomeActivity.class).putExtra("fromNotifyDialog", true);
        Robolectric.buildActivity(VpnHomeActivity.class, fromReminder).setup();
        assertNull(shadowOf(notifications).getNotification(1002));
    }

    @Test
    public void allowedCountryKeepsTheScreenAndBackGoesHome() throws Exception {
        // Counts IP checks made before opening, so the wait below detects the check that this
        // screen makes.
        long checks = server.requests().stream().filter(r -> r.path.equals("/util/ipJson")).count();
        VpnHomeActivity vpn = openVpnScreen();
        waitFor(() -> server.requests().stream().filter(r -> r.path.equals("/util/ipJson")).count() > checks);
        idle(100);
        assertNull(vpn.getSupportFragmentManager().findFragmentByTag("Not Permitted"));
        assertFalse(vpn.isFinishing());

        // Back starts the home activity as well as finishing the screen.
        vpn.onBackPressed();
        assertNotNull(nextActivity(MainActivity.class));
        assertTrue(vpn.isFinishing());
    }

    @Test
    public void buttonIsTwoHundredDpSquareWhereTheParentLeavesItsSizeOpen() {
        VpnButton button = Robolectric.buildActivity(VpnHomeActivity.class).setup().get().findViewById(R.id.vpnButton);
        // as a scrolling parent measures it
        int open = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        button.measure(open, open);
        assertEquals(VpnButton.dpToPx(button, 200F), button.getMeasuredWidth());
        assertEquals(VpnButton.dpToPx(button, 200F), button.getMeasuredHeight());
    }
}
