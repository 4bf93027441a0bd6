package com.elbelia.master.ui.setting

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import app.base.BaseActivity
import app.blacklist.ViewIds
import app.config.AppConfig
import app.dialog.ConfirmDialog
import app.dialog.RatingDialog
import app.setting.dialog.UpgradeDialogConfigurer

import com.elbelia.master.R

/**
 * Settings reached from the drawer: reminders, the update check and the rating dialog, with the
 * app's version name.
 */
class SettingActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun initViews() {
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        findViewById<TextView>(ViewIds.tv_version_name).text = packageInfo.versionName

        findViewById<View>(ViewIds.rl_notice).setOnClickListener {
            startActivity(Intent(this, NoticeActivity::class.java))
        }
        // The upgrade dialog is offered only when the config knows a newer version than this one.
        findViewById<View>(ViewIds.rl_update).setOnClickListener {
            if (AppConfig.latestVersionCode > packageInfo.versionCode) {
                ConfirmDialog.create(UpgradeDialogConfigurer(this)).show(supportFragmentManager, "Need Upgrade")
            } else {
                Toast.makeText(this, R.string.latest_version, Toast.LENGTH_SHORT).show()
            }
        }
        findViewById<View>(ViewIds.rl_like_us).setOnClickListener {
            RatingDialog(this).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
