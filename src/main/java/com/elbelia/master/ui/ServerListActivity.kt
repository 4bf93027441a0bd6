package com.elbelia.master.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.VpsServerAdapter
import app.base.BaseActivity
import app.ui.WindowInsetsPaddingListener
import app.ui.callbacks.ServerItemClickListener
import app.ui.callbacks.ServerListObserver
import app.ui.callbacks.ToolbarMenuClickListener
import app.vpn2.ServerListViewModel
import com.elbelia.master.R
import com.elbelia.master.model.VpsModel
import kotlinx.android.synthetic.main.activity_server_list.*

/**
 * The VPN location list: the servers in ping order, the first one as the fast server. A tap
 * returns the server to the VPN screen as "data"; while connected a dialog confirms it first.
 */
class ServerListActivity : BaseActivity() {
    @JvmField
    var vpnConnected = false
    @JvmField
    val viewModelDelegate: Lazy<ServerListViewModel> = viewModels()
    private val viewModel by viewModelDelegate
    val serverAdapter = VpsServerAdapter()

    override fun getLayoutId(): Int = R.layout.activity_server_list

    override fun initViews() {
        vpnConnected = intent.getBooleanExtra("connected", false)
        toolbar.setOnApplyWindowInsetsListener(WindowInsetsPaddingListener.INSTANCE)
        toolbar.setTitle(R.string.vpn_select_location)
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationOnClickListener { finish() }
        toolbar.inflateMenu(R.menu.server_list_menu)
        toolbar.setOnMenuItemClickListener(ToolbarMenuClickListener(this))
        refresh.setOnRefreshListener { viewModel.loadServers(true) }
        serverList.layoutManager = LinearLayoutManager(this)
        serverList.adapter = serverAdapter
        serverAdapter.setOnItemClickListener(ServerItemClickListener(this))
        // The list kept from an earlier visit shows at once, with the server picked then.
        serverAdapter.setList(servers)
        viewModel.serverList.observe(this, ServerListObserver(this))
    }

    companion object {
        @JvmField
        val servers = mutableListOf<VpsModel.Server>()

        @JvmStatic
        fun selectServer(activity: ServerListActivity, position: Int) {
            servers.forEachIndexed { index, server -> server.selected = index == position }
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("data", servers[position]))
            activity.finish()
        }
    }
}
