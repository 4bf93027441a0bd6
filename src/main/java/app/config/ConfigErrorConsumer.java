/*
 * Handles a failed configuration request: logs the message, records a "request_global" Firebase
 * event carrying the failure text, then falls back to the cached payload that ConfigCacheWriter
 * stores under "data".
 */
package app.config;

import android.content.Context;
import android.os.Bundle;

import app.cache.FileCache;

import com.google.firebase.analytics.FirebaseAnalytics;

import timber.log.Timber;

public final class ConfigErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {

	public final Context context;
	public final RemoteConfigManager.ConfigCallback callback;

	@Override
	public void accept(Throwable error) {
		Timber.e("网络请求失败" + error.getMessage());
		FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
		Bundle bundle = new Bundle();
		String message = "fail message=" + error.getMessage();
		bundle.putString("state", message);
		firebaseAnalytics.logEvent("request_global", bundle);
		String cachedData = FileCache.getInstance(context, "cache_file_name").getString("data");
		// A null or empty cache means there is nothing usable, so the callback gets
		// onError("error"); otherwise the cached JSON is delivered as if the request had
		// succeeded.
		if (cachedData == null || cachedData.length() == 0) {
			this.callback.onError("error");
		} else {
			// 有旧配置，认为成功
			this.callback.onSuccess(FileCache.getInstance(context, "cache_file_name").getString("data"));
		}
	}

	public ConfigErrorConsumer(Context context, RemoteConfigManager.ConfigCallback callback) {
		this.context = context;
		this.callback = callback;
	}

}
