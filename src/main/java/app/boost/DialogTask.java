/*
 * Fills in the threshold dialog for the activity's notificationType and records that it was shown.
 * Four types go to NotificationActivity.showNotification with a message, title and icon. The
 * uninstall type instead reveals the inline rl_dialog layout and wires its three buttons to
 * DialogClickListener indexes 0 to 2. Each shown type logs a show event, and the garbage and
 * net_unsafe types write the SettingStore keys that GarbageCheckTask and NetUnsafeCheckTask read
 * when deciding whether to prompt again.
 */
package app.boost;

import android.text.format.DateUtils;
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
   * Supplies notificationType, strings, cached views and the context used for SettingStore.
   */
  public final NotificationActivity activity;

  public final void run() {
      String type = activity.notificationType;
      // A null type shows nothing and writes nothing.
      if (type != null) {
          char branch;
          // Matches on hashCode first and confirms with equals, because different strings can
          // share a hash. The branch numbers do not follow the case order: net_unsafe is 2 and
          // low_power is 3.
          switch (type.hashCode()) {
              case -1632819893:
                  if (type.equals("more_garbage")) {
                      branch = 0;
                      break;
                  }
                  // 65535, the largest char value, marks "no match" and lands in the default case,
                  // which shows nothing.
                  branch = 65535;
                  break;
              case -1483556909:
                  if (type.equals("self_starting")) {
                      branch = 1;
                      break;
                  }
                  branch = 65535;
                  break;
              case -687751078:
                  if (type.equals("low_power")) {
                      branch = 3;
                      break;
                  }
                  branch = 65535;
                  break;
              case -625596190:
                  if (type.equals("uninstall")) {
                      branch = 4;
                      break;
                  }
                  branch = 65535;
                  break;
              case -135163256:
                  if (type.equals("net_unsafe")) {
                      branch = 2;
                      break;
                  }
                  branch = 65535;
                  break;
              default:
                  branch = 65535;
                  break;
          }
          String lowBatteryEvent = "lowbattery";
          String uninstallEvent = "uninstall";
          String rubbishEvent = "rubbish";
          switch (branch) {
              case 0: {
                  Object[] formatArgs = new Object[1];
                  long now = System.currentTimeMillis();
                  long finishedAt = SettingStore.getInstance(this.activity).getGarbageFinished();
                  long elapsed = Math.abs(now - finishedAt);
                  // Starts at 1, and the division below only runs for gaps of at least one day, so
                  // the message never shows zero days.
                  int days = 1;
                  // A gap under one day, or a current or last-clean time of zero, keeps days at 1.
                  // Otherwise the code below computes whole days.
                  if (elapsed < DateUtils.DAY_IN_MILLIS || now == 0 || finishedAt == 0) {
                      formatArgs[0] = Integer.valueOf(days);
                      String message = activity.getString(R.string.garbage_notice_dialog, formatArgs);
                      String title = this.activity.getString(R.string.result_clean_title);
                      NotificationActivity.showNotification(activity, message, title, R.drawable.icon_dialog_clean);
                      EventLogger.Companion.getInstance().logNoticeShow(rubbishEvent);
                      SettingStore settingStore = SettingStore.getInstance(this.activity);
                      Long timestamp = System.currentTimeMillis();
                      // GarbageCheckTask reads this timestamp: a missing one counts as never reminded,
                      // after that it needs a 16-hour gap.
                      settingStore.editor.putLong("more_garbage_dialog_key", timestamp);
                      settingStore.editor.apply();
                      return;
                  }
                  // Truncating division: a 50-hour gap gives 2 days, and a 71-hour gap still gives
                  // 2.
                  days = (int) (elapsed / DateUtils.DAY_IN_MILLIS);
                  formatArgs[0] = Integer.valueOf(days);
                  String message = activity.getString(R.string.garbage_notice_dialog, formatArgs);
                  String title = this.activity.getString(R.string.result_clean_title);
                  NotificationActivity.showNotification(activity, message, title, R.drawable.icon_dialog_clean);
                  EventLogger.Companion.getInstance().logNoticeShow(rubbishEvent);
                  SettingStore settingStore = SettingStore.getInstance(this.activity);
                  Long timestamp = System.currentTimeMillis();
                  // Makes the same timestamp write as the early-return path, so either day count
                  // restarts the reminder gap.
                  settingStore.editor.putLong("more_garbage_dialog_key", timestamp);
                  settingStore.editor.apply();
                  return;
              }
              case 1:
                  // The random count only appears in the text. This type writes no SettingStore
                  // key, so nothing in this method limits how often it reappears.
                  String boostMessage = activity.getString(R.string.self_starting_notice_dialog, Integer.valueOf(RandomUtil.randomInRange(5, 30)));
                  String boostTitle = this.activity.getString(R.string.result_boost_title);
                  NotificationActivity.showNotification(activity, boostMessage, boostTitle, R.drawable.icon_dialog_boost);
                  EventLogger.Companion.getInstance().logNoticeShow("selfstart");
                  return;
              case 2:
                  String vpnMessage = activity.getString(R.string.vpn_notice_dialog);
                  String vpnTitle = this.activity.getString(R.string.result_cpn_title);
                  NotificationActivity.showNotification(activity, vpnMessage, vpnTitle, R.drawable.icon_dialog_vpn);
                  EventLogger.Companion.getInstance().logNoticeShow("unsafeweb");
                  SettingStore settingStore = SettingStore.getInstance(this.activity);
                  // Once this flag is true, NetUnsafeCheckTask.isInReminderWindow returns false,
                  // so that task stops offering the net_unsafe prompt.
                  settingStore.editor.putBoolean("net_unsafe_dialog_key", true);
                  settingStore.editor.apply();
                  return;
              case 3:
                  // Low power, like self_starting, writes no key and reuses the boost title.
                  String batteryMessage = activity.getString(R.string.battery_notice_dialog);
                  String batteryTitle = this.activity.getString(R.string.result_boost_title);
                  NotificationActivity.showNotification(activity, batteryMessage, batteryTitle, R.drawable.icon_dialog_battery);
                  EventLogger.Companion.getInstance().logNoticeShow(lowBatteryEvent);
                  return;
              case 4:
                  // Uses the activity's own layout instead of showNotification. The views are
                  // fetched through getCachedView and cast, so the layout must contain these ids
                  // with these view types.
                  RelativeLayout relativeLayout = (RelativeLayout) this.activity.getCachedView(R.id.rl_dialog);
                  relativeLayout.setVisibility(View.VISIBLE);
                  TextView textView = (TextView) this.activity.getCachedView(R.id.tv_content);
                  // The message takes a random count from RandomUtil.randomInRange(10, 100). All
                  // three listeners below hold this task so they can reach the activity.
                  textView.setText(this.activity.getString(R.string.uninstall_notice_dialog, Integer.valueOf(RandomUtil.randomInRange(10, 100))));
                  ((ImageView) this.activity.getCachedView(R.id.iv_close)).setOnClickListener(new DialogClickListener(0, this));
                  ((TextView) this.activity.getCachedView(R.id.tv_quit)).setOnClickListener(new DialogClickListener(1, this));
                  ((TextView) this.activity.getCachedView(R.id.tv_clean)).setOnClickListener(new DialogClickListener(2, this));
                  EventLogger.Companion.getInstance().logNoticeShow(uninstallEvent);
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
