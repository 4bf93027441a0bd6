/*
 * Decides whether configuration must be fetched from the network. A non-empty payload goes
 * straight to the callback. An empty one triggers a request through the Koin-provided
 * BlacklistService, and ConfigResponseConsumer and ConfigErrorConsumer handle its response and
 * error with the same context and callback. The subscription runs on the IO scheduler, delivers on
 * the main thread, and is kept in RemoteConfigManager's shared disposables.
 */
package app.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

import app.network.api.BlacklistService;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.koin.java.KoinJavaComponent;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ConfigFetcher implements io.reactivex.functions.Consumer<String> {

	public final Context context;
	public final RemoteConfigManager.ConfigCallback callback;

	/**
	 * @param payload String 远程配置json字符串，为空时重新请求
	 */
	@Override
	public void accept(String payload) {
		// A null payload fails this check and throws; only an empty string triggers a request.
		Intrinsics.checkNotNullExpressionValue(payload, "it");
		if (payload.length() == 0) {
			JsonObject parameters = new JsonObject();

			Intrinsics.checkNotNullParameter(context, "context");
			Resources resources = context.getResources();
			Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
			Locale locale = resources.getConfiguration().locale;
			Intrinsics.checkNotNullExpressionValue(locale, "context.resources.configuration.locale");
			String country = locale.getCountry();
			parameters.addProperty("country", country);

			Intrinsics.checkNotNullParameter(context, "context");
			PackageManager manager = context.getPackageManager();
			// Stays 0 when the package lookup fails, so the request still goes out, with ver 0.
			int version = 0;
			try {
				version = manager.getPackageInfo(context.getPackageName(), 0).versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

			parameters.addProperty("ver", version);
			parameters.addProperty("sdk", Build.VERSION.SDK_INT);

			Intrinsics.checkNotNullParameter(context, "context");
			String androidId = Settings.Secure.getString(
					context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			// ANDROID_ID may come back null; an empty string keeps the aid property present in the
			// request.
			if (androidId == null) {
				androidId = "";
			}

			parameters.addProperty("aid", androidId);
			parameters.addProperty("pkg", context.getPackageName());


			BlacklistService api = (BlacklistService) KoinJavaComponent.getKoin()
					.get(Reflection.getOrCreateKotlinClass(BlacklistService.class), null, null);
			Disposable disposable = api.getConfigInfo(parameters)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread()).subscribe(new ConfigResponseConsumer(context, callback), new ConfigErrorConsumer(context, callback));
			// Adding it to the shared composite lets one dispose call cancel every pending request
			// and cache write held there.
			RemoteConfigManager.disposables.add(disposable);
		} else {
			this.callback.onSuccess(payload);
		}
	}

	public ConfigFetcher(Context context, RemoteConfigManager.ConfigCallback callback) {
		this.context = context;
		this.callback = callback;
	}
}
