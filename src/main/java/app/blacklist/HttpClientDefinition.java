package app.blacklist;

import app.network.AuthEncryptionInterceptor;
import app.network.ApiEncryptionInterceptor;

import java.util.concurrent.TimeUnit;

import v.w.b.Function2;
import v.w.c.Lambda;
import v.w.c.Reflection;

import w.Interceptor;
import w.OkHttpClient;
import w.p0.HttpLoggingInterceptor;

import y.b.b.n.a;

/**
 * Client with 30-second timeouts, the container's logging interceptor, and then the auth and API
 * encryption interceptors in that order.
 */
public final class HttpClientDefinition extends Lambda implements Function2<a, y.b.b.k.a, OkHttpClient> {
	public static final HttpClientDefinition INSTANCE = new HttpClientDefinition();

	@Override
	public OkHttpClient invoke(a scope, y.b.b.k.a parameters) {

		final OkHttpClient.Builder builder = new OkHttpClient.Builder();

		// Every timeout set here is 30 seconds.
		builder.z = w.o0.c.d("timeout", 30L, TimeUnit.SECONDS);
		builder.A = w.o0.c.d("timeout", 30L, TimeUnit.SECONDS);
		builder.y = w.o0.c.d("timeout", 30L, TimeUnit.SECONDS);
		//noinspection ConstantConditions
		builder.a((Interceptor) scope.a(Reflection.a(HttpLoggingInterceptor.class), null, null));

		// Both encryption interceptors are created anew for every client built.
		builder.a(new AuthEncryptionInterceptor());
		builder.a(new ApiEncryptionInterceptor());

		return new OkHttpClient(builder);
	}

	public HttpClientDefinition() {
		super(2);
	}
}
