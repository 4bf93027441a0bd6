/*
 * Long-running service that drives the app's periodic notifications. onCreate schedules five tasks
 * through TaskScheduler, each starting at once: the CPU task every 3 minutes, three check and
 * reminder tasks every 2 hours, and the config task every hour. It also registers one
 * CommonReceiver for package removal, screen-on and battery broadcasts. On Android O and later it
 * runs in the foreground with the permanent notification. onStartCommand can restart the CPU task
 * after a "cpu_finished" request, and onDestroy unregisters the receiver and shuts the scheduler
 * down.
 */
package com.elbelia.master.notification;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import app.boost.BoostReminder;
import app.boost.ConfigTask;
import app.boost.CpuNotificationTask;
import app.boost.GarbageCheckTask;
import app.boost.NetUnsafeCheckTask;
import app.boost.TaskScheduler;

public final class NotificationService extends Service {

   public TaskScheduler.Task frequentTask;      //3分钟
   public TaskScheduler.Task garbageCheckTask;      //2小时
   public TaskScheduler.Task netUnsafeCheckTask;      //2小时
   public TaskScheduler.Task boostReminderTask;      //2小时
   public TaskScheduler.Task hourlyTask;      //1小时
   public CommonReceiver commonReceiver;

   @Override
   public IBinder onBind(Intent intent) {
      return null;
   }

   @Override
   public void onCreate() {
      super.onCreate();

      frequentTask = new CpuNotificationTask(this);
      // 180000 ms is 3 minutes.
      TaskScheduler.schedule(frequentTask, 0, 180000L);

      garbageCheckTask = new GarbageCheckTask(this);
      // 7200000 ms is 2 hours, the same period used by the next two tasks.
      TaskScheduler.schedule(garbageCheckTask, 0, 7200000L);

      netUnsafeCheckTask = new NetUnsafeCheckTask(this);
      TaskScheduler.schedule(netUnsafeCheckTask, 0, 7200000L);

      boostReminderTask = new BoostReminder(this);
      TaskScheduler.schedule(boostReminderTask, 0, 7200000L);

      hourlyTask = new ConfigTask(this);
      // Like the other tasks it runs at once, so the config and the ad sources are there from the
      // start, then every hour.
      TaskScheduler.schedule(hourlyTask, 0, 3600000L);

      /**注册广播，接收应用卸载的广播 */
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
      // Package-removed broadcasts carry a package: data URI, so the filter only matches them when
      // this scheme is declared.
      intentFilter.addDataScheme("package");
      commonReceiver = new CommonReceiver();
      this.registerReceiver(commonReceiver, intentFilter);

      // Screen-on and battery broadcasts carry no data URI and would never match the
      // package-scheme filter, so they need a separate one.
      IntentFilter filter = new IntentFilter();
      filter.addAction(Intent.ACTION_SCREEN_ON);
      filter.addAction(Intent.ACTION_BATTERY_CHANGED);
      // The same receiver is registered twice, and the single unregisterReceiver call in onDestroy
      // removes both registrations.
      this.registerReceiver(commonReceiver, filter);


      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         int notifyId = 1001;

         // Id 1001 is the id PermanentNotification.updateNotification posts with, so later updates
         // replace this foreground notification in place.
         startForeground(notifyId, PermanentNotification.getInstance(NotificationService.this).buildNotification());
      }
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      String scheduleKey = null;
      if (intent != null) {
         scheduleKey = intent.getStringExtra("schedule_key");
      }
      if (scheduleKey != null) {
         switch (scheduleKey) {
            case "cpu_finished":
               // After a CPU run finishes, the task waits 600000 ms (10 minutes) and then repeats
               // every 180000 ms (3 minutes).
               TaskScheduler.schedule(frequentTask, 600000L, 180000L);
               PermanentNotification.getInstance(getApplicationContext()).refreshTemperature();
               break;
         }
      }
      // With START_STICKY the system may restart the service with a null intent, which is why the
      // intent is null-checked above.
      return START_STICKY;
   }

   @Override
   public void onDestroy() {
      unregisterReceiver(commonReceiver);
      TaskScheduler.shutdown();
      super.onDestroy();
   }
}
