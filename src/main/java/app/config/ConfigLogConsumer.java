/*
 * Logs each configuration string it receives at debug level, after a fixed label.
 */
package app.config;


import timber.log.Timber;

public final class ConfigLogConsumer implements io.reactivex.functions.Consumer<String> {

	public final static ConfigLogConsumer INSTANCE = new ConfigLogConsumer();

	@Override
	public void accept(String t) {
		Timber.d("全局配置数据:" + t);
	}

}
