/*
 * Handles a tap on the threshold popup's content area: it clears BaseActivity.shouldOpenLauncher,
 * routes through ARouter to the screen for the activity's notificationType, and logs the click. It
 * then dismisses the popup and closes the activity with its task. The popup and the type are read
 * from the held NotificationActivity at tap time, so both must be set before the tap.
 */
package app.boost;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elbelia.master.notification.NotificationActivity;

import app.analytics.EventLogger;
import app.base.BaseActivity;

/**
 * 阈值弹框内容区域点击事件监听类
 */
public final class ContentClickListener implements View.OnClickListener {
  public final NotificationActivity activity;

  public final void onClick(View view) {
    // Cleared before any routing, so the flag ends up false even when the type is unknown or null.
    BaseActivity.shouldOpenLauncher = false;
    String type = activity.notificationType;
    if (type != null) {
      switch (type) {
        case "more_garbage":
          ARouter.getInstance().build("/clean/main").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(this.activity);
          EventLogger.Companion.getInstance().logNoticeClick("rubbish");
          break;
        case "self_starting":
          ARouter.getInstance().build("/boost/main").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).withString("BoostActivity", "boost")
              .navigation(this.activity);
          EventLogger.Companion.getInstance().logNoticeClick("selfstart");
          break;
        case "low_power":
          ARouter.getInstance().build("/boost/main").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).withString("BoostActivity", "battery")
              .navigation(this.activity);
          EventLogger.Companion.getInstance().logNoticeClick("lowbattery");
          break;
        case "net_unsafe":
          ARouter.getInstance().build("/vpn/main").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(this.activity);
          EventLogger.Companion.getInstance().logNoticeClick("unsafeweb");
          break;
        // An unrecognized type navigates nowhere and logs nothing, but still reaches the close
        // steps below.
        default:
          break;
      }
    }
    PopupWindow popupWindow = activity.popupWindow;
    if (popupWindow != null && popupWindow.isShowing()) {
      popupWindow.dismiss();
    }
    // Runs only after navigation has been requested, so the target screen is launched while this
    // activity still exists.
    activity.finishAndRemoveTask();
  }

  public ContentClickListener(NotificationActivity activity, String type) {
    this.activity = activity;
  }
}
