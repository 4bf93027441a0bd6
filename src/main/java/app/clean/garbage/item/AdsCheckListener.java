package app.clean.garbage.item;

import android.view.View;
import android.widget.Button;

import app.event.CleanCategory;

public final class AdsCheckListener implements View.OnClickListener {
    public final Button checkBox;
    public final e.b.a.a.a.k.b.b item;

    public AdsCheckListener(Button button, e.b.a.a.a.k.b.b data) {
        checkBox = button;
        item = data;
    }

    @Override
    public final void onClick(View view) {
        // The button is toggled and then copied into the HeaderItem. Any other item type fails the
        // cast.
        checkBox.setSelected(!checkBox.isSelected());
        ((HeaderItem) item).checked = checkBox.isSelected();
        // Header toggles are reported under the Ads category.
        y.a.a.c.b().f(CleanCategory.Ads);
    }
}
