/*
 * Star-rating prompt: the layout's rating bar reports the chosen score to a RatingListener bound
 * to this dialog, and the close icon dismisses it. Outside taps are ignored, but the back key can
 * still cancel it because cancelable is left at its default.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import app.base.AnimatorTagIds;
import app.base.LayoutIds;
import app.base.StyleIds;

import com.elbelia.master.dialog.KRatingBar;

import kotlin.jvm.internal.Intrinsics;

public final class RatingDialog extends Dialog {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_score);
        setCanceledOnTouchOutside(false);

        ((KRatingBar) findViewById(AnimatorTagIds.ratingBar)).ratingListener = new RatingListener(this);

        ((ImageView) findViewById(AnimatorTagIds.iv_close_dialog)).setOnClickListener(new DismissClickListener(this));
    }


    public RatingDialog(Context context) {
        super(context, StyleIds.ScoreDialog);
        Intrinsics.checkNotNullParameter(context, "context");
    }


}
