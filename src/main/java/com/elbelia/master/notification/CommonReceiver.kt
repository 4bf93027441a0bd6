/*
 * Handles screen-on, package-removal, battery-change and custom "flash_action" broadcasts, each in
 * its own branch of onReceive. The reminder branches follow one pattern: check PermissionUtil and
 * an AppConfig switch, read an on/off preference and a stored counter or timestamp from
 * SettingStore, then either post a NotificationHelper notification or open NotificationActivity.
 * The battery branch also records the level in the companion field and may set boost news on
 * PermanentNotification. The flash branch drives PermanentNotification's flashOn flag and its
 * notification.
 */
package com.elbelia.master.notification

import android.app.usage.UsageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.provider.Settings
import app.boost.NotificationHelper
import app.device.PermissionUtil
import app.device.SettingStore
import app.config.AppConfig

public class CommonReceiver: BroadcastReceiver(){


    /**
     * Kept in the companion so the values outlast a single onReceive call.
     */
    companion object{
        @JvmField
        var batteryLevel : Int = 80
        // Below API 23 the torch stays lit only while the camera is held.
        private var torchCamera: Camera? = null
    }
    override fun onReceive(context: Context, intent: Intent) {

        when (intent.action) {
            Intent.ACTION_SCREEN_ON -> {
                val store: SettingStore = SettingStore.getInstance(context)
                val screenOnCount = store.preferences.getInt("screen_off_times_dialog_key", 0) + 1

                var showReminder: Boolean
                val settingStore: SettingStore = SettingStore.getInstance(context)
                // Example: a stored 14 becomes 15 here, so the count goes back to 0 and a reminder
                // is due; any other value is stored incremented, so a reminder falls on every
                // fifteenth screen-on.
                if (screenOnCount == 15) {
                    settingStore.editor.putInt("screen_off_times_dialog_key", 0)
                    settingStore.editor.apply()
                    showReminder = true
                } else {
                    settingStore.editor.putInt("screen_off_times_dialog_key", screenOnCount)
                    settingStore.editor.apply()
                    showReminder = false
                }
                // The counter is already reset at this point, so if permission, the config switch
                // or the preference blocks the reminder, that turn is lost until fifteen more
                // screen-ons.
                if (showReminder && PermissionUtil.checker.hasPermission(context) && AppConfig.speedRemindEnabled) {
                    val speedRemindOn = SettingStore.getInstance(context).preferences.getBoolean("speed_remind_key", true)
                    if (!speedRemindOn) {
                        return
                    }

                    // On API 23 and up without overlay permission, a notification is posted
                    // instead of the popup; below API 23 the activity is always started. The other
                    // reminder branches make the same choice.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(
                            context
                        )
                    ) {
                        NotificationHelper.getInstance(context).showNotification( "self_starting")
                    } else {
                        val activityIntent = Intent(context, NotificationActivity::class.java)
                        activityIntent.putExtra("NotificationActivity", "self_starting")
                        // NEW_TASK is required because a receiver's context is not an activity.
                        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(activityIntent)
                    }
                }
            }
            Intent.ACTION_PACKAGE_REMOVED -> {
                // An update removes the old copy with EXTRA_REPLACING set: nothing was uninstalled.
                if(!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false) && PermissionUtil.checker.hasPermission(context) && AppConfig.uninstallRemindEnabled){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(
                            context
                        )
                    ) {
                        // Clean news is flagged in both branches before the reminder is shown.
                        PermanentNotification.getInstance(context).setCleanNews(true)
                        NotificationHelper.getInstance(context).showNotification( "uninstall")
                    } else {
                        val activityIntent = Intent(context, NotificationActivity::class.java)
                        PermanentNotification.getInstance(context).setCleanNews(true)
                        activityIntent.putExtra("NotificationActivity", "uninstall")
                        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(activityIntent)
                    }
                }
            }
            Intent.ACTION_BATTERY_CHANGED -> {
                val level: Int = intent.getIntExtra("level", 80) // 当前电量
                batteryLevel = level
                val store = SettingStore.getInstance(context)
                // 0 means no low-battery reminder has been recorded yet.
                val lastReminderTime = store.preferences.getLong("battery_dialog_interval_key", 0)


                if (level <= 30) {
                    if (PermissionUtil.checker.hasPermission(context) &&  AppConfig.batteryRemindEnabled) {
                        val batteryRemindOn = SettingStore.getInstance(context).preferences.getBoolean("electricity_remind_key", true)

                        // Remind at most once an hour
                        if (batteryRemindOn && (lastReminderTime == 0L || System.currentTimeMillis() - lastReminderTime > 3600000)) {
                            // The time is saved before the reminder is shown, so the hour starts
                            // now; a broadcast 45 minutes later gives 2,700,000 ms, under
                            // 3,600,000, and is skipped.
                            SettingStore.getInstance(context).preferences.edit().putLong("battery_dialog_interval_key", System.currentTimeMillis())
                                .apply()
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(
                                    context
                                )
                            ) {
                                NotificationHelper.getInstance(context).showNotification( "low_power")
                            } else {
                                val activityIntent = Intent(context, NotificationActivity::class.java)
                                activityIntent.putExtra("NotificationActivity", "low_power")
                                activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                context.startActivity(activityIntent)
                            }
                        }
                    }

                }


                // This check runs on every battery broadcast, whatever the level.
                val now : Long = System.currentTimeMillis()
                val boostFinishedTime : Long = store.getBoostFinished()
                // 4*60*60*1000 is 14,400,000 ms, four hours since the last recorded boost.
                if (now - boostFinishedTime > 4*60*60*1000){
                    val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                    val endTime = System.currentTimeMillis()
                    val startTime = endTime - 2 * 24 * 60 * 60 * 1000

                    // No usage stats for the last two days
                    val usageStatsList = usageStatsManager.queryUsageStats(
                        UsageStatsManager.INTERVAL_DAILY, startTime, endTime
                    )
                    // UsageStatsManager also returns an empty list when usage access is not
                    // granted; boost news is then set only if the temperature is above 40.
                    if(usageStatsList.isEmpty()){
                        if(PermanentNotification.getInstance(context).temperature > 40){
                            PermanentNotification.getInstance(context).setBoostNews(true)
                        }
                    }
                }


            }

            "flash_action" -> {
                val permanentNotification = PermanentNotification.getInstance(context)
                // CameraManager.setTorchMode exists from API 23 and needs no open camera; older
                // releases use the Camera API.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    try {
                        val cameraManager = permanentNotification.context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                        val cameraIds = cameraManager.cameraIdList
                        // Each back-facing camera that reports a flash is set to the current
                        // flashOn value; the rest are skipped.
                        for (id in cameraIds) {
                            val characteristics = cameraManager.getCameraCharacteristics(id)
                            // 查询该摄像头组件是否包含闪光灯
                            val flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
                            val lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING)
                            if (flashAvailable != null && flashAvailable && lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
                                cameraManager.setTorchMode(id, permanentNotification.flashOn)
                            }
                        }
                    } catch (e: Exception) {
                        // Returning here leaves flashOn and the notification unchanged.
                        return
                    }
                } else {
                    try {

                        // Reusing the held camera lets the off step act on the same instance;
                        // otherwise Camera.open() opens the first back-facing camera.
                        val camera: Camera = torchCamera ?: Camera.open()
                        torchCamera = camera
                        val parameters = camera.parameters
                        if (permanentNotification.flashOn) parameters.flashMode = Camera.Parameters.FLASH_MODE_TORCH else {
                            parameters.flashMode = Camera.Parameters.FLASH_MODE_OFF
                        }
                        camera.parameters = parameters
                        if (!permanentNotification.flashOn) { camera.release(); torchCamera = null }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // The camera is released and forgotten so the next action opens a fresh
                        // one; flashOn and the notification stay as they were.
                        torchCamera?.release()
                        torchCamera = null
                        return
                    }
                }
                // Flipped only once the camera call succeeded, so the flag follows the torch.
                permanentNotification.flashOn = !permanentNotification.flashOn

                // Rebuilds the permanent notification so it reflects the new flashOn value.
                permanentNotification.updateNotification()
            }
        }
    }
}
