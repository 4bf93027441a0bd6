/*
 * Shows a popup notification at the top of an otherwise plain activity. onCreate reads the intent
 * extra keyed "NotificationActivity" into notificationType, then posts a DialogTask on the root
 * view with a 500 ms delay. The static showNotification builds the PopupWindow, fills its icon and
 * texts, and posts a ShowPopupTask on the same root view. The window is stored in the activity's
 * popupWindow field so onDestroy can dismiss it. getCachedView memoizes findViewById lookups for
 * both paths.
 */
package com.elbelia.master.notification;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.module_boost.view.RadarView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elbelia.master.R;

import app.blacklist.ViewIds;
import app.boost.ContentClickListener;
import app.boost.DialogTask;
import app.boost.PopupDismissListener;
import app.boost.ShowPopupTask;

import java.util.HashMap;

import androidx.appcompat.app.AppCompatActivity;

public final class NotificationActivity extends AppCompatActivity {
   public android.widget.PopupWindow popupWindow;//顶部通知弹窗
   public String notificationType;
   /**
    * Created lazily by getCachedView, so it is null until the first lookup.
    */
   public HashMap<Integer, View> viewCache;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      super.setContentView(R.layout.activity_notification);
      notificationType = getIntent().getStringExtra("NotificationActivity");

      // 延迟500毫秒显示通知弹窗
      ((RelativeLayout) getCachedView(ViewIds.rl_root)).postDelayed(new DialogTask(this), 500);

      FirebaseAnalytics.getInstance(this).setCurrentScreen(this, NotificationActivity.class.getSimpleName(), null);
   }

   // 缓存 findViewById 的结果
   public View getCachedView(int id) {
      if (viewCache == null) {
         viewCache = new HashMap<>();
      }
      View view = viewCache.get(id);
      // A miss is stored as null, so a view that was not found is looked up again on the next call
      // rather than staying cached as absent.
      if (view == null) {
         view = findViewById(id);
         viewCache.put(id, view);
      }
      return view;
   }

   @Override
   public void onDestroy() {
      // A popup still showing when the activity is destroyed would stay attached to a dead window,
      // so it is dismissed before the superclass tears the activity down.
      if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
      super.onDestroy();
   }

   /**
    * Replaces any earlier activity.popupWindow with a new one. iconRes must be a drawable resource
    * id. The inflated layout must contain iv_icon, because that view is used without a null check,
    * while the content and button views are optional.
    */
   public static final void showNotification(NotificationActivity activity , String content, String button, int iconRes){//显示弹窗通知
      // 顶部通知弹窗
      View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_top_notification, null);
      // The popup is 340 by 110 dp, converted to pixels for the current screen density by
      // RadarView.dpToPx.
      activity.popupWindow = new android.widget.PopupWindow(
              contentView,
              RadarView.dpToPx(activity , 340) , //弹窗宽度
              RadarView.dpToPx(activity , 110) //弹窗高度
      );
      activity.popupWindow.setOutsideTouchable(true);
      android.widget.PopupWindow popupWindow = activity.popupWindow;
      if(popupWindow != null) 	popupWindow.setFocusable(true);//设置可以获取焦点
      popupWindow = activity.popupWindow;
      if(popupWindow != null) popupWindow.setBackgroundDrawable(new BitmapDrawable());//设置背景，这样在点击contentView外部时可以响应事件
      popupWindow = activity.popupWindow;
      if(popupWindow != null) popupWindow.setAnimationStyle(R.style.popwindow_anim_style);//设置动画
      ImageView iconView = contentView.findViewById(R.id.iv_icon);
      iconView.setImageResource(iconRes);
      TextView contentText = contentView.findViewById(R.id.tv_content);
      if(contentText != null ) 		contentText.setText(content);
      TextView continueButton = contentView.findViewById(R.id.tv_continue);
      if(continueButton != null) continueButton.setText(button);
      // The listener receives the button text along with the activity.
      if(continueButton != null)     continueButton.setOnClickListener(new ContentClickListener(activity , button));
      ((RelativeLayout) activity.getCachedView(ViewIds.rl_root)).post(new ShowPopupTask(activity , contentView));
      popupWindow = activity.popupWindow;
      // The show is only posted at this point, so when this runs on the main thread the dismiss
      // listener is in place before the popup actually appears.
      if(popupWindow != null) popupWindow.setOnDismissListener(new PopupDismissListener(activity));
   }
}
