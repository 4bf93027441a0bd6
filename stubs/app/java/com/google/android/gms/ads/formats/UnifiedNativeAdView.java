// Stand-in for Google Mobile Ads 19.x formats.UnifiedNativeAdView (play-services-ads): the layout root of a native
// ad; a click on its call-to-action view is reported to the ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class UnifiedNativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private MediaView mediaView;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    /**
     * Only the call-to-action view, if already set, gets a click listener here, while the real
     * view tracks clicks and impressions on all its registered asset views.
     */
    public void setNativeAd(UnifiedNativeAd ad) {
        if (callToActionView != null) {
            callToActionView.setOnClickListener(ad == null ? null : v -> ad.performClick(new Bundle()));
        }
    }
}
