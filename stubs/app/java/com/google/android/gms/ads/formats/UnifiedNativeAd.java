// Stand-in for Google Mobile Ads 19.x formats.UnifiedNativeAd (play-services-ads): the assets of a native ad.
package com.google.android.gms.ads.formats;

import android.os.Bundle;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract NativeAd.Image getIcon();

    public abstract MediaContent getMediaContent();

    public abstract VideoController getVideoController();

    /** Reports a click on the ad; UnifiedNativeAdView calls it when its call-to-action view is clicked. */
    public abstract void performClick(Bundle clickData);

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
