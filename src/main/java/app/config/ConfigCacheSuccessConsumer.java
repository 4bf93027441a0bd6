/*
 * Success consumer for the configuration cache write; it ignores the emitted value and only logs a
 * fixed success message.
 */
package app.config;


import timber.log.Timber;

public final class ConfigCacheSuccessConsumer implements io.reactivex.functions.Consumer<Object> {

	public final static ConfigCacheSuccessConsumer INSTANCE = new ConfigCacheSuccessConsumer();

	/**
	 * @param t Boolean
	 */
	@Override
	public void accept(Object t) {
		Timber.d("全局配置数据缓存成功");
	}

}
