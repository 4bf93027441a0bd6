/*
 * Handles the agree tap on the privacy screen: it records that the first start is over, opens the
 * launcher screen, and finishes the privacy screen so back does not return to it.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.elbelia.master.ui.LauncherActivity;
import com.elbelia.master.ui.PrivacyActivity;

import app.device.SettingStore;
import kotlin.jvm.internal.Intrinsics;

public final class AgreeClickListener implements View.OnClickListener {
    public final PrivacyActivity activity;

    public AgreeClickListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingStore settingStore = SettingStore.getInstance(activity);
        Intrinsics.checkNotNullExpressionValue(settingStore, "SharedPreferencesUtil.getInstance(this)");
        // Sets app_first_start_key to false. apply() writes it asynchronously, so the click is not
        // blocked on disk.
        settingStore.preferences.edit().putBoolean("app_first_start_key", false).apply();
        activity.startActivity(new Intent(activity, LauncherActivity.class));
        activity.finish();
    }
}
