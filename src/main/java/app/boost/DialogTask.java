package app.boost;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbelia.master.R;
import com.elbelia.master.notification.NotificationActivity;

import app.analytics.EventLogger;
import app.device.SettingStore;
import app.util.RandomUtil;

/**
 * 显示设置阈值弹框任务， 需在主线程中执行
 */
public final class DialogTask implements Runnable {
  /**
   * Activity whose notificationType picks the message; all widgets below are looked up on it.
   */
  public final NotificationActivity activity;

  /**
   * Only the five known types show anything; a null or unknown type returns without effect. Only
   * "uninstall" uses the activity's own rl_dialog layout; the others go through
   * NotificationActivity.showNotification.
   */
  public final void run() {
      String str = activity.notificationType;
      if (str != null) {
          char c;
          // Matches on hashCode first, then equals() to rule out hash collisions; 65535 marks "no
          // match" and falls to the default branch.
          switch (str.hashCode()) {
              case -1632819893:
                  if (str.equals("more_garbage")) {
                      c = 0;
                      break;
                  }
                  c = 65535;
                  break;
              case -1483556909:
                  if (str.equals("self_starting")) {
                      c = 1;
                      break;
                  }
                  c = 65535;
                  break;
              case -687751078:
                  if (str.equals("low_power")) {
                      c = 3;
                      break;
                  }
                  c = 65535;
                  break;
              case -625596190:
                  if (str.equals("uninstall")) {
                      c = 4;
                      break;
                  }
                  c = 65535;
                  break;
              case -135163256:
                  if (str.equals("net_unsafe")) {
                      c = 2;
                      break;
                  }
                  c = 65535;
                  break;
              default:
                  c = 65535;
                  break;
          }
          // Event names sent to the logger differ from the type strings, e.g. "low_power" is
          // logged as "lowbattery".
          String str2 = "lowbattery";
          String str3 = "uninstall";
          String str4 = "rubbish";
          switch (c) {
              case 0: {
                  NotificationActivity notificationActivity = this.activity;
                  Object[] objArr = new Object[1];
                  long currentTimeMillis = System.currentTimeMillis();
                  Long garbageFinished = SettingStore.getInstance(this.activity).getGarbageFinished();
                  long longValue = garbageFinished.longValue();
                  // Days since the last finished clean, e.g. 3.5 days (302,400,000 ms) /
                  // 86,400,000 gives 3.
                  long abs = Math.abs(currentTimeMillis - longValue);
                  int i = 1;
                  // Under one day, or a zero timestamp on either side, always shows 1 day, so the
                  // text never says 0.
                  if (abs < 86400000 || currentTimeMillis == 0 || longValue == 0) {
                      objArr[0] = Integer.valueOf(i);
                      String string = notificationActivity.getString(R.string.garbage_notice_dialog, objArr);
                      String string2 = this.activity.getString(R.string.result_clean_title);
                      NotificationActivity.showNotification(notificationActivity, string, string2, R.drawable.icon_dialog_clean);
                      EventLogger.Companion.getInstance().logNoticeShow(str4);
                      SettingStore instance = SettingStore.getInstance(this.activity);
                      Long timestamp = System.currentTimeMillis();
                      // GarbageCheckTask reads this timestamp: a missing one counts as never reminded,
                      // after that it needs a 16-hour gap.
                      instance.editor.putLong("more_garbage_dialog_key", timestamp);
                      instance.editor.apply();
                      return;
                  }
                  i = (int) (abs / 86400000);
                  objArr[0] = Integer.valueOf(i);
                  String string = notificationActivity.getString(R.string.garbage_notice_dialog, objArr);
                  String string2 = this.activity.getString(R.string.result_clean_title);
                  NotificationActivity.showNotification(notificationActivity, string, string2, R.drawable.icon_dialog_clean);
                  EventLogger.Companion.getInstance().logNoticeShow(str4);
                  SettingStore instance = SettingStore.getInstance(this.activity);
                  Long timestamp = System.currentTimeMillis();
                  instance.editor.putLong("more_garbage_dialog_key", timestamp);
                  instance.editor.apply();
                  return;
              }
              case 1:
                  NotificationActivity notificationActivity2 = this.activity;
                  String string3 = notificationActivity2.getString(R.string.self_starting_notice_dialog, Integer.valueOf(RandomUtil.randomInRange(5, 30)));
                  String string4 = this.activity.getString(R.string.result_boost_title);
                  NotificationActivity.showNotification(notificationActivity2, string3, string4, R.drawable.icon_dialog_boost);
                  EventLogger.Companion.getInstance().logNoticeShow("selfstart");
                  return;
              case 2:
                  NotificationActivity notificationActivity3 = this.activity;
                  String string5 = notificationActivity3.getString(R.string.vpn_notice_dialog);
                  String string6 = this.activity.getString(R.string.result_cpn_title);
                  NotificationActivity.showNotification(notificationActivity3, string5, string6, R.drawable.icon_dialog_vpn);
                  EventLogger.Companion.getInstance().logNoticeShow("unsafeweb");
                  SettingStore instance2 = SettingStore.getInstance(this.activity);
                  // Keeps NetUnsafeCheckTask from showing this prompt again.
                  instance2.editor.putBoolean("net_unsafe_dialog_key", true);
                  instance2.editor.apply();
                  return;
              case 3:
                  NotificationActivity notificationActivity4 = this.activity;
                  String string7 = notificationActivity4.getString(R.string.battery_notice_dialog);
                  String string8 = this.activity.getString(R.string.result_boost_title);
                  NotificationActivity.showNotification(notificationActivity4, string7, string8, R.drawable.icon_dialog_battery);
                  EventLogger.Companion.getInstance().logNoticeShow(str2);
                  return;
              case 4:
                  RelativeLayout relativeLayout = (RelativeLayout) this.activity.getCachedView(R.id.rl_dialog);
                  relativeLayout.setVisibility(View.VISIBLE);
                  TextView textView = (TextView) this.activity.getCachedView(R.id.tv_content);
                  textView.setText(this.activity.getString(R.string.uninstall_notice_dialog, Integer.valueOf(RandomUtil.randomInRange(10, 100))));
                  ((ImageView) this.activity.getCachedView(R.id.iv_close)).setOnClickListener(new DialogClickListener(0, this));
                  ((TextView) this.activity.getCachedView(R.id.tv_quit)).setOnClickListener(new DialogClickListener(1, this));
                  ((TextView) this.activity.getCachedView(R.id.tv_clean)).setOnClickListener(new DialogClickListener(2, this));
                  EventLogger.Companion.getInstance().logNoticeShow(str3);
                  return;
              default:
                  return;
          }
      }
  }

  public DialogTask(NotificationActivity activity) {
      this.activity = activity;
  }
}
