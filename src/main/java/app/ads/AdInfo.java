package app.ads;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Holds one loaded ad with its unit, placement and load time.
 */
public final class AdInfo {
	public String adId;
	public String adUnitId;

	public Long loadTime;
	public String placement;
	public UnifiedNativeAd adFormat;

	public InterstitialAd sdkAd;
}
