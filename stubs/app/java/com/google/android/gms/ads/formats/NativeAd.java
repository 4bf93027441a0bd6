// Stand-in for Google Mobile Ads 19.x formats.NativeAd (play-services-ads): only its Image type, the icon of an ad.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
