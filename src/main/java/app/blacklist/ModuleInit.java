package app.blacklist;

import a0.Retrofit;
import a0.i0.a.RxJava2CallAdapterFactory;
import a0.j0.a.GsonConverterFactory;
import a0.j0.b.ScalarsConverterFactory;

import app.network.api.BlacklistService;
import app.network.api.VpsService;

import com.google.gson.Gson;

import unnamed.RetrofitDefinition;

import v.Unit;
import v.r.EmptyList;
import v.w.b.Function1;
import v.w.c.Lambda;
import v.w.c.Reflection;

import w.OkHttpClient;
import w.p0.HttpLoggingInterceptor;

import y.b.b.f.b;
import y.b.b.j.a;

/**
 * <p>
 * 依赖注入容器初始化
 */
public final class ModuleInit extends Lambda implements Function1<a, Unit> {
	public static final ModuleInit INSTANCE = new ModuleInit();

	@Override
	public Unit invoke(a module) {
		// Every registration below uses kind Single, so each type resolves to one shared instance.
		final b kind = b.Single;

		e.j.b.f.i0.h.d(module.c,
		  new y.b.b.f.a(
			module.a,
			Reflection.a(Gson.class),
			null,
			GsonDefinition.INSTANCE,
			kind,
			EmptyList.INSTANCE,
			module.a(false, false),
			null,
			128
		  )
		);
		e.j.b.f.i0.h.d(module.c,
		  new y.b.b.f.a(
			module.a,
			Reflection.a(OkHttpClient.class),
			null,
			HttpClientDefinition.INSTANCE,
			kind,
			EmptyList.INSTANCE,
			module.a(false, false),
			null,
			128
		  )
		);
		// HttpClientDefinition resolves this interceptor from the scope, so it must stay
		// registered.
		e.j.b.f.i0.h.d(module.c,
		  new y.b.b.f.a(
			module.a,
			Reflection.a(HttpLoggingInterceptor.class),
			null,
			LoggingDefinition.INSTANCE,
			kind,
			EmptyList.INSTANCE,
			module.a(false, false),
			null,
			128
		  )
		);
		e.j.b.f.i0.h.d(module.c,
		  new y.b.b.f.a(
			module.a,
			Reflection.a(ScalarsConverterFactory.class),
			null,
			ScalarsConverterDefinition.INSTANCE,
			kind,
			EmptyList.INSTANCE,
			module.a(false, false),
			null,
			128
		  )
		);
		// GsonConverterDefinition needs the Gson registered above and fails without it.
		e.j.b.f.i0.h.d(module.c,
		  new y.b.b.f.a(
			module.a,
			Reflection.a(GsonConverterFactory.class),
			null,
			GsonConverterDefinition.INSTANCE,
			kind,
			EmptyList.INSTANCE,
			module.a(false, false),
			null,
			128
		  )
		);
		e.j.b.f.i0.h.d(module.c,
		  new y.b.b.f.a(
			module.a,
			Reflection.a(RxJava2CallAdapterFactory.class),
			null,
			RxCallAdapterDefinition.INSTANCE,
			kind,
			EmptyList.INSTANCE,
			module.a(false, false),
			null,
			128
		  )
		);

		// Two Retrofit registrations share the type and differ only by qualifier. The unqualified
		// one uses apiDefinition and serves BlacklistService; the "vpn" one uses authDefinition
		// and serves VpsService.
		e.j.b.f.i0.h.d(module.c,
		  new y.b.b.f.a(
			module.a,
			Reflection.a(Retrofit.class),
			null,
			RetrofitDefinition.apiDefinition,
			kind,
			EmptyList.INSTANCE,
			module.a(false, false),
			null,
			128
		  )
		);

		// This must use the same qualifier name that VpnApiDefinition looks up, or VpsService
		// cannot resolve.
		final y.b.b.l.b vpnApi = new y.b.b.l.b("vpn");
		e.j.b.f.i0.h.d(module.c,
		  new y.b.b.f.a(
			module.a,
			Reflection.a(Retrofit.class),
			vpnApi,
			RetrofitDefinition.authDefinition,
			kind,
			EmptyList.INSTANCE,
			module.a(false, false),
			null,
			128
		  )
		);
		e.j.b.f.i0.h.d(module.c,
		  new y.b.b.f.a(
			module.a,
			Reflection.a(VpsService.class),
			null,
			VpnApiDefinition.INSTANCE,
			kind,
			EmptyList.INSTANCE,
			module.a(false, false),
			null,
			128
		  )
		);
		e.j.b.f.i0.h.d(module.c,
		  new y.b.b.f.a(
			module.a,
			Reflection.a(BlacklistService.class),
			null,
			ConfigApiDefinition.INSTANCE,
			kind,
			EmptyList.INSTANCE,
			module.a(false, false),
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
