/*
 * Handles a configuration response body from the network. A status of 1 counts as success: it
 * records a "request_global" success event, hands the payload to the callback, then writes the
 * payload to the file cache on the IO scheduler. Any other outcome records a failure event and
 * falls back to the cached payload, or calls onError("error") when the cache is empty.
 */
package app.config;

import android.content.Context;
import android.os.Bundle;

import app.cache.FileCache;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public final class ConfigResponseConsumer implements io.reactivex.functions.Consumer<Object> {

	public final Context context;
	public final RemoteConfigManager.ConfigCallback callback;

	@Override
	public void accept(Object t) {
		try {
			ResponseBody responseBody = (ResponseBody) t;
			// ResponseBody.string() reads and closes the body, so the body can be read only once.
			String payload = responseBody.string();
			JSONObject jsonObject = new JSONObject(payload);
			boolean failed = false;
			if (!(payload == null || payload.length() == 0)) {
				Object status = jsonObject.get("status");
				// areEqual uses equals, so only an Integer 1 matches; a string "1" or 1.0 counts
				// as failure.
				if (Intrinsics.areEqual(status, 1)) {
					failed = false;
				} else {
					failed = true;
				}
			} else {
				failed = true;
			}

				if (!failed) {
					FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
					Bundle bundle = new Bundle();
					bundle.putString("state", "success");
					firebaseAnalytics.logEvent("request_global", bundle);

					// The callback fires first, so callers get the config before the cache write
					// is even scheduled.
					callback.onSuccess(payload);

					Disposable disposable = Observable.just(true)
							.doOnNext(new ConfigCacheWriter(context, payload))
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(ConfigCacheSuccessConsumer.INSTANCE, ConfigCacheErrorConsumer.INSTANCE);
					RemoteConfigManager.disposables.add(disposable);
					return;
				} else {
					FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
					Bundle bundle = new Bundle();
					bundle.putString("state", "fail message=没拉到数据");
					firebaseAnalytics.logEvent("request_global", bundle);
					String cachedData = FileCache.getInstance(context, "cache_file_name").getString("data");
					if (cachedData == null || cachedData.length() == 0) {
					} else {
						callback.onSuccess(FileCache.getInstance(context, "cache_file_name").getString("data"));
						return;
					}
					callback.onError("error");
					return;
				}
		} catch (Throwable throwable) {
			// Any read or parse error, including a missing status key, is rethrown unchanged,
			// leaving it to the subscriber's error path.
			throw sneakyThrow(throwable);
		}
	}

	public ConfigResponseConsumer(Context context, RemoteConfigManager.ConfigCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	/**
	 * 不声明地重新抛出受检异常
	 */
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
		throw (E) thrown;
	}

}
