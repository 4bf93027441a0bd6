/*
 * Toggles the check button of a CacheItem row, copies the new selected state into the item and
 * posts CleanCategory.Cache on the default EventBus so that subscribers can react.
 */
package app.clean.garbage.item;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.event.CleanCategory;

import com.chad.library.adapter.base.entity.node.BaseNode;
import org.greenrobot.eventbus.EventBus;

public final class CacheCheckListener implements View.OnClickListener {
    public final Button checkBox;
    /**
     * This must be a CacheItem, or the cast in onClick throws ClassCastException.
     */
    public final BaseNode item;

    public CacheCheckListener(Button checkBox, BaseViewHolder holder, PackageManager pm, BaseNode item) {
        this.checkBox = checkBox;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The toggle comes first, so the value stored in checked is the state after the click.
        checkBox.setSelected(!checkBox.isSelected());
        ((CacheItem) item).checked = checkBox.isSelected();
        EventBus.getDefault().post(CleanCategory.Cache);
    }
}
