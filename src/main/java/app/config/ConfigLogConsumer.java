package app.config;

public final class ConfigLogConsumer<T> implements io.reactivex.functions.Consumer<String> {

	public final static ConfigLogConsumer INSTANCE = new ConfigLogConsumer();

	@Override
	public void accept(String t) {
		// Debug log of the raw config string.
		b0.a.a.a("全局配置数据:" + ((String) t));
	}

}
