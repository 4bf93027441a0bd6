package app.ads;

import e.j.b.e.a.k;
import e.j.b.e.a.s.j;

/**
 * Holds one loaded ad with its unit, placement and load time.
 */
public final class AdInfo {
	public String adId;
	public String adUnitId;

	public Long loadTime;
	public String placement;
	public j adFormat;

	public k sdkAd;
}
