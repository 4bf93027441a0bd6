// Stand-in for Google Mobile Ads 19.x MobileAds (play-services-ads): ad services are not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
