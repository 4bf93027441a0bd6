package app.ui.callbacks;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.blacklist.ViewIds;

import com.google.android.material.navigation.NavigationView;
import com.elbelia.master.ui.MainActivity;

/**
 * Click handler that passes navigationView from the activity's view cache to the drawerLayout's
 * openDrawer call.
 */
public final class DrawerToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((DrawerLayout) this.activity.findViewById(ViewIds.drawerLayout)).openDrawer((NavigationView) this.activity.findViewById(ViewIds.navigationView));
    }
}
