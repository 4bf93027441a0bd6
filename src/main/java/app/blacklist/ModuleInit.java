/*
 * Fills the Koin module with ten definitions, every one of kind Single: Gson, the OkHttpClient,
 * its logging interceptor, Retrofit's scalars converter, Gson converter and RxJava2 call adapter
 * factories, two Retrofit instances, and the VpsService and BlacklistService APIs. Each
 * registration stores only a factory object, and the factories fetch their dependencies with
 * scope.get when invoked. A dependency must therefore be registered in the container, but not
 * necessarily earlier in this list. The links run from Gson to the Gson converter, from the
 * logging interceptor to the client, and from each Retrofit to its API service.
 */
package app.blacklist;

import kotlin.collections.CollectionsKt;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import app.network.api.BlacklistService;
import app.network.api.VpsService;

import com.google.gson.Gson;

import unnamed.RetrofitDefinition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;

/**
 * <p>
 * 依赖注入容器初始化
 */
public final class ModuleInit extends Lambda<Unit> implements Function1<Module, Unit> {
	public static final ModuleInit INSTANCE = new ModuleInit();

	@Override
	public Unit invoke(Module module) {
		// One kind shared by every definition below; changing it here changes all ten.
		final Kind kind = Kind.Single;

		// Each call pairs a factory with its Kotlin class key and optional qualifier; the
		// remaining arguments repeat unchanged across all ten calls.
		ModuleKt.addDefinition(module.getDefinitions(),
		  BeanDefinitions.create(
			module.getRootScope(),
			Reflection.getOrCreateKotlinClass(Gson.class),
			null,
			GsonDefinition.INSTANCE,
			kind,
			CollectionsKt.emptyList(),
			module.makeOptions(false, false),
			null,
			128
		  )
		);
		// Built by HttpClientDefinition, which resolves the HttpLoggingInterceptor registered
		// next.
		ModuleKt.addDefinition(module.getDefinitions(),
		  BeanDefinitions.create(
			module.getRootScope(),
			Reflection.getOrCreateKotlinClass(OkHttpClient.class),
			null,
			HttpClientDefinition.INSTANCE,
			kind,
			CollectionsKt.emptyList(),
			module.makeOptions(false, false),
			null,
			128
		  )
		);
		ModuleKt.addDefinition(module.getDefinitions(),
		  BeanDefinitions.create(
			module.getRootScope(),
			Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class),
			null,
			LoggingDefinition.INSTANCE,
			kind,
			CollectionsKt.emptyList(),
			module.makeOptions(false, false),
			null,
			128
		  )
		);
		ModuleKt.addDefinition(module.getDefinitions(),
		  BeanDefinitions.create(
			module.getRootScope(),
			Reflection.getOrCreateKotlinClass(ScalarsConverterFactory.class),
			null,
			ScalarsConverterDefinition.INSTANCE,
			kind,
			CollectionsKt.emptyList(),
			module.makeOptions(false, false),
			null,
			128
		  )
		);
		// Needs the Gson registered first; GsonConverterDefinition throws if the scope yields
		// none.
		ModuleKt.addDefinition(module.getDefinitions(),
		  BeanDefinitions.create(
			module.getRootScope(),
			Reflection.getOrCreateKotlinClass(GsonConverterFactory.class),
			null,
			GsonConverterDefinition.INSTANCE,
			kind,
			CollectionsKt.emptyList(),
			module.makeOptions(false, false),
			null,
			128
		  )
		);
		ModuleKt.addDefinition(module.getDefinitions(),
		  BeanDefinitions.create(
			module.getRootScope(),
			Reflection.getOrCreateKotlinClass(RxJava2CallAdapterFactory.class),
			null,
			RxCallAdapterDefinition.INSTANCE,
			kind,
			CollectionsKt.emptyList(),
			module.makeOptions(false, false),
			null,
			128
		  )
		);

		// Unqualified Retrofit, the one ConfigApiDefinition resolves for BlacklistService.
		ModuleKt.addDefinition(module.getDefinitions(),
		  BeanDefinitions.create(
			module.getRootScope(),
			Reflection.getOrCreateKotlinClass(Retrofit.class),
			null,
			RetrofitDefinition.apiDefinition,
			kind,
			CollectionsKt.emptyList(),
			module.makeOptions(false, false),
			null,
			128
		  )
		);

		// The qualifier is what tells the two Retrofit definitions apart; VpnApiDefinition asks
		// for the same name, so both strings must stay equal.
		final Qualifier vpnApi = QualifierKt.named("vpn");
		ModuleKt.addDefinition(module.getDefinitions(),
		  BeanDefinitions.create(
			module.getRootScope(),
			Reflection.getOrCreateKotlinClass(Retrofit.class),
			vpnApi,
			RetrofitDefinition.authDefinition,
			kind,
			CollectionsKt.emptyList(),
			module.makeOptions(false, false),
			null,
			128
		  )
		);
		// VpsService comes from the "vpn" Retrofit, not the unqualified one.
		ModuleKt.addDefinition(module.getDefinitions(),
		  BeanDefinitions.create(
			module.getRootScope(),
			Reflection.getOrCreateKotlinClass(VpsService.class),
			null,
			VpnApiDefinition.INSTANCE,
			kind,
			CollectionsKt.emptyList(),
			module.makeOptions(false, false),
			null,
			128
		  )
		);
		// BlacklistService comes from the unqualified Retrofit above.
		ModuleKt.addDefinition(module.getDefinitions(),
		  BeanDefinitions.create(
			module.getRootScope(),
			Reflection.getOrCreateKotlinClass(BlacklistService.class),
			null,
			ConfigApiDefinition.INSTANCE,
			kind,
			CollectionsKt.emptyList(),
			module.makeOptions(false, false),
			null,
			128
		  )
		);

		return Unit.INSTANCE;
	}

	public ModuleInit() {
		// Arity 1: the lambda receives only the module.
		super(1);
	}
}
