/*
 * Handles the three buttons of the inline uninstall dialog that DialogTask wires up. Indexes 0 and
 * 1 only close the activity and its task. Index 2 logs the click, routes to the clean screen and
 * clears BaseActivity.shouldOpenLauncher before closing.
 */
package app.boost;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import app.analytics.EventLogger;
import app.base.BaseActivity;

/**
 * 阈值弹框点击事件监听类
 */
public final class DialogClickListener implements View.OnClickListener {
  public final int index;
  public final DialogTask task;

  public final void onClick(View view) {
    if (index != 0) {
      if (index != 1) {
        // Indexes outside 0 to 2 reach throw null, which raises a NullPointerException.
        if (index != 2) {
          // 未知的按钮下标
          throw null;
        }
        EventLogger.Companion.getInstance().logNoticeClick("uninstall");
        ARouter.getInstance().build("/clean/main").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(task.activity);
        BaseActivity.shouldOpenLauncher = false;
        task.activity.finishAndRemoveTask();
        return;
      }
      task.activity.finishAndRemoveTask();
      return;
    }
    task.activity.finishAndRemoveTask();
  }

  public DialogClickListener(int index, DialogTask task) {
    this.index = index;
    this.task = task;
  }
}
