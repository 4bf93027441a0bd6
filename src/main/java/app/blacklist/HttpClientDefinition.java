/*
 * Koin factory for the OkHttpClient: 30-second read, write and connect timeouts, then four
 * application interceptors, which are the container's HttpLoggingInterceptor, the two app.network
 * encryption interceptors and a host redirect. OkHttp runs application interceptors in the order
 * they are added, so each one sees the request as the ones before it left it. The logging
 * interceptor is resolved from the scope, so it carries the level LoggingDefinition sets.
 */
package app.blacklist;

import app.network.AuthEncryptionInterceptor;
import app.network.ApiEncryptionInterceptor;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class HttpClientDefinition extends Lambda<OkHttpClient> implements Function2<Scope, DefinitionParameters, OkHttpClient> {
	public static final HttpClientDefinition INSTANCE = new HttpClientDefinition();

	@Override
	public OkHttpClient invoke(Scope scope, DefinitionParameters parameters) {

		final OkHttpClient.Builder builder = new OkHttpClient.Builder();

		builder.readTimeout(30L, TimeUnit.SECONDS);
		builder.writeTimeout(30L, TimeUnit.SECONDS);
		builder.connectTimeout(30L, TimeUnit.SECONDS);
		//noinspection ConstantConditions
		builder.addInterceptor((Interceptor) scope.get(Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, null));

		// Built fresh on each invoke, unlike the logging interceptor taken from the container.
		builder.addInterceptor(new AuthEncryptionInterceptor());
		builder.addInterceptor(new ApiEncryptionInterceptor());

		// The system property app.server ("http://127.0.0.1:PORT", the server stand-in) sends every
		// request there, path and query kept. It comes last, so the encryption above still sees the
		// hosts the code names. Unset, nothing changes.
		builder.addInterceptor(chain -> {
			Request request = chain.request();
			String server = System.getProperty("app.server");
			if (server == null) {
				return chain.proceed(request);
			}
			// HttpUrl.get throws IllegalArgumentException if the property is not a valid http or
			// https URL, which fails the call.
			HttpUrl target = HttpUrl.get(server);
			return chain.proceed(request.newBuilder().url(request.url().newBuilder()
					.scheme(target.scheme()).host(target.host()).port(target.port()).build()).build());
		});

		return builder.build();
	}

	public HttpClientDefinition() {
		super(2);
	}
}
