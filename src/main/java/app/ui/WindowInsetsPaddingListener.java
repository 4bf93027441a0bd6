/*
 * A shared, stateless listener that sets a view's top padding to the system window's top inset and
 * keeps the other three paddings.
 */
package app.ui;

import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;

// Applies the top system window inset as the view's top padding
public final class WindowInsetsPaddingListener implements View.OnApplyWindowInsetsListener {
    public static final WindowInsetsPaddingListener INSTANCE = new WindowInsetsPaddingListener();

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Intrinsics.checkNotNullExpressionValue(view, "view");
        Intrinsics.checkNotNullExpressionValue(windowInsets, "insets");
        int systemWindowInsetTop = windowInsets.getSystemWindowInsetTop();
        // The top padding is replaced rather than added to, so repeated inset dispatches never
        // stack; the insets are returned unchanged and not consumed.
        view.setPadding(view.getPaddingLeft(), systemWindowInsetTop, view.getPaddingRight(), view.getPaddingBottom());
        return windowInsets;
    }
}
