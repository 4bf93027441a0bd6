/*
 * Click handler that dismisses the rating dialog it was built with; RatingDialog attaches it to
 * its close icon.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final RatingDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public DismissClickListener(
            RatingDialog dialog
    ) {
        this.dialog = dialog;
    }
}
