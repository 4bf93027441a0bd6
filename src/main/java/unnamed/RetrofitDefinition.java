package unnamed;

import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;

import org.koin.core.scope.Scope;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Two shared instances use this class: kind 0 builds the api client and kind 1 the auth client.
 * Any other kind throws.
 */
public final class RetrofitDefinition extends Lambda implements Function2 {
    /** Base URL of the api client; ApiEncryptionInterceptor encrypts the requests to its host. */
    public static final String API_URL = "https://api.service.example/";
    /** Base URL of the auth client; AuthEncryptionInterceptor encrypts the requests to its host. */
    public static final String AUTH_URL = "https://auth.service.example/";
    public static final RetrofitDefinition apiDefinition = new RetrofitDefinition(0);
    public static final RetrofitDefinition authDefinition = new RetrofitDefinition(1);
    public final int kind;

    public RetrofitDefinition(int i) {
        super(2);
        this.kind = i;
    }

    @Override // Function2
    public final Object invoke(Object receiver, Object parameters) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            Scope scope = (Scope) receiver;
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(AUTH_URL);
            // Both definitions take the OkHttpClient from scope as the call factory. A null
            // result fails with the message given.
            builder.client(Objects.requireNonNull((OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null),
                    "client == null"));
            // Converter factories are kept in the order they are added, with the scalars factory
            // ahead of the Gson one. Keep that order when adding more.
            ScalarsConverterFactory firstConverterFactory = (ScalarsConverterFactory) scope.get(Reflection.getOrCreateKotlinClass(ScalarsConverterFactory.class), null, null);
            builder.addConverterFactory(Objects.requireNonNull(firstConverterFactory, "factory == null"));
            GsonConverterFactory secondConverterFactory = (GsonConverterFactory) scope.get(Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, null);
            builder.addConverterFactory(Objects.requireNonNull(secondConverterFactory, "factory == null"));
            return builder.build();
        }
        Scope scope = (Scope) receiver;
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(API_URL);
        builder.client(Objects.requireNonNull((OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null),
                "client == null"));
        // Only the api definition registers a call adapter factory.
        RxJava2CallAdapterFactory callAdapterFactory = (RxJava2CallAdapterFactory) scope.get(Reflection.getOrCreateKotlinClass(RxJava2CallAdapterFactory.class), null, null);
        builder.addCallAdapterFactory(Objects.requireNonNull(callAdapterFactory, "factory == null"));
        GsonConverterFactory converterFactory = (GsonConverterFactory) scope.get(Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, null);
        builder.addConverterFactory(Objects.requireNonNull(converterFactory, "factory == null"));
        return builder.build();
    }
}
