package app.boost;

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
  /**
   * Its notificationType picks the destination.
   */
  public final NotificationActivity activity;

  public final void onClick(View view) {
    // Cleared before any branch, including types with no destination.
    BaseActivity.shouldOpenLauncher = false;
    String str = activity.notificationType;
    if (str != null) {
      // "uninstall" has no destination here; its buttons are handled by DialogClickListener.
      switch (str) {
        case "more_garbage":
          // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
          ARouter.getInstance().build("/clean/main").addFlags(268435456).navigation(this.activity);
          EventLogger.Companion.getInstance().logNoticeClick("rubbish");
          break;
        case "self_starting":
          ARouter.getInstance().build("/boost/main").addFlags(268435456).withString("BoostActivity", "boost")
              .navigation(this.activity);
          EventLogger.Companion.getInstance().logNoticeClick("selfstart");
          break;
        case "low_power":
          ARouter.getInstance().build("/boost/main").addFlags(268435456).withString("BoostActivity", "battery")
              .navigation(this.activity);
          EventLogger.Companion.getInstance().logNoticeClick("lowbattery");
          break;
        case "net_unsafe":
          ARouter.getInstance().build("/vpn/main").addFlags(268435456).navigation(this.activity);
          EventLogger.Companion.getInstance().logNoticeClick("unsafeweb");
          break;
        default:
          break;
      }
    }
    NotificationActivity notificationActivity = this.activity;
    PopupWindow popupWindow2 = notificationActivity.popupWindow;
    // The popup is dismissed before finishing so it is not left attached to a finished activity's
    // window.
    if (popupWindow2 != null && popupWindow2.isShowing()) {
      popupWindow2.dismiss();
    }
    // Runs for every type, known or not, so a tap always closes the prompt.
    notificationActivity.finishAndRemoveTask();
  }

  public ContentClickListener(NotificationActivity activity, String type) {
    this.activity = activity;
  }
}
