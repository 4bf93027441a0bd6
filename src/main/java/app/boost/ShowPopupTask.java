/*
 * Shows the activity's threshold popup anchored to the given view, once posted to the main thread.
 * Nothing happens if the activity is already finishing or its popup has not been created.
 */
package app.boost;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.elbelia.master.notification.NotificationActivity;

/**
 * 显示阈值弹框任务， 需在主线程中执行
 */
public final class ShowPopupTask implements Runnable {
  public final NotificationActivity activity;
  public final View view;

  public final void run() {
    if (!activity.isFinishing()) {
      PopupWindow popupWindow = activity.popupWindow;
      if (popupWindow != null) {
        // The popup is shown at the top edge with no offset.
        popupWindow.showAtLocation(view, Gravity.TOP, 0, 0);
      }
    }
  }

  public ShowPopupTask(NotificationActivity activity, View view) {
    this.activity = activity;
    this.view = view;
  }
}
