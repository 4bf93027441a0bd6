package app.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

import app.network.api.BlacklistService;

import e.j.e.l;

import java.util.Locale;

import v.w.c.j;
import v.w.c.t_2;

public final class ConfigFetcher<T> implements s.a.m.b {

	public final Context context;
	public final RemoteConfigManager.ConfigCallback callback;

	/**
	 * @param t String 远程配置json字符串，为空时重新请求
	 */
	@Override
	public void a(Object t) {
		String payload = (String) t;
		j.d(payload, "it");
		// An empty string triggers a network request. Any other value is delivered to the caller
		// directly.
		boolean invalid = payload.length() == 0;

		if (invalid) {
			Context context = this.context;
			RemoteConfigManager.ConfigCallback callback = this.callback;

			l parameters = new l();

			j.e(context, "context");
			Resources resources = context.getResources();
			j.d(resources, "context.resources");
			Locale locale = resources.getConfiguration().locale;
			j.d(locale, "context.resources.configuration.locale");
			// The country may be empty for locales without a region.
			String country = locale.getCountry();
			parameters.i("country", country);

			j.e(context, "context");
			PackageManager manager = context.getPackageManager();
			// The version stays 0 if the package lookup fails.
			int version = 0;
			try {
				version = manager.getPackageInfo(context.getPackageName(), 0).versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

			parameters.h("ver", version);
			parameters.h("sdk", Build.VERSION.SDK_INT);

			j.e(context, "context");
			String androidId = Settings.Secure.getString(
					context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			// A null ANDROID_ID is sent as an empty string rather than being left out.
			if (androidId == null) {
				androidId = "";
			}

			parameters.i("aid", androidId);
			parameters.i("pkg", context.getPackageName());


			BlacklistService api = (BlacklistService) e.j.b.f.i0.h.e0().a
					.a().a(t_2.a(BlacklistService.class), null, null);
			s.a.k.b disposable = api.getConfigInfo(parameters)
					.f(s.a.o.a.a_5)
					.b(s.a.j.a.a.a()).c(new ConfigResponseConsumer<>(context, callback), new ConfigErrorConsumer<>(context, callback));
			// Kept with the other config subscriptions so it can be disposed with them.
			RemoteConfigManager.disposables.c(disposable);
		} else {
			this.callback.onSuccess(payload);
		}
	}

	public ConfigFetcher(Context context, RemoteConfigManager.ConfigCallback callback) {
		this.context = context;
		this.callback = callback;
	}
}
