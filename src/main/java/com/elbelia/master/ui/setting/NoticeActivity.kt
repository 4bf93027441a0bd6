package com.elbelia.master.ui.setting

import android.view.MenuItem
import android.widget.CompoundButton

import androidx.appcompat.widget.Toolbar

import app.base.BaseActivity
import app.blacklist.ViewIds
import app.device.SettingStore

import com.elbelia.master.R

import unnamed.NoticeSwitchListener

/**
 * The four reminder switches. Each starts from its stored value (on by default, as the reminders
 * read it) and stores every change through NoticeSwitchListener.
 */
class NoticeActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_notice

    override fun initViews() {
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val preferences = SettingStore.getInstance(this).preferences
        // The index is the listener's kind: 0 speed, 1 garbage, 2 cpu, 3 electricity.
        listOf(
            ViewIds.switch_speed to "speed_remind_key",
            ViewIds.switch_garbage to "garbage_remind_key",
            ViewIds.switch_cpu to "cpu_remind_key",
            ViewIds.switch_power to "electricity_remind_key"
        ).forEachIndexed { kind, (id, key) ->
            findViewById<CompoundButton>(id).apply {
                isChecked = preferences.getBoolean(key, true)
                setOnCheckedChangeListener(NoticeSwitchListener(kind, this@NoticeActivity))
            }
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
