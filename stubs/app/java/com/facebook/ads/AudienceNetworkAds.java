// Stand-in for Facebook Audience Network's AudienceNetworkAds (audience-network-sdk): ad services are not rebuilt.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
