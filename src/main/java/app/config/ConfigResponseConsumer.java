package app.config;

import android.content.Context;
import android.os.Bundle;

import app.cache.FileCache;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONObject;

import v.w.c.j;
import w.k0;

public final class ConfigResponseConsumer<T> implements s.a.m.b {

	public final Context context;
	public final RemoteConfigManager.ConfigCallback callback;

	@Override
	public void a(Object t) {
		try {
			k0 responseBody = (k0) t;
			String payload = responseBody.j();
			// An unparsable body throws JSONException, which is rethrown unchecked below.
			JSONObject jsonObject = new JSONObject((String) payload);
			boolean isfail = false;
			if (!(payload == null || payload.length() == 0)) {
				Object status = jsonObject.get("status");
				if (j.a(status, 1)) {
					isfail = false;
				} else {
					isfail = true;
				}
			} else {
				isfail = true;
			}

				if (!isfail) {
					FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
					Bundle bundle = new Bundle();
					String state = "success";
					bundle.putString("state", state);
					firebaseAnalytics.logEvent("request_global", bundle);

					// The caller gets the fresh data before caching runs. The cache result is only
					// logged, so a failed write does not affect the caller.
					callback.onSuccess((String) payload);
					Boolean item = true;
					s.a.n.b.b.a(item, "item is null");

					s.a.k.b disposable = new s.a.n.e.c.g(item)
							.a(new ConfigCacheWriter<>(context, (String) payload))
							.f(s.a.o.a.a_5)
							.b(s.a.j.a.a.a())
							.c(ConfigCacheSuccessConsumer.INSTANCE, ConfigCacheErrorConsumer.INSTANCE);
					RemoteConfigManager.disposables.c(disposable);
					return;
				} else {
					FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
					Bundle bundle = new Bundle();
					String v1 = "fail message=没拉到数据";
					bundle.putString("state", v1);
					firebaseAnalytics.logEvent("request_global", bundle);
					// On failure, fall back to the last cached config. onError is called only when
					// nothing is cached.
					FileCache instance = FileCache.getInstance(context, "cache_file_name");
					String valid = instance.getString("data");
					if (valid == null || valid.length() == 0) {
					} else {
						callback.onSuccess(FileCache.getInstance(context, "cache_file_name").getString("data"));
						return;
					}
					callback.onError("error");
					return;
				}
		} catch (Throwable throwable) {
			// Rethrows checked exceptions unchanged without wrapping them.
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
		// The cast is erased at runtime, so any Throwable escapes without being declared.
		throw (E) thrown;
	}

}
