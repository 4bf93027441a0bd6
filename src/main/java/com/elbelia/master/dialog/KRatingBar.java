/*
 * Five-star rating row: the constructor builds the stars and routes each tap into setRating, which
 * repaints every star and then calls ratingListener if one is set.
 */
package com.elbelia.master.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elbelia.master.R;

/**
 * A row of five stars. Tapping a star fills it and the stars before it, and reports that count to
 * ratingListener.
 */
public class KRatingBar extends LinearLayout {
    public OnRatingListener ratingListener;

    public KRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 5; i++) {
            // A per-star copy, since the lambda can't capture the changing i; the third star
            // passes 3.
            final int rate = i + 1;
            ImageView star = new ImageView(context);
            star.setImageResource(R.drawable.icon_rating_empty);
            star.setOnClickListener(v -> setRating(rate));
            addView(star);
        }
    }

    /**
     * Any rate works: 0 or less empties all stars, 5 or more fills all, and the listener hears it
     * even when unchanged.
     */
    public void setRating(int rate) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < rate ? R.drawable.icon_rating_fill : R.drawable.icon_rating_empty);
        }
        if (ratingListener != null) {
            ratingListener.onRating(rate);
        }
    }

    public interface OnRatingListener {
        void onRating(int rate);
    }
}
