/*
 * Toggles the check button of a FileItem row, writes the new selected state into the item and
 * posts CleanCategory.File on the default EventBus.
 */
package app.clean.garbage.item;

import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.event.CleanCategory;

import com.chad.library.adapter.base.entity.node.BaseNode;
import org.greenrobot.eventbus.EventBus;

public final class FileCheckListener implements View.OnClickListener {
    public final Button checkBox;
    /**
     * This must be a FileItem, or the cast in onClick throws ClassCastException.
     */
    public final BaseNode item;

    public FileCheckListener(Button checkBox, BaseViewHolder holder, BaseNode item) {
        this.checkBox = checkBox;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The button is flipped first, so the item receives the state after the click.
        checkBox.setSelected(!checkBox.isSelected());
        ((FileItem) item).checked = checkBox.isSelected();
        EventBus.getDefault().post(CleanCategory.File);
    }
}
