/*
 * Dialog fragment base that sizes, styles and fills an alert-style dialog from its AlertDialog
 * subclass's builder. Once the activity is created, it sets the window background, a width of 85%
 * of the screen and the builder's dim amount. When the view exists, it shows or hides the message,
 * the two buttons and their divider according to the builder, then applies the builder's
 * cancelable flag. Every lifecycle method here reads the instance as an AlertDialog for its
 * layoutId, builder, view cache and metrics.
 */
package com.elbelia.master.base.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.elbelia.master.R;
import com.elbelia.master.dialog.AlertDialog;

import java.util.HashMap;

import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.math.MathKt;
import unnamed.ButtonClickListener;

public abstract class BaseDialog extends DialogFragment {
    /**
     * 对话框窗口的显示尺寸，首次使用时获取
     */
    public final Lazy metrics = LazyKt.lazy(() -> {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Dialog dialog = mDialog;
        Window window = dialog != null ? dialog.getWindow() : null;
        WindowManager windowManager = window.getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    });

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = mDialog;
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        AlertDialog alertDialog = (AlertDialog) this;
        int bgResId = R.drawable.shape_dialog_bg;
        Dialog alertDialogDialog = alertDialog.mDialog;
        if (alertDialogDialog != null) {
            Window bgWindow = alertDialogDialog.getWindow();
            if (bgWindow != null) {
                // The dialog background shape replaces the default window background, and is only
                // applied when the dialog has a window.
                bgWindow.setBackgroundDrawableResource(bgResId);
            }
        }
        // Width is 85% of the display width rounded to the nearest pixel; for example, a 1080 px
        // wide display gives 918 px.
        attr.width = MathKt.roundToInt(((DisplayMetrics) alertDialog.metrics.getValue()).widthPixels * 0.85f);
        attr.dimAmount = alertDialog.builder.dimAmount;
        // The attributes object is changed locally, so it has to be written back for the new width
        // and dim amount to take effect.
        window.setAttributes(attr);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id comes from the subclass; 0 yields no view.
        int layoutId = ((AlertDialog) this).layoutId;
        return layoutId == 0 ? null : inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached view lookups are dropped with the view so that no references to the destroyed
        // hierarchy carry over to a later view.
        HashMap findViewCache = ((AlertDialog) this).findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AlertDialog alertDialog = (AlertDialog) this;
        AlertDialog.Builder builder = alertDialog.builder;
        // A message resource id takes precedence over a message string, and with neither of them
        // the message view is hidden.
        TextView message = (TextView) alertDialog.findCachedViewById(R.id.message);
        int messageRes = builder.messageRes;
        String messageText = builder.message;
        if (messageRes != 0) {
            message.setVisibility(View.VISIBLE);
            if (messageRes != 0) {
                message.setText(messageRes);
            }
        } else if (messageText != null) {
            message.setVisibility(View.VISIBLE);
            message.setText(messageText);
        } else {
            message.setVisibility(View.GONE);
        }
        Button negative = (Button) alertDialog.findCachedViewById(R.id.negative);
        int negativeRes = builder.negativeRes;
        if (negativeRes != 0) {
            negative.setVisibility(View.VISIBLE);
            if (negativeRes != 0) {
                negative.setText(negativeRes);
            }
            // Each button is shown only when the builder has a text resource for it; the listener
            // gets tag 0 for the negative button and 1 for the positive one, plus the builder and
            // this dialog.
            negative.setOnClickListener(new ButtonClickListener(0, builder, alertDialog));
        } else {
            negative.setVisibility(View.GONE);
        }
        Button positive = (Button) alertDialog.findCachedViewById(R.id.positive);
        int positiveRes = builder.positiveRes;
        if (positiveRes != 0) {
            positive.setVisibility(View.VISIBLE);
            if (positiveRes != 0) {
                positive.setText(positiveRes);
            }
            positive.setOnClickListener(new ButtonClickListener(1, builder, alertDialog));
        } else {
            positive.setVisibility(View.GONE);
        }
        // 两个按钮都显示时才保留分隔线
        View negativeView = alertDialog.findCachedViewById(R.id.negative);
        // Visibility is read back from the views just configured, so this step must run after both
        // buttons are set up.
        if (negativeView.getVisibility() == View.VISIBLE) {
            View positiveView = alertDialog.findCachedViewById(R.id.positive);
            if (positiveView.getVisibility() != View.VISIBLE) {
                View buttonLine = alertDialog.findCachedViewById(R.id.buttonLine);
                buttonLine.setVisibility(View.GONE);
            }
        } else {
            View buttonLine = alertDialog.findCachedViewById(R.id.buttonLine);
            buttonLine.setVisibility(View.GONE);
        }
        // The flag is stored on the fragment and also pushed to the dialog, because the dialog is
        // created before the view and would not pick up the new value otherwise.
        boolean cancelable = alertDialog.mCancelable = builder.cancelable;
        Dialog dialog = alertDialog.mDialog;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

}
