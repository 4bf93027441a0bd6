/*
 * Koin factory for the HttpLoggingInterceptor that HttpClientDefinition adds first to its
 * OkHttpClient; with level NONE it logs nothing, and that level is the only setting it receives,
 * so changing it here is what enables HTTP logging.
 */
package app.blacklist;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LoggingDefinition extends Lambda<HttpLoggingInterceptor> implements Function2<Scope, DefinitionParameters, HttpLoggingInterceptor> {
	public static final LoggingDefinition INSTANCE = new LoggingDefinition();

	@Override
	public HttpLoggingInterceptor invoke(Scope scope, DefinitionParameters parameters) {

		HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

		logging.setLevel(HttpLoggingInterceptor.Level.NONE);
		return logging;
	}

	public LoggingDefinition() {
		super(2);
	}
}
