/*
 * Error consumer for the configuration cache write; it ignores the error value and only logs a
 * fixed failure message.
 */
package app.config;


import timber.log.Timber;

public final class ConfigCacheErrorConsumer implements io.reactivex.functions.Consumer<Object> {

	public final static ConfigCacheErrorConsumer INSTANCE = new ConfigCacheErrorConsumer();

	/**
	 * @param t Throwable
	 */
	@Override
	public void accept(Object t) {
		Timber.e("全局配置数据缓存失败");
	}

}
