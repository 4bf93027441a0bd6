package app.config;

public final class ConfigParseErrorConsumer<T> implements s.a.m.b {

	public final static ConfigParseErrorConsumer INSTANCE = new ConfigParseErrorConsumer();

	@Override
	public void a(Object t) {
		Throwable payload = (Throwable) t;
		// Only logs; the parse error reaches no callback.
		b0.a.a.b("全局配置数据解析异常" + payload.getMessage());
	}

}
