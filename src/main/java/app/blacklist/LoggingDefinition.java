package app.blacklist;

import v.w.b.Function2;
import v.w.c.Lambda;

import w.p0.HttpLoggingInterceptor;

import y.b.b.n.a;

public final class LoggingDefinition extends Lambda implements Function2<a, y.b.b.k.a, HttpLoggingInterceptor> {
	public static final LoggingDefinition INSTANCE = new LoggingDefinition();

	@Override
	public HttpLoggingInterceptor invoke(a scope, y.b.b.k.a parameters) {

		HttpLoggingInterceptor logging = new HttpLoggingInterceptor(null, 1);

		// Level NONE logs nothing, so requests pass through this interceptor unlogged.
		logging.level = HttpLoggingInterceptor.Level.NONE;
		return logging;
	}

	public LoggingDefinition() {
		super(2);
	}
}
