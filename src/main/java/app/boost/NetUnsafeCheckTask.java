/*
 * Offers the net_unsafe prompt during the evening window while it has not yet been shown. When
 * isInReminderWindow holds and PermissionUtil grants, it launches NotificationActivity with type
 * net_unsafe if overlays are allowed. Otherwise it posts the notification and sets
 * net_unsafe_dialog_key itself. Once that key is set, here or by DialogTask, later runs skip the
 * prompt.
 */
package app.boost;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.elbelia.master.notification.NotificationActivity;
import com.elbelia.master.notification.NotificationService;

import app.device.PermissionUtil;
import app.device.SettingStore;

import app.boost.TaskScheduler.Task;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 检测是否需要跳转VPN并进行相应通知的任务 需要条件：1.设备当前时间处于21:00-24:00 2.尚未提醒过
 */

public final class NetUnsafeCheckTask implements Task {

  public final NotificationService service;

  public NetUnsafeCheckTask(NotificationService service) {
    this.service = service;
  }

  @Override
  public void run() {
    try {
      if (isInReminderWindow(service.getApplicationContext())) {
        // Time window and "not yet shown" are checked first by isInReminderWindow.
        if (PermissionUtil.INSTANCE.isGranted(service.getApplicationContext())) {
          boolean overlayEnabled = true;
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            overlayEnabled = Settings.canDrawOverlays(service.getApplicationContext());
          }
          if (overlayEnabled) {
            Intent intent = new Intent(service.getApplicationContext(),
                NotificationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("NotificationActivity", "net_unsafe");
            service.startActivity(intent);
          } else {
            NotificationHelper.getInstance(service.getApplicationContext())
                .showNotification("net_unsafe");
            SettingStore settingStore = SettingStore.getInstance(service.getApplicationContext());
            settingStore.editor.putBoolean("net_unsafe_dialog_key", true);
            settingStore.editor.apply();
          }

        }
      }
    } catch (ParseException e) {
      // Passes the checked ParseException on unchanged through rethrow. The throw keyword only
      // satisfies the compiler, because rethrow never returns.
      throw rethrow(e);
    }

  }

  @Override
  public String getName() {
    return "net_unsafe";
  }

  //当前时间是否处于21：00-24：00
  public boolean isInReminderWindow(Context context) throws ParseException {
    // The current time and both bounds are parsed from HH:mm strings, so they share one base date
    // and compare only by time of day.
    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
    Date curTime = format.parse(format.format(new Date()));
    Date startTime = format.parse("21:00");
    // Lenient parsing, the default, turns 24:00 into midnight of the following base day, so every
    // time from 00:00 to 23:59 falls before it.
    Date endTime = format.parse("24:00");
    Calendar now = Calendar.getInstance();
    now.setTime(curTime);
    Calendar start = Calendar.getInstance();
    start.setTime(startTime);
    Calendar end = Calendar.getInstance();
    end.setTime(endTime);
    // Both comparisons are strict, so 21:00 exactly is outside the window and 21:01 is inside.
    return (now.after(start)) && (now.before(end))
        && !SettingStore.getInstance(context).preferences.getBoolean("net_unsafe_dialog_key", false);

  }

  // 将受检异常原样抛出
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type parameter is erased, so the original checked exception is thrown
    // without being wrapped or declared.
    throw (T) thrown;
  }
}
