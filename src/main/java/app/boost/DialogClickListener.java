package app.boost;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import app.analytics.EventLogger;
import app.base.BaseActivity;

/**
 * 阈值弹框点击事件监听类
 */
public final class DialogClickListener implements View.OnClickListener {
  /**
   * 0 = close icon, 1 = quit, 2 = clean; any other value throws NullPointerException on click.
   */
  public final int index;
  /**
   * Always cast to DialogTask when clicked, so it must be one.
   */
  public final Object task;

  public final void onClick(View view) {
    if (index != 0) {
      if (index != 1) {
        if (index != 2) {
          // 未知的按钮下标
          throw null;
        }
        EventLogger.Companion.getInstance().logNoticeClick("uninstall");
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK; it opens the clean screen in its own task.
        ARouter.getInstance().build("/clean/main").addFlags(268435456).navigation(((DialogTask) task).activity);
        // Cleared only on this path; close and quit leave it as it is.
        BaseActivity.shouldOpenLauncher = false;
        ((DialogTask) task).activity.finishAndRemoveTask();
        return;
      }
      ((DialogTask) task).activity.finishAndRemoveTask();
      return;
    }
    ((DialogTask) task).activity.finishAndRemoveTask();
  }

  public DialogClickListener(int index, Object task) {
    this.index = index;
    this.task = task;
  }
}
