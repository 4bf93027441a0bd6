/*
 * Decides on each scheduler run whether to prompt the user to clean garbage. If so, it shows the
 * prompt as an overlay activity, or as a status-bar notification when overlays are not allowed. It
 * checks getNotifyCondition's time rules, the stored garbage_remind_key toggle (true when unset),
 * AppConfig.garbageReminder and PermissionUtil. The last-prompt time in more_garbage_dialog_key is
 * written by this task on the notification path and by DialogTask on the overlay path.
 */
package app.boost;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.elbelia.master.notification.NotificationActivity;
import com.elbelia.master.notification.NotificationService;
import com.elbelia.master.notification.PermanentNotification;

import app.config.AppConfig;
import app.device.PermissionUtil;
import app.device.SettingStore;

import app.boost.TaskScheduler.Task;

import java.util.Calendar;
import java.util.Date;

/**
 * 检测是否需要跳转清理并进行相应通知的任务 需要条件：1.距离上次提醒超过16个小时且不是同一天 2.开启了垃圾提醒 3.已授权
 */
public final class GarbageCheckTask implements Task {

  public final NotificationService service;

  public GarbageCheckTask(NotificationService service) {
    this.service = service;
  }

  @Override
  public void run() {
    if (getNotifyCondition(service.getApplicationContext()) && SettingStore
        .getInstance(service.getApplicationContext()).preferences
        .getBoolean("garbage_remind_key", true) && AppConfig.garbageReminder && PermissionUtil.INSTANCE
        .isGranted(service.getApplicationContext())) {
      // Set whenever all the gates pass, before the prompt form is chosen and for either form.
      PermanentNotification.getInstance(service.getApplicationContext()).setCleanNews(Boolean.TRUE);
      boolean overlayEnabled = true;
      // Below Android 6.0 there is no runtime overlay permission, so overlays are treated as
      // allowed.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        overlayEnabled = Settings.canDrawOverlays(service.getApplicationContext());
      }
      if (overlayEnabled) {
//        系统弹框显示
        Intent intent = new Intent(service.getApplicationContext(),
            NotificationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("NotificationActivity", "more_garbage");
        service.startActivity(intent);
      } else {
//        通知栏展示
        NotificationHelper.getInstance(service.getApplicationContext())
            .showNotification("more_garbage");
        SettingStore settingStore = SettingStore.getInstance(service.getApplicationContext());
        // On the overlay path DialogTask stores the time when the popup shows.
        settingStore.editor.putLong("more_garbage_dialog_key", System.currentTimeMillis());
        settingStore.editor.apply();
      }
    }

  }

  @Override
  public String getName() {
    return "garbage";
  }

  private boolean getNotifyCondition(Context context) {
    SettingStore settingStore = SettingStore.getInstance(context);
    long lastReminderTime = settingStore.preferences.getLong("more_garbage_dialog_key", 0L);
    long now = System.currentTimeMillis();
    // Zero means no reminder has been recorded yet, so the answer is true until DialogTask stores
    // a time.
    if (lastReminderTime != 0) {
      // Both rules must hold. A last prompt at 08:00 and now 01:00 the next day gives a different
      // day and 17 hours, so true. A last prompt at 20:00 and now 10:00 the next day is only 14
      // hours, so false.
      return (!isTheSameDay(now, lastReminderTime)
          && now - lastReminderTime > 16 * 60 * 60 * 1000);
    }
    return true;
  }

  //是否是同一天
  public boolean isTheSameDay(long timeOne, long timeTwo) {
    Date dateOne = new Date(timeOne);
    Date dateTwo = new Date(timeTwo);
    Calendar cOne = Calendar.getInstance();
    cOne.setTime(dateOne);
    Calendar cTwo = Calendar.getInstance();
    cTwo.setTime(dateTwo);
    // Two times count as the same day only if they are at most 24 hours apart and share a
    // day-of-month. For example, 23:00 and 01:00 the next day have different days-of-month and
    // give false.
    if (Math.abs(dateOne.getTime() - dateTwo.getTime()) <= 24 * 60 * 60 * 1000) {
      if (cOne.get(Calendar.DAY_OF_MONTH) == cTwo.get(Calendar.DAY_OF_MONTH)) {
        return true;
      }
    }
    return false;
  }

}
