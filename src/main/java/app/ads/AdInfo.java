package app.ads;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Holds one loaded ad with its type, weight, close-button size and load time.
 */
public final class AdInfo {
	public String weight;
	public String closeSize;

	public Long loadTime;
	public String type;
	public UnifiedNativeAd nativeAd;

	public InterstitialAd interstitialAd;
}
