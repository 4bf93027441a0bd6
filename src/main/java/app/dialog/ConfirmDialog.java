/*
 * Dialog fragment for an alert-style prompt whose settings come from a Builder. create runs the
 * caller's setup lambda on a fresh Builder and hands that same object to the fragment. The
 * no-argument constructor, which Android uses when it re-creates a fragment, falls back to Builder
 * defaults. The builder's dismiss action runs after each dismissal, and a view lookup cache lasts
 * for one view lifetime.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;

import app.base.LayoutIds;
import app.ui.dialog.BaseDialogFragment;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialog extends BaseDialogFragment {
    public final int layoutId;
    public final Builder builder;

    /**
     * The lambda fills the builder before the dialog exists, and the fragment keeps that builder
     * object itself.
     */
    public static final ConfirmDialog create(Function1<? super Builder, ?> builderInit) {
        Intrinsics.checkNotNullParameter(builderInit, "builder");
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
        builderInit.invoke(builder);
        return new ConfirmDialog(builder, null);
    }

    /**
     * Caches each lookup by id, including a null result. While the fragment has no view, it returns
     * null and caches nothing.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<Integer, View>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the cache so later findCachedView calls look the views up again.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // The action is read at dismissal time, so a dismissAction set on the builder after
        // creation still runs. A null action is skipped.
        Function0<?> dismissAction = this.builder.dismissAction;
        if (dismissAction != null) {
            dismissAction.invoke();
        }
    }

    public ConfirmDialog() {
        this.layoutId = LayoutIds.dialog_alert;
        this.builder = new ConfirmDialog.Builder();
    }

    public ConfirmDialog(Builder builder, DefaultConstructorMarker marker) {
        this.layoutId = LayoutIds.dialog_alert;
        this.builder = builder;
    }

    /**
     * Maps view ids to views found under the fragment's root. It stays null until the first
     * findCachedView call.
     */
    public HashMap<Integer, View> viewCache;

    /**
     * Plain mutable settings. Defaults are cancelable true, dimAmount 0.1 and 0 for every resource
     * id, with no title, dismiss action or listeners.
     */
    public static final class Builder {
        public String title;
        public boolean cancelable;
        public float dimAmount;
        public Function0<?> dismissAction;
        public int titleRes;
        public int positiveButtonRes;
        public int negativeButtonRes;
        public Function2<? super DialogInterface, ? super Integer, ?> positiveListener;
        public Function2<? super DialogInterface, ? super Integer, ?> negativeListener;

        /**
         * Stores the button text resource together with its listener. The listener must be
         * non-null, while any text resource value is stored as given.
         */
        public final void setPositiveButton(int textRes, Function2<? super DialogInterface, ? super Integer, ?> listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.positiveButtonRes = textRes;
            this.positiveListener = listener;
        }

        public final void setNegativeButton(int textRes, Function2<? super DialogInterface, ? super Integer, ?> listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.negativeButtonRes = textRes;
            this.negativeListener = listener;
        }

        public Builder() {
            this.cancelable = true;
            this.dimAmount = 0.1f;
        }
    }
}
