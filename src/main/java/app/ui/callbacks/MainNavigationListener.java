/*
 * Dispatches drawer taps for About, Feedback and Settings from the main activity. Each starts an
 * activity or a mail intent, then logs through the shared EventLogger instance. Unknown ids return
 * at once without logging.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.elbelia.master.R;
import com.elbelia.master.ui.MainActivity;
import com.elbelia.master.ui.setting.AboutActivity;
import com.elbelia.master.ui.setting.SettingActivity;

import app.analytics.EventLogger;
import app.analytics.HomeMenuItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles drawer menu taps from MainActivity. Each known item opens its screen and logs the click
 * under the matching HomeMenuItem value.
 */
public final class MainNavigationListener implements NavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "it");
        switch (item.getItemId()) {
            case R.id.menu_id_about:
                activity.startActivity(new Intent(activity, AboutActivity.class));
                EventLogger.Companion.getInstance().logMenuClick(HomeMenuItem.AboutUs);
                break;
            case R.id.menu_id_feedback: {
                // opens a mail app, if one is installed
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                // SENDTO with a mailto URI limits the matching apps to email clients.
                intent.setData(Uri.parse("mailto:feedback@mail.example"));
                // resolveActivity returns null when no installed app handles the intent; skipping
                // startActivity then avoids ActivityNotFoundException.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                }
                // The ContactUs click is logged whether or not a mail app was found.
                EventLogger.Companion.getInstance().logMenuClick(HomeMenuItem.ContactUs);
                break;
            }
            case R.id.menu_id_setting:
                activity.startActivity(new Intent(activity, SettingActivity.class));
                EventLogger.Companion.getInstance().logMenuClick(HomeMenuItem.Settings);
                break;
            default: {
                return false;
            }
        }
        // Handled items also return false, so the NavigationView does not show the tapped item as
        // selected.
        return false;
    }
}
