/*
 * Shows the app's version name and opens the privacy policy or terms page in a browser, logging
 * each tap as a menu click; the toolbar's up arrow closes the screen.
 */
package com.elbelia.master.ui.setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import app.analytics.EventLogger
import app.analytics.HomeMenuItem
import app.base.BaseActivity
import app.blacklist.ViewIds
import app.device.PermissionUtil

import com.elbelia.master.R

/**
 * About page reached from the drawer: the version name and the privacy policy and terms links.
 */
class AboutActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_about

    override fun initViews() {
        // The up arrow enabled here arrives as android.R.id.home in onOptionsItemSelected.
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Reads this package's own info, so the lookup finds it; a null versionName shows as empty
        // text.
        findViewById<TextView>(ViewIds.tv_version_name).text =
            packageManager.getPackageInfo(packageName, 0).versionName

        findViewById<TextView>(ViewIds.tv_policy).setOnClickListener {
            PermissionUtil.openPrivacyPolicy(this)
            EventLogger.getInstance().logMenuClick(HomeMenuItem.PrvacyPolicy)
        }
        findViewById<TextView>(ViewIds.tv_term).setOnClickListener {
            // Without an app for http links the tap does nothing but still gets logged.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.service.example/terms.html")))
            } catch (ignored: ActivityNotFoundException) {
            }
            EventLogger.getInstance().logMenuClick(HomeMenuItem.TermsOfServices)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the up arrow as handled.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
