/*
 * Builds and keeps updating the app's ongoing status-bar notification through one shared instance.
 * The state fields (clean and boost badges, flash icon, temperature) are read by buildRemoteViews
 * on every rebuild. Any change goes through updateNotification, which reposts under id 1001. The
 * constructor subscribes to EventBus, and success messages clear the matching badge.
 * refreshTemperature reads a temperature off the main thread, adjusts the displayed value on the
 * main thread, then reposts.
 */
package com.elbelia.master.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.example.module_boost.NotificationInterface;
import com.example.module_boost.ui.BoostActivity;
import com.elbelia.master.R;
import com.elbelia.master.ui.clean.CleanActivity;
import com.elbelia.master.ui.vpn.VpnHomeActivity;

import app.boost.NonEmptyNameFilter;
import app.boost.TemperatureRange;
import app.boost.TemperatureReader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class PermanentNotification implements NotificationInterface {

   /**
    * Volatile so the double-checked lazy creation in getInstance publishes a fully built object to
    * other threads.
    */
   public static volatile PermanentNotification instance;

   public NotificationManager notificationManager;

   /**
    * Set by whichever call to getInstance creates the instance. Contexts passed to later calls are
    * ignored.
    */
   public Context context;

   public Notification notification;

   /**
    * Starts at 40, which is also the threshold between black and white temperature text in
    * buildRemoteViews.
    */
   public float temperature = 40;

   /**
    * Chooses between the two flash icons in the notification layout.
    */
   public boolean flashOn = true;

   /**
    * Marks that the next reading is the first one, which is offset by 8.5 instead of being
    * randomized.
    */
   public boolean firstReading = true;

   public static PermanentNotification getInstance(Context context) {
      if (instance == null) {
         synchronized (PermanentNotification.class) {
            if (instance == null) {
               instance = new PermanentNotification(context);
            }
         }
      }
      return instance;
   }

   /**
    * Registering here means the instance receives every posted String event for as long as it
    * lives.
    */
   public PermanentNotification(Context context) {
      this.context = context;
      notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      EventBus.getDefault().register(this);
   }

   public boolean boostNews = false;
   public boolean cleanNews = false;

   /**
    * Each setter reposts the notification at once, so the badge change shows immediately.
    */
   public void setBoostNews(Boolean boostNews) {
      this.boostNews = boostNews;
      updateNotification();
   }

   public void setCleanNews(Boolean cleanNews) {
      this.cleanNews = cleanNews;
      updateNotification();
   }

   /**
    * Rebuilds the whole notification from the current fields rather than patching views.
    */
   public final void updateNotification() {
      notificationManager.notify(1001 , buildNotification());
   }

   @Subscribe
   public void onEvent(String message) {
      // The event string is compared with localized resource text, so message must not be null.
      if (message.equals(context.getString(R.string.result_clean_success))) {
         // A clean-success message hides the clean badge, and the boost-success message below
         // hides the boost badge.
         setCleanNews(false);
      } else if(message.equals(context.getString(R.string.result_boost_success))) {
         setBoostNews(false);
      }
   }

   public final RemoteViews buildRemoteViews() {
      RemoteViews remoteViews = new RemoteViews(context.getPackageName() , R.layout.notification_layout);

            // INVISIBLE rather than GONE keeps each badge's space, so the layout does not shift
            // when a badge toggles.
            if (cleanNews) {

               remoteViews.setViewVisibility(R.id.tv_clean_news, View.VISIBLE);
            } else remoteViews.setViewVisibility(R.id.tv_clean_news, View.INVISIBLE);
            if (boostNews) {

               remoteViews.setViewVisibility(R.id.tv_boost_news, View.VISIBLE);
            } else remoteViews.setViewVisibility(R.id.tv_boost_news, View.INVISIBLE);

      remoteViews.setImageViewResource(R.id.iv_flash, flashOn ? R.drawable.icon_notice_fla : R.drawable.icon_notice_flash);
      // The comparison is inclusive. For example, 40.0 gives black text and 39.9 gives white.
      remoteViews.setTextColor(R.id.tv_temp, Color.parseColor(temperature >= 40 ? "#000000" : "#FFFFFF"));
      // String.valueOf on a float always shows a decimal, for example "48.5℃" or "40.0℃".
      remoteViews.setTextViewText(R.id.tv_temp, String.valueOf(temperature) + "℃");

      Intent boostIntent = new Intent(context, BoostActivity.class);
      boostIntent.putExtra("BoostActivity", "boost");
      boostIntent.putExtra("fromNotify", true);
      // Request codes 1 to 5 keep the PendingIntents distinct. Boost and CPU target the same
      // activity and differ only in extras, which PendingIntent matching ignores, so with one
      // shared code FLAG_UPDATE_CURRENT would overwrite one with the other.
      PendingIntent boostPendingIntent = PendingIntent.getActivity(context, 1, boostIntent , PendingIntent.FLAG_UPDATE_CURRENT);
      remoteViews.setOnClickPendingIntent(R.id.rl_notice_boost, boostPendingIntent);

      Intent cpuIntent = new Intent(context, BoostActivity.class);
      cpuIntent.putExtra("BoostActivity", "cpu");
      cpuIntent.putExtra("fromNotify", true);
      PendingIntent cpuPendingIntent = PendingIntent.getActivity(context, 2, cpuIntent , PendingIntent.FLAG_UPDATE_CURRENT);
      remoteViews.setOnClickPendingIntent(R.id.ll_notice_cpu, cpuPendingIntent);

      Intent cleanIntent = new Intent(context, CleanActivity.class);
      cleanIntent.putExtra("fromNotify", true);
      PendingIntent cleanPendingIntent = PendingIntent.getActivity(context, 3, cleanIntent , PendingIntent.FLAG_UPDATE_CURRENT);
      remoteViews.setOnClickPendingIntent(R.id.rl_notice_clean, cleanPendingIntent);

      Intent vpnIntent = new Intent(context, VpnHomeActivity.class);
      vpnIntent.putExtra("fromNotify", true);
      PendingIntent vpnPendingIntent = PendingIntent.getActivity(context, 4, vpnIntent , PendingIntent.FLAG_UPDATE_CURRENT);
      remoteViews.setOnClickPendingIntent(R.id.ll_notice_vpn, vpnPendingIntent);

      // An explicit broadcast to CommonReceiver with action "flash_action" handles the flash tap
      // without opening an activity.
      Intent flashIntent = new Intent(context, CommonReceiver.class);
      flashIntent.setAction("flash_action");
      PendingIntent flashPendingIntent = PendingIntent.getBroadcast(context, 5, flashIntent , PendingIntent.FLAG_UPDATE_CURRENT);
      remoteViews.setOnClickPendingIntent(R.id.ll_notice_flash, flashPendingIntent);
      return remoteViews;
   }

   public Notification buildNotification() {//创建我们的通知
      // Creating the channel on every build is harmless, because re-creating an existing channel
      // id does not reset it.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//适配安卓8.0
         String channelId = "permanent_id";
         String channelName = "permanent_notification";
         NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
         notificationManager.createNotificationChannel(notificationChannel);
         NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
         builder.setSmallIcon(R.drawable.icon_status);
         builder.setWhen(System.currentTimeMillis());
         builder.setCustomContentView(buildRemoteViews());
         builder.setOngoing(true);//设置为常驻通知
         builder.setChannelId(notificationChannel.getId());
         // The built notification is also kept in the notification field before it is returned.
         this.notification = builder.build();
      } else {//否则
         // Before Android O the channel id is ignored, and setContent supplies the custom view.
         NotificationCompat.Builder builder = new NotificationCompat.Builder(context,"permanent_id");
         builder.setWhen(System.currentTimeMillis());
         builder.setSmallIcon(R.drawable.icon_status);
         builder.setContent(buildRemoteViews());
         builder.setOngoing(true);//设置为常驻通知
         this.notification = builder.build();
      }
      return this.notification;
   }

   @SuppressLint("CheckResult")
   public void refreshTemperature() {
      // The first reading shows the raw value plus 8.5, so 40 becomes 48.5. Later readings depend
      // on the current temperature. At 45 or above the new value falls in 38.0 to 43.0. Below 40
      // it is the reading plus up to 2. Otherwise it falls in 35.0 to 45.0. Each result is rounded
      // half-up to one decimal.
      Consumer<TemperatureRange.TemperatureResult> onSuccess = new Consumer<TemperatureRange.TemperatureResult>() {
         @Override
         public void accept(TemperatureRange.TemperatureResult reading) {
            int value = reading.value;
            if (firstReading) {
               temperature = value + 8.5f;
               firstReading = false;
               Object[] args = {temperature};
               Timber.d("第一次获取温度+%s", args);
            } else {
               if (temperature >= 45) {
                  temperature = BigDecimal.valueOf(3f + 35f + new Random().nextFloat() * 5).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
               } else if (temperature < 40) {
                  temperature = BigDecimal.valueOf(value + new Random().nextFloat() * 2).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
               } else {
                  temperature = BigDecimal.valueOf(3f + 32f + new Random().nextFloat() * 10).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
               }
            }
            updateNotification();
         }
      };
      // Errors are swallowed, so a failed read leaves the temperature as it was and posts nothing.
      Consumer<Throwable> onError = new Consumer<Throwable>() {
         @Override
         public void accept(Throwable throwable) {
         }
      };
      // Each reading is mapped by TemperatureReader and filtered by NonEmptyNameFilter, and only
      // the first survivor is used. If none pass, onSuccess never runs. Reading happens on the io
      // scheduler, while the state change and repost happen on the main thread.
      Observable.fromIterable(TemperatureRange.readings)
              .map(TemperatureReader.INSTANCE)
              .filter(NonEmptyNameFilter.INSTANCE)
              .firstElement()
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(onSuccess, onError);
   }

   /**
    * Intentionally does nothing. The instance is set up through getInstance instead.
    */
   @Override
   public void init(Context context) {

   }
}
