/*
 * Logs ad analytics events through the EventLogger singleton: clicks tagged with the device
 * country, and impressions tagged with request time, display time and the gap between them.
 * trackClick picks the event name and bundle type from the placement string, while the two
 * impression methods build their timing strings with formatTime. Every method is static and keeps
 * no state, so calls may come in any order. The gap is whole seconds, truncated by integer
 * division, with a leading space, so a request 2,500 ms earlier gives " 2秒".
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;

import app.analytics.NationBundle2;
import app.analytics.NationBundle3;
import app.analytics.NationBundle;
import app.analytics.EventLogger;
import app.analytics.TimingBundle3;
import app.analytics.TimingBundle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class AdTracker {
	/**
	 * 广告位点击统计
	 *
	 * @param placement 广告位
	 */
	public static final void trackClick(Activity activity, String placement) {
		// Only "finish", "start" and "recommend" log anything and any other placement is ignored;
		// a null placement throws, because a Java switch on a string calls hashCode.
		switch (placement) {
			case "finish": {
				/**
				 * 广告点击-结束页 (ad_click_finish) : 按地区统计广告点击数 (nation)*/
				Intrinsics.checkNotNullParameter(activity, "activity");
				Resources resources = activity.getResources();
				Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
				Locale locale = resources.getConfiguration().locale;
				Intrinsics.checkNotNullExpressionValue(locale, "context.resources.configuration.locale");
				String country = locale.getCountry();
				// The country comes from the current configuration locale and may be an empty
				// string, which is still logged; the three cases differ only in event name and
				// bundle class.
				if (country != null) {
					EventLogger.Companion.getInstance().logEvent("ad_click_finish", new NationBundle2(country));
				}
				break;
			}
			case "start": {
				/**
				 * 广告点击-启动页 (ad_click_start) : 按地区统计广告点击数 (nation)*/
				Intrinsics.checkNotNullParameter(activity, "activity");
				Resources resources = activity.getResources();
				Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
				Locale locale = resources.getConfiguration().locale;
				Intrinsics.checkNotNullExpressionValue(locale, "context.resources.configuration.locale");
				String country = locale.getCountry();
				if (country != null) {
					EventLogger.Companion.getInstance().logEvent("ad_click_start", new NationBundle(country));
				}
				break;
			}
			case "recommend": {
				/**
				 * 广告点击-推荐位 (ad_click_recommend) : 按地区统计广告点击数 (nation)*/
				Intrinsics.checkNotNullParameter(activity, "activity");
				Resources resources = activity.getResources();
				Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
				Locale locale = resources.getConfiguration().locale;
				Intrinsics.checkNotNullExpressionValue(locale, "context.resources.configuration.locale");
				String country = locale.getCountry();
				if (country != null) {
					EventLogger.Companion.getInstance().logEvent("ad_click_recommend", new NationBundle3(country));
				}
				break;
			}
		}
	}

	/**
	 * 广告展示统计
	 *
	 * @param requestTime 广告请求时间
	 */
	public static final void trackImpressionFinish(long requestTime) {
		/**
		 * 广告展示-结束页 (ad_impression_finish): 请求时间、展示时间、间隔时间 */
		EventLogger.Companion.getInstance().logEvent("ad_impression_finish", new TimingBundle3(
				/* 请求时间 */ formatTime(requestTime),
				/* 显示时间 */ formatTime(System.currentTimeMillis()),
				/* 间隔时间 */ " " + (System.currentTimeMillis() - requestTime) / 1000 + "秒"));
	}

	/**
	 * 广告展示统计
	 *
	 * @param requestTime 广告请求时间
	 */
	public static final void trackImpressionStart(long requestTime) {
		/**
		 * 广告展示-启动页 (ad_impression_start): 请求时间、展示时间、间隔时间 */
		EventLogger.Companion.getInstance().logEvent("ad_impression_start", new TimingBundle(
				/* 请求时间 */ formatTime(requestTime),
				/* 显示时间 */ formatTime(System.currentTimeMillis()),
				/* 间隔时间 */ " " + (System.currentTimeMillis() - requestTime) / 1000 + "秒"));
	}


	/**
	 * A new SimpleDateFormat is built on each call, so no formatter is shared between threads;
	 * output uses the default time zone, and the annotation only silences the lint warning about
	 * the implicit locale.
	 */
	@SuppressLint("SimpleDateFormat")
	public static final String formatTime(long ms) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
	}

}
