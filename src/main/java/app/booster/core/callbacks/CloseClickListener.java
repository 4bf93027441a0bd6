package app.booster.core.callbacks;

import android.app.Activity;
import android.view.View;

/**
 * The privacy screen's close icon: declining the terms leaves the app, and app_first_start_key
 * stays true, so the next start shows the terms again.
 */
public final class CloseClickListener implements View.OnClickListener {
    public static final CloseClickListener INSTANCE = new CloseClickListener();

    @Override
    public void onClick(View view) {
        ((Activity) view.getContext()).finish();
    }
}
