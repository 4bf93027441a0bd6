/*
 * Closes the activity and removes its task whenever the threshold popup is dismissed. The
 * isShowing check means dismiss is not called again on a popup that is already gone.
 */
package app.boost;

import android.widget.PopupWindow;

import com.elbelia.master.notification.NotificationActivity;

/**
 * 阈值弹框关闭回调
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
  public final NotificationActivity activity;

  public final void onDismiss() {
    PopupWindow popupWindow = activity.popupWindow;
    if (popupWindow != null && popupWindow.isShowing()) {
      popupWindow.dismiss();
    }
    activity.finishAndRemoveTask();
  }

  public PopupDismissListener(NotificationActivity activity) {
    this.activity = activity;
  }
}
