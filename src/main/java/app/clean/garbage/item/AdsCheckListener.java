package app.clean.garbage.item;

import android.view.View;
import android.widget.Button;

import app.event.CleanCategory;

import com.chad.library.adapter.base.entity.node.BaseNode;
import org.greenrobot.eventbus.EventBus;

/**
 * Toggles the check button of a HeaderItem row, stores the new state in the item and posts
 * CleanCategory.Ads on the default EventBus.
 */
public final class AdsCheckListener implements View.OnClickListener {
    public final Button checkBox;
    /**
     * This must be a HeaderItem, or the cast in onClick throws ClassCastException.
     */
    public final BaseNode item;

    public AdsCheckListener(Button checkBox, BaseNode item) {
        this.checkBox = checkBox;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The button is toggled first, so the item's flag then copies the new selected state.
        checkBox.setSelected(!checkBox.isSelected());
        ((HeaderItem) item).checked = checkBox.isSelected();
        EventBus.getDefault().post(CleanCategory.Ads);
    }
}
