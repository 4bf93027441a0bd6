/*
 * Builds a confirm-style dialog on top of DialogFragment and casts itself to ConfirmDialog in each
 * lifecycle method, so only that subclass works with it. onCreateView inflates the subclass's
 * layoutId, and onViewCreated fills in the title and the two buttons from the builder and applies
 * its cancelable flag. onActivityCreated styles the window once the dialog exists. The window
 * width comes from display metrics read lazily through the dialog's window, so they can only be
 * read after the dialog has been created. onDestroyView empties the subclass's view cache.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.dialog.ConfirmDialog;
import app.base.AnimatorTagIds;
import app.base.DrawableRes;

import java.util.HashMap;

import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;
import unnamed.DialogButtonListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class BaseDialogFragment extends androidx.fragment.app.DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A layoutId of 0 returns no view, and the fragment then gets no onViewCreated call.
        int layoutId = ((ConfirmDialog) this).layoutId;
        View contentView = layoutId == 0 ? null : inflater.inflate(
                layoutId, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ConfirmDialog confirmDialog = (ConfirmDialog) this;
        ConfirmDialog.Builder builder = confirmDialog.builder;
        // The title text view is looked up under AnimatorTagIds.message. A resource id takes
        // precedence over the title string, and with neither set the view is hidden.
        TextView titleView = (TextView) confirmDialog.findCachedView(AnimatorTagIds.message);
        int titleRes = builder.titleRes;
        String title = builder.title;
        if (titleRes != 0) {
            titleView.setVisibility(View.VISIBLE);
            if (titleRes != 0) {
                titleView.setText(titleRes);
            }
        } else if (title != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        Button negativeButton = (Button) confirmDialog.findCachedView(AnimatorTagIds.negative);
        // The view found under AnimatorTagIds.negative takes its text from
        // builder.positiveButtonRes and gets a listener built with 0. A resource of 0 hides it and
        // sets no listener.
        int negativeTextRes = builder.positiveButtonRes;
        if (negativeTextRes != 0) {
            negativeButton.setVisibility(View.VISIBLE);
            if (negativeTextRes != 0) {
                negativeButton.setText(negativeTextRes);
            }

            negativeButton.setOnClickListener(
                    new DialogButtonListener(0, builder, confirmDialog));
        } else {
            negativeButton.setVisibility(View.GONE);
        }

        Button positiveButton = (Button) confirmDialog.findCachedView(AnimatorTagIds.positive);
        // The mirror case: the AnimatorTagIds.positive view uses builder.negativeButtonRes and
        // listener index 1.
        int positiveTextRes = builder.negativeButtonRes;
        if (positiveTextRes != 0) {
            positiveButton.setVisibility(View.VISIBLE);
            if (positiveTextRes != 0) {
                positiveButton.setText(positiveTextRes);
            }

            positiveButton.setOnClickListener(
                    new DialogButtonListener(1, builder, confirmDialog));
        } else {
            positiveButton.setVisibility(View.GONE);
        }

        // 两个按钮都可见时才显示分隔线
        boolean negativeShown = ((Button) confirmDialog.findCachedView(AnimatorTagIds.negative)).getVisibility() == View.VISIBLE;
        if (negativeShown) {
            if (((Button) confirmDialog.findCachedView(AnimatorTagIds.positive)).getVisibility() != View.VISIBLE) {
                View buttonLine = confirmDialog.findCachedView(AnimatorTagIds.buttonLine);
                buttonLine.setVisibility(View.GONE);
            }
        } else {
            View buttonLine = confirmDialog.findCachedView(AnimatorTagIds.buttonLine);
            buttonLine.setVisibility(View.GONE);
        }

        boolean cancelable = builder.cancelable;
        // The flag is set on the fragment and also on the dialog if it already exists, so it takes
        // effect on the current dialog.
        setCancelable(cancelable);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Dialog dialog = getDialog();
        // These checks throw if the fragment has no dialog or the dialog has no window.
        Intrinsics.checkNotNull(dialog);
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        WindowManager.LayoutParams attr = window.getAttributes();
        Intrinsics.checkNotNullExpressionValue(attr, "attr");
        ConfirmDialog confirmDialog = (ConfirmDialog) this;
        int backgroundRes = DrawableRes.shape_dialog_bg;
        // The background is set on the same fragment's dialog, fetched again with its own null
        // checks.
        Dialog backgroundDialog = confirmDialog.getDialog();
        if (backgroundDialog != null) {
            Window backgroundWindow = backgroundDialog.getWindow();
            if (backgroundWindow != null) {
                backgroundWindow.setBackgroundDrawableResource(backgroundRes);
            }
        }
        // The width is 85% of the display width, rounded to the nearest pixel; for example, 1080
        // px gives 918. The lazy metrics are read here, after the dialog window exists, which they
        // need.
        attr.width = MathKt.roundToInt(((DisplayMetrics) this.dialogMetrics.getValue()).widthPixels * 0.85F);
        // The dim amount comes from the builder, and the height is left as the window had it.
        attr.dimAmount = confirmDialog.builder.dimAmount;

        // The edited attributes take effect only once they are passed back to the window.
        window.setAttributes(attr);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The subclass's view map is emptied when the view hierarchy goes away. It may be null.
        HashMap<Integer, View> viewCache = ((ConfirmDialog) this).viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Display metrics of the dialog window's display
     */
    public final Lazy<DisplayMetrics> dialogMetrics = LazyKt.lazy(new DisplayMetricsProvider());

    /**
     * Reads the display metrics through the dialog window's WindowManager
     */
    private class DisplayMetricsProvider extends Lambda implements Function0 {
        @Override
        public DisplayMetrics invoke() {
            DisplayMetrics metrics = new DisplayMetrics();
            // The checks below throw if the fragment has no dialog or window when the metrics are
            // first read.
            Dialog dialog = BaseDialogFragment.this.getDialog();
            Window window;
            if (dialog != null) {
                window = dialog.getWindow();
            } else {
                window = null;
            }

            Intrinsics.checkNotNull(window);
            Intrinsics.checkNotNullExpressionValue(window, "dialog?.window!!");
            WindowManager windowManager = window.getWindowManager();
            Intrinsics.checkNotNullExpressionValue(windowManager, "dialog?.window!!.windowManager");
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(metrics);
            return metrics;
        }

        DisplayMetricsProvider() {
            // Arity 0 matches Function0's no-argument invoke.
            super(0);
        }
    }
}
