/*
 * Wraps a Kotlin one-argument function as a view click listener: each click passes the clicked
 * view to the stored function.
 */
package app.clean.garbage;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final Function1 action;

    public ActionClickListener(Function1 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // The function's return value must not be null, or this check throws.
        Intrinsics.checkNotNullExpressionValue(action.invoke(view), "invoke(...)");
    }
}
