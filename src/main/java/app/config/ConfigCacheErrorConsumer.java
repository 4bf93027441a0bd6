package app.config;

public final class ConfigCacheErrorConsumer<T> implements io.reactivex.functions.Consumer<Object> {

	public final static ConfigCacheErrorConsumer INSTANCE = new ConfigCacheErrorConsumer();

	/**
	 * @param t Throwable
	 */
	@Override
	public void accept(Object t) {
		Throwable throwable = (Throwable) t;
		// Only logs. The cause is dropped, and the callback has already succeeded.
		b0.a.a.b("全局配置数据缓存失败");
	}

}
