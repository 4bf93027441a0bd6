package app.blacklist;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import app.network.api.BlacklistService;
import app.network.api.VpsService;

import com.google.gson.Gson;

import unnamed.RetrofitDefinition;

import kotlin.Unit;
import v.r.EmptyList;
import v.w.b.Function1;
import v.w.c.Lambda;
import v.w.c.Reflection;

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
public final class ModuleInit extends Lambda implements Function1<Module, Unit> {
	public static final ModuleInit INSTANCE = new ModuleInit();

	@Override
	public Unit invoke(Module module) {
		// Every registration below uses kind Single, so each type resolves to one shared instance.
		final Kind kind = Kind.Single;

		ModuleKt.addDefinition(module.getDefinitions(),
		  BeanDefinitions.create(
			module.getRootScope(),
			Reflection.a(Gson.class),
			null,
			GsonDefinition.INSTANCE,
			kind,
			EmptyList.INSTANCE,
			module.makeOptions(false, false),
			null,
			128
		  )
		);
		ModuleKt.addDefinition(module.getDefinitions(),
		  BeanDefinitions.create(
			module.getRootScope(),
			Reflection.a(OkHttpClient.class),
			null,
			HttpClientDefinition.INSTANCE,
			kind,
			EmptyList.INSTANCE,
			module.makeOptions(false, false),
			null,
			128
		  )
		);
		// HttpClientDefinition resolves this interceptor from the scope, so it must stay
		// registered.
		ModuleKt.addDefinition(module.getDefinitions(),
		  BeanDefinitions.create(
			module.getRootScope(),
			Reflection.a(HttpLoggingInterceptor.class),
			null,
			LoggingDefinition.INSTANCE,
			kind,
			EmptyList.INSTANCE,
			module.makeOptions(false, false),
			null,
			128
		  )
		);
		ModuleKt.addDefinition(module.getDefinitions(),
		  BeanDefinitions.create(
			module.getRootScope(),
			Reflection.a(ScalarsConverterFactory.class),
			null,
			ScalarsConverterDefinition.INSTANCE,
			kind,
			EmptyList.INSTANCE,
			module.makeOptions(false, false),
			null,
			128
		  )
		);
		// GsonConverterDefinition needs the Gson registered above and fails without it.
		ModuleKt.addDefinition(module.getDefinitions(),
		  BeanDefinitions.create(
			module.getRootScope(),
			Reflection.a(GsonConverterFactory.class),
			null,
			GsonConverterDefinition.INSTANCE,
			kind,
			EmptyList.INSTANCE,
			module.makeOptions(false, false),
			null,
			128
		  )
		);
		ModuleKt.addDefinition(module.getDefinitions(),
		  BeanDefinitions.create(
			module.getRootScope(),
			Reflection.a(RxJava2CallAdapterFactory.class),
			null,
			RxCallAdapterDefinition.INSTANCE,
			kind,
			EmptyList.INSTANCE,
			module.makeOptions(false, false),
			null,
			128
		  )
		);

		// Two Retrofit registrations share the type and differ only by qualifier. The unqualified
		// one uses apiDefinition and serves BlacklistService; the "vpn" one uses authDefinition
		// and serves VpsService.
		ModuleKt.addDefinition(module.getDefinitions(),
		  BeanDefinitions.create(
			module.getRootScope(),
			Reflection.a(Retrofit.class),
			null,
			RetrofitDefinition.apiDefinition,
			kind,
			EmptyList.INSTANCE,
			module.makeOptions(false, false),
			null,
			128
		  )
		);

		// This must use the same qualifier name that VpnApiDefinition looks up, or VpsService
		// cannot resolve.
		final Qualifier vpnApi = QualifierKt.named("vpn");
		ModuleKt.addDefinition(module.getDefinitions(),
		  BeanDefinitions.create(
			module.getRootScope(),
			Reflection.a(Retrofit.class),
			vpnApi,
			RetrofitDefinition.authDefinition,
			kind,
			EmptyList.INSTANCE,
			module.makeOptions(false, false),
			null,
			128
		  )
		);
		ModuleKt.addDefinition(module.getDefinitions(),
		  BeanDefinitions.create(
			module.getRootScope(),
			Reflection.a(VpsService.class),
			null,
			VpnApiDefinition.INSTANCE,
			kind,
			EmptyList.INSTANCE,
			module.makeOptions(false, false),
			null,
			128
		  )
		);
		ModuleKt.addDefinition(module.getDefinitions(),
		  BeanDefinitions.create(
			module.getRootScope(),
			Reflection.a(BlacklistService.class),
			null,
			ConfigApiDefinition.INSTANCE,
			kind,
			EmptyList.INSTANCE,
			module.makeOptions(false, false),
			null,
			128
		  )
		);

		return Unit.INSTANCE;
	}

	public ModuleInit() {
		super(1);
	}
}
