/*
 * Drives a VPN connection for a chosen server and exposes its state through LiveData. connect
 * checks that a server is selected and a network is up, turns the server's port string into UDP
 * and TCP profiles through parsePorts, hands them to vpnHelper and starts the connection.
 * disconnect stops a running connection through the bound service, or queues the stop when the
 * service is not bound. As a StateListener it mirrors each state into vpnState and connects again
 * when reconnect is set and the state reaches NOT_CONNECTED. context must be assigned before
 * connect, and vpnHelper before connect or disconnect.
 */
package com.elbelia.master.vm

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.RemoteException
import android.widget.Toast

import app.res.StringIds
import app.vpn.VpnManager
import app.vpn.core.api.VpnConnection.ConnectionState
import app.vpn.core.api.VpnConnection.StateListener
import app.vpn.core.config.VpnProfile
import app.vpn.core.service.OpenVpnConnection
import app.vpn.core.VpnStatusManager

import com.module.vpncore.VpnHelper
import com.elbelia.master.model.VpsModel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import org.koin.core.component.KoinComponent

class VpnViewModel() : ViewModel(), KoinComponent, StateListener, LifecycleEventObserver {


    lateinit var context: FragmentActivity
    lateinit var vpnHelper: VpnHelper
    val selectedServer = MutableLiveData<VpsModel.Server?>()
    val vpnState = MutableLiveData<ConnectionState>()
    val loadingState = MutableLiveData<Boolean>()
    // The fastest server of the last fetch, paired with its response; null when none came.
    val bestServer = MutableLiveData<Pair<VpsModel.Server?, VpsModel.Response?>?>()
    /**
     * Reads the shared status singleton directly, so it can differ from vpnState, which changes
     * only when onVpnStateChanged runs.
     */
    val state: ConnectionState get() = VpnStatusManager.SingletonHolder.INSTANCE.state

    /**
     * The no-argument constructor leaves context unset, and connect then throws
     * UninitializedPropertyAccessException on its first use of it.
     */
    constructor(context: FragmentActivity) : this() {
        this.context = context
    }

    /**
     * For example "tcp:443,UDP:1194,tcp:80,ssh:22" gives tcp ["443","80"] and udp ["1194"];
     * unknown prefixes are dropped, and an empty string gives two empty lists.
     */
    fun parsePorts(ports: String): Map<String, List<String>> {
        val tcp = mutableListOf<String>()
        val udp = mutableListOf<String>()
        val result = mutableMapOf("tcp" to tcp, "udp" to udp)
        ports.split(",").forEach { entry ->
            if (entry.startsWith("tcp:", true)) {
                // replace removes every case-insensitive occurrence, not only the prefix; entries
                // with a leading space fail startsWith and are skipped.
                result["tcp"]?.add(entry.replace("tcp:", "", true))
            }
            if (entry.startsWith("udp:", true)) {
                result["udp"]?.add(entry.replace("udp:", "", true))
            }
        }
        return result
    }

    fun connect() {
        if (selectedServer.value == null) {
            Toast.makeText(
                context,
                context.getString(StringIds.server_not_responding),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // A null network counts as offline, as does one that is present but not connected.
        if (activeNetwork?.isConnected != true) {
            Toast.makeText(context, context.getString(StringIds.no_network), Toast.LENGTH_SHORT)
                .show()
            return
        }

        val udpProfiles = mutableListOf<VpnProfile>()
        val tcpProfiles = mutableListOf<VpnProfile>()
        selectedServer.value?.let { server ->
            parsePorts(server.oports)["udp"]?.forEach { port ->
                udpProfiles.add(
                    VpnProfile(
                        server.alisa_name,
                        server.host,
                        port,
                        true
                    )
                )
            }

            // With oports "udp:1194,tcp:80,tcp:443,tcp:8080" the TCP list builds as [80],
            // [80,443], then [8080,80,443], so the other TCP ports end up in reverse order ahead
            // of 443.
            parsePorts(server.oports)["tcp"]?.forEach { port ->
                // Port 443 goes to the end, every other TCP port to the front
                if (port == "443") {
                    tcpProfiles.add(
                        VpnProfile(
                            server.alisa_name,
                            server.host,
                            port,
                            false
                        )
                    )
                } else {
                    tcpProfiles.add(
                        0,
                        VpnProfile(
                            server.alisa_name,
                            server.host,
                            port,
                            false
                        )
                    )
                }
            }

        }
        // UDP profiles stay first, so the example above reaches applyRoutes as UDP 1194, then TCP
        // 8080, 80 and 443.
        udpProfiles.addAll(tcpProfiles)

        VpnManager.applyMode(false)

        vpnHelper.applyRoutes(udpProfiles)

        vpnHelper.prepareAndConnect()
    }

    fun disconnect() {
        // Nothing happens when the helper is inactive or the state is already disconnecting, not
        // connected or failed, so a repeated call does not stop twice.
        if (vpnHelper.isActive() &&
            VpnStatusManager.SingletonHolder.INSTANCE.state != ConnectionState.DISCONNECTING &&
            VpnStatusManager.SingletonHolder.INSTANCE.state != ConnectionState.NOT_CONNECTED &&
            VpnStatusManager.SingletonHolder.INSTANCE.state != ConnectionState.CONNECT_FAIL
        ) {
            if (vpnHelper.isServiceBound()) {
                // Published before the stop, so this guard sees DISCONNECTING on any later call.
                VpnStatusManager.SingletonHolder.INSTANCE.setState(ConnectionState.DISCONNECTING)
                (vpnHelper.binder.connection as OpenVpnConnection).let {
                    if (it.isConnected()) {

                        // With no service reference, the stop is stored as pendingAction before
                        // create() is called; otherwise the state is set and stopVPN is called
                        // directly.
                        if (it.vpnService == null) {
                            it.pendingAction = Runnable {
                                it.stop()
                            }
                            it.create()
                        } else {
                            try {
                                it.updateState(ConnectionState.DISCONNECTING)
                                it.vpnService!!.stopVPN(true)
                            } catch (e: RemoteException) {
                                e.printStackTrace()
                            }
                        }
                    }


                }

            } else {
                // When the service is not bound, the disconnect is queued in the helper's
                // pendingActions rather than run now.
                vpnHelper.pendingActions.add(Runnable { vpnHelper.disconnect() })
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Removing this from the singleton's listeners on destroy keeps the shared status manager
        // from keeping a reference to it.
        if (event == Lifecycle.Event.ON_DESTROY)
            VpnStatusManager.SingletonHolder.INSTANCE.stateListeners.remove(this)
    }

    /** Set when a location is picked while connected: the disconnect is followed by a connect. */
    var reconnect = false

    override fun onVpnStateChanged(state: ConnectionState) {
        vpnState.value = state
        // The flag is cleared before connect(), so a later NOT_CONNECTED does not reconnect again,
        // and an early return from connect leaves no retry pending.
        if (state == ConnectionState.NOT_CONNECTED && reconnect) {
            reconnect = false
            connect()
        }
    }

}
