/*
 * Logs a configuration parse error's message at error level, after a fixed label.
 */
package app.config;


import timber.log.Timber;

public final class ConfigParseErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {

	public final static ConfigParseErrorConsumer INSTANCE = new ConfigParseErrorConsumer();

	@Override
	public void accept(Throwable error) {
		Timber.e("全局配置数据解析异常" + error.getMessage());
	}

}
