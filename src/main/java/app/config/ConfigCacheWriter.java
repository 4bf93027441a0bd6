/*
 * Side-effect step that stores a configuration payload and the current time in the
 * "cache_file_name" file cache under the keys "data" and "time"; the emitted value is ignored.
 */
package app.config;

import android.content.Context;

import app.cache.FileCache;

public final class ConfigCacheWriter implements io.reactivex.functions.Consumer<Object> {

	public final Context context;
	public final String data;

	/**
	 * @param t Boolean
	 */
	@Override
	public void accept(Object t) {
		FileCache.getInstance(context, "cache_file_name").putString("time", String.valueOf(System.currentTimeMillis()));
		FileCache.getInstance(context, "cache_file_name").putString("data", data);
	}

	public ConfigCacheWriter(Context context, String data) {
		this.context = context;
		this.data = data;
	}

}
