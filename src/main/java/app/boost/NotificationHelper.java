/*
 * Builds and posts the single status-bar prompt used when overlays are not allowed, for the same
 * five prompt types as DialogTask. buildViews fills a custom RemoteViews layout with an icon, a
 * message, button text and a PendingIntent to the matching screen. showNotification wraps that
 * layout in a notification under id 1002 and logs a show event. One process-wide instance is
 * registered with EventBus, so a "cancel" string event removes the notification.
 */
package app.boost;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.format.DateUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.example.module_boost.ui.BoostActivity;
import com.elbelia.master.R;
import com.elbelia.master.ui.clean.CleanActivity;
import com.elbelia.master.ui.vpn.VpnHomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.analytics.EventLogger;
import app.device.SettingStore;

import java.util.Random;

public class NotificationHelper {

  /**
   * Volatile so that the double-checked creation in getInstance publishes a fully built helper to
   * other threads.
   */
  public static volatile NotificationHelper instance;

  public NotificationManager notificationManager;

  /**
   * Keeps the context from the first getInstance call for the life of the instance; contexts
   * passed by later callers are ignored.
   */
  public Context context;

  /**
   * Holds the most recently built notification, and each showNotification call replaces it.
   */
  public Notification notification;

  public NotificationHelper(Context context) {
    this.context = context;
    notificationManager = (NotificationManager) context
        .getSystemService(Context.NOTIFICATION_SERVICE);
    // Registered once, in the constructor, so the singleton receives cancel events; no unregister
    // call appears in this class.
    EventBus.getDefault().register(NotificationHelper.this);
  }

  public static NotificationHelper getInstance(Context context) {
    if (instance == null) {
      synchronized (NotificationHelper.class) {
        if (instance == null) {
          instance = new NotificationHelper(context);
        }
      }
    }
    return instance;
  }

  @SuppressLint("StringFormatMatches")
  public final RemoteViews buildViews(String type) {
    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.top_notification);
    switch (type) {
      case "more_garbage":
        views.setImageViewResource(R.id.iv_icon, R.drawable.icon_dialog_clean);//垃圾
        long currentTime = System.currentTimeMillis();
        long garbageFinished = SettingStore.getInstance(context).getGarbageFinished();
        long interval = Math.abs(currentTime - garbageFinished);
        // Uses the same day count as DialogTask: 3.5 days since the last clean gives 3, and
        // anything under a day or with a zero time gives 1.
        int days = interval >= DateUtils.DAY_IN_MILLIS && currentTime != 0 && garbageFinished != 0
            ? (int) (interval / DateUtils.DAY_IN_MILLIS) : 1;
        views.setTextViewText(R.id.tv_content, context.getString(R.string.garbage_notice_dialog,
            days));
        views.setTextViewText(R.id.tv_continue, context.getString(R.string.result_clean_title));
        Intent intent = new Intent(context, CleanActivity.class);
        intent.putExtra("fromNotifyDialog", true);
        PendingIntent pendingIntent = PendingIntent
            .getActivity(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.rl_open, pendingIntent);
        break;
      case "self_starting":
        views.setImageViewResource(R.id.iv_icon, R.drawable.icon_dialog_boost);//加速
        views.setTextViewText(R.id.tv_content, context
            .getString(R.string.self_starting_notice_dialog,
                new Random().nextInt(30) + 5));
        views.setTextViewText(R.id.tv_continue, context.getString(R.string.result_boost_title));
        Intent selfStartIntent = new Intent(context, BoostActivity.class);
        selfStartIntent.putExtra("fromNotifyDialog", true);
        //链接跳转
        selfStartIntent.putExtra("BoostActivity", "boost");
        PendingIntent pendingSelfStartIntent = PendingIntent
            .getActivity(context, 101, selfStartIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.rl_open, pendingSelfStartIntent);
        break;
      case "net_unsafe":
        views.setImageViewResource(R.id.iv_icon, R.drawable.icon_dialog_vpn);//vpn
        views.setTextViewText(R.id.tv_content, context
            .getString(R.string.vpn_notice_dialog));
        views.setTextViewText(R.id.tv_continue, context
            .getString(R.string.result_cpn_title));
        Intent vpnIntent = new Intent(context, VpnHomeActivity.class);
        vpnIntent.putExtra("fromNotifyDialog", true);
        PendingIntent pendingVpnIntent = PendingIntent
            .getActivity(context, 102, vpnIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.rl_open, pendingVpnIntent);
        break;
      case "low_power":
        views.setImageViewResource(R.id.iv_icon, R.drawable.icon_dialog_battery);//电池
        views.setTextViewText(R.id.tv_content, context
            .getString(R.string.battery_notice_dialog));
        views.setTextViewText(R.id.tv_continue, context
            .getString(R.string.result_boost_title));
        Intent boostIntent = new Intent(context, BoostActivity.class);
        boostIntent.putExtra("fromNotifyDialog", true);
        //链接跳转
        boostIntent.putExtra("BoostActivity", "battery");
        PendingIntent pendingBoostIntent = PendingIntent
            .getActivity(context, 103, boostIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.rl_open, pendingBoostIntent);
        break;
      case "uninstall":
        views.setImageViewResource(R.id.iv_icon, R.drawable.icon_dialog_battery);//电池
        views.setTextViewText(R.id.tv_content, context
            .getString(R.string.uninstall_notice_dialog, new Random().nextInt(100 - 10) + 10));
        views.setTextViewText(R.id.tv_continue, context
            .getString(R.string.result_clean_title));
        Intent uninstallIntent = new Intent(context, CleanActivity.class);
        // This type marks its intent with fromNotifyDialog1 instead of fromNotifyDialog.
        uninstallIntent.putExtra("fromNotifyDialog1", true);
        PendingIntent pendingUninstallIntent = PendingIntent
            .getActivity(context, 104, uninstallIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.rl_open, pendingUninstallIntent);
      // The uninstall case falls into the empty default, which only breaks.
      default:
        break;
    }
    return views;
  }

  /**
   * 展示通知
   */
  public void showNotification(String type) {
    //如果当前Android版本是8.0以上,以下为创建通知通道流程
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel(
          "no_permanent_id",
          "no_permanent_notification", NotificationManager.IMPORTANCE_HIGH);
      //弹出气泡提示
      notificationManager.createNotificationChannel(channel);
      NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
          "no_permanent_id");
      builder.setSmallIcon(R.drawable.icon_status);
      builder.setWhen(System.currentTimeMillis());
      RemoteViews views = buildViews(type);
      builder.setContent(views);
      // The user cannot swipe away an ongoing notification, so onEvent's cancel is one way to
      // remove this one.
      builder.setOngoing(true);
      builder.setAutoCancel(true);
      builder.setChannelId(channel.getId());
      notification = builder.build();
    } else {
      NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
          "no_permanent_id");
      // Before Android 8.0 the channel id passed to the builder is ignored, so no channel is
      // created.
      builder.setWhen(System.currentTimeMillis());
      builder.setSmallIcon(R.drawable.icon_status);//设置小图标
      RemoteViews views = buildViews(type);
      builder.setContent(views);
      builder.setAutoCancel(true);
      builder.setOngoing(true);
      notification = builder.build();
    }
    // Because the id is fixed at 1002, a new prompt replaces any earlier one instead of stacking.
    notificationManager.notify(1002, notification);
    // Show events are logged after posting, using the same names DialogTask uses for the overlay
    // form.
    switch (type) {
      case "more_garbage":
        EventLogger.getInstance().logNoticeShow("rubbish");
        break;
      case "self_starting":
        EventLogger.getInstance().logNoticeShow("selfstart");
        break;
      case "net_unsafe":
        EventLogger.getInstance().logNoticeShow("unsafeweb");
        break;
      case "low_power":
        EventLogger.getInstance().logNoticeShow("lowbattery");
        break;
      case "uninstall":
        EventLogger.getInstance().logNoticeShow("uninstall");
      default:
        break;
    }
  }

  @Subscribe
  public void onEvent(String event) {
    // Any other string posted on the default EventBus is ignored.
    if (event.equals("cancel")) {
      notificationManager.cancel(1002);
    }
  }
}
