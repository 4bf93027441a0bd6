// Stand-in for Google Mobile Ads 19.x AdActivity (play-services-ads): the screen a shown InterstitialAd opens, a
// plain placeholder (a grey panel with the word "Ad") and a "Close" button; closing it reports onAdClosed.
package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdActivity extends Activity {
    /** The interstitial on show; told when this screen finishes. */
    static InterstitialAd showing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout panel = new FrameLayout(this);
        panel.setBackgroundColor(Color.DKGRAY);
        TextView label = new TextView(this);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setTextSize(48);
        panel.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(view -> finish());
        panel.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        setContentView(panel);
    }

    @Override
    public void finish() {
        super.finish();
        InterstitialAd ad = showing;
        showing = null;
        if (ad != null && ad.getAdListener() != null) {
            ad.getAdListener().onAdClosed();
        }
    }
}
