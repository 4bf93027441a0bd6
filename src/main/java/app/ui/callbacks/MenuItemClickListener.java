/*
 * Toolbar menu listener for MainActivity that opens AuthorityActivity when the menu_permission
 * item is chosen.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.elbelia.master.R;
import com.elbelia.master.ui.MainActivity;
import com.elbelia.master.ui.setting.AuthorityActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final MainActivity activity;

    public MenuItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Intrinsics.checkNotNullExpressionValue(menuItem, "it");
        if (menuItem.getItemId() == R.id.menu_permission) {
            this.activity.startActivity(new Intent(this.activity, AuthorityActivity.class));
        }
        // Returns true for every item, including the ones it ignores, so each click is reported as
        // handled.
        return true;
    }
}
