/*
 * Base for the app's activities: onCreate sets the subclass layout, runs initViews, draws content
 * under a transparent status bar and logs the screen to Firebase Analytics. One static flag is
 * shared by every subclass: onStop sets it when PermissionUtil.isInBackground returns true, and
 * the next onStart of any subclass routes to /main/launcher and clears it.
 */
package app.base;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import app.device.PermissionUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity {

  public static boolean shouldOpenLauncher = false;

  @Override
  @SuppressLint("ResourceType")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Zero skips setContentView; getLayoutId is called twice, so it must return the same value
    // both times.
    if (getLayoutId() != 0) {
      setContentView(getLayoutId());
    }
    initViews();
    Window window = this.getWindow();
    window.setStatusBarColor(Color.TRANSPARENT);
    View decorView = window.getDecorView();
    Intrinsics.checkNotNullExpressionValue(decorView, "decorView");
    // OR keeps the existing flags; with the transparent color set above, content lays out behind
    // the status bar.
    decorView.setSystemUiVisibility(
        decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    FirebaseAnalytics.getInstance(this)
        .setCurrentScreen(this, getClass().getSimpleName(), null);
  }

  public abstract int getLayoutId();

  public abstract void initViews();

  @Override public void onDestroy() {
    super.onDestroy();
      shouldOpenLauncher = false;
  }

  @Override public void onStart() {
    super.onStart();
    if (shouldOpenLauncher) {
      ARouter.getInstance().build("/main/launcher")
          .withBoolean("intent_key", false)
          .navigation(BaseActivity.this);
      // Cleared after navigating, so one return from background opens the launcher only once.
      shouldOpenLauncher = false;
    }
  }

  @Override public void onStop() {
    super.onStop();
    if (PermissionUtil.INSTANCE.isInBackground(this)) {
      shouldOpenLauncher = true;
    }
  }
}
