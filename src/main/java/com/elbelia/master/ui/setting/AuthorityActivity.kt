/*
 * Shows a permission screen with three rows (storage, usage, and the row whose ids say
 * notification), each switching between a blue icon with a marker and a plain icon with an enable
 * button. initViews wires each enable button to a PermissionClickListener with the values 0, 1 and
 * 2, and onStart re-reads all three states every time the screen becomes visible. Storage is
 * judged by the two storage permissions, usage by whether any usage stats come back, and the
 * notification row by the overlay permission. onRequestPermissionsResult updates only the storage
 * row, for code 0, and onActivityResult updates only the notification row, for code 101.
 */
package com.elbelia.master.ui.setting

import android.Manifest
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import app.blacklist.ViewIds
import app.base.BaseActivity

import com.elbelia.master.R

import permissions.dispatcher.PermissionUtils
import unnamed.PermissionClickListener

class AuthorityActivity : BaseActivity() {

    /**
     * Both entries must be granted for the storage row to look granted; the array is spread into
     * hasSelfPermissions in onStart.
     */
    val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun initViews() {
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Each row passes a different first value (0 storage, 1 usage, 2 notification); 0 is also
        // the request code that onRequestPermissionsResult matches.
        findViewById<TextView>(ViewIds.enable_storage).setOnClickListener(
            PermissionClickListener(
                0,
                this
            )
        )
        findViewById<TextView>(ViewIds.enable_usage).setOnClickListener(
            PermissionClickListener(1, this)
        )
        findViewById<TextView>(ViewIds.enable_notification).setOnClickListener(
            PermissionClickListener(2, this)
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_authority
    }

    override fun onStart() {

        // This is cleared before super.onStart() runs, so any read of it during the base class's
        // start already sees false.
        shouldOpenLauncher = false

        super.onStart()
        // Below Android M overlay drawing needs no runtime grant, so the row is shown as granted
        // without a check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                findViewById<ImageView>(ViewIds.iv_notification).setImageResource(R.drawable.icon_notice)
                findViewById<ImageView>(ViewIds.get_notification).visibility = View.GONE
                findViewById<TextView>(ViewIds.enable_notification).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(ViewIds.iv_notification).setImageResource(R.drawable.icon_notice_blue)
                findViewById<ImageView>(ViewIds.get_notification).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.enable_notification).visibility = View.GONE
            }
        } else {
            findViewById<ImageView>(ViewIds.iv_notification).setImageResource(R.drawable.icon_notice_blue)
            findViewById<ImageView>(ViewIds.get_notification).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.enable_notification).visibility = View.GONE
        }

        if (PermissionUtils.hasSelfPermissions(
                this,
                *storagePermissions
            )
        ) {
            findViewById<ImageView>(ViewIds.iv_storage).setImageResource(R.drawable.icon_storage_blue)
            findViewById<ImageView>(ViewIds.get_storage).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.enable_storage).visibility = View.GONE
        } else {
            findViewById<ImageView>(ViewIds.iv_storage).setImageResource(R.drawable.icon_storage)
            findViewById<ImageView>(ViewIds.get_storage).visibility = View.GONE
            findViewById<TextView>(ViewIds.enable_storage).visibility = View.VISIBLE
        }

        val usageStatsManager =
            (getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        // The window is 1000*3600*24*2 = 172,800,000 ms, which fits in Int, so subtracting it from
        // the Long time gives the exact start two days back.
        val time = System.currentTimeMillis()
        // Any usage record in the last two days means usage access was granted
        var stats: List<UsageStats> = usageStatsManager.queryUsageStats(
            UsageStatsManager.INTERVAL_DAILY,
            time - 1000 * 3600 * 24 * 2,
            time
        )
        // An empty list leaves the plain icon and the enable button showing; any entry at all
        // switches the row to granted.
        if (stats.size != 0) {
            findViewById<ImageView>(ViewIds.iv_usage).setImageResource(R.drawable.icon_useage_blue)
            findViewById<ImageView>(ViewIds.get_usage).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.enable_usage).visibility = View.GONE
        } else {
            findViewById<ImageView>(ViewIds.iv_usage).setImageResource(R.drawable.icon_useage)
            findViewById<ImageView>(ViewIds.get_usage).visibility = View.GONE
            findViewById<TextView>(ViewIds.enable_usage).visibility = View.VISIBLE
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 0 is handled; a denial or any other code leaves the rows as they are
        // until the next onStart re-check.
        if (requestCode == 0) {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showStorageGranted()
                return
            }
        }
    }

    /**
     * Puts the storage row in its granted look: blue icon, marker shown, button hidden.
     */
    fun showStorageGranted() {
        findViewById<ImageView>(ViewIds.iv_storage).setImageResource(R.drawable.icon_storage_blue)
        findViewById<ImageView>(ViewIds.get_storage).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.enable_storage).visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 101 this repeats onStart's overlay check after 1000 ms, on a Handler
        // bound to the looper of the thread that calls this.
        if (requestCode == 101) {
            Handler().postDelayed({
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(this)) {
                        findViewById<ImageView>(ViewIds.iv_notification).setImageResource(R.drawable.icon_notice)
                        findViewById<ImageView>(ViewIds.get_notification).visibility = View.GONE
                        findViewById<TextView>(ViewIds.enable_notification).visibility = View.VISIBLE
                    } else {
                        findViewById<ImageView>(ViewIds.iv_notification).setImageResource(R.drawable.icon_notice_blue)
                        findViewById<ImageView>(ViewIds.get_notification).visibility = View.VISIBLE
                        findViewById<TextView>(ViewIds.enable_notification).visibility = View.GONE
                    }
                } else {
                    findViewById<ImageView>(ViewIds.iv_notification).setImageResource(R.drawable.icon_notice_blue)
                    findViewById<ImageView>(ViewIds.get_notification).visibility = View.VISIBLE
                    findViewById<TextView>(ViewIds.enable_notification).visibility = View.GONE
                }
            }, 1000)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in initViews closes the screen; every other item goes to the
            // base handling.
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
