package app.blacklist;

import a0.Retrofit;

import app.network.api.VpsService;

import v.w.b.Function2;
import v.w.c.Lambda;
import v.w.c.Reflection;

import y.b.b.l.b;
import y.b.b.n.a;

/**
 * Builds VpsService from the Retrofit qualified "vpn", which ModuleInit registers with the auth
 * definition.
 */
public final class VpnApiDefinition extends Lambda implements Function2<a, y.b.b.k.a, VpsService> {
	public static final VpnApiDefinition INSTANCE = new VpnApiDefinition();

	@Override
	public VpsService invoke(a scope, y.b.b.k.a parameters) {
		//noinspection ConstantConditions
		return (VpsService) ((Retrofit) scope.a(Reflection.a(Retrofit.class), new b("vpn"), null))
				.create(VpsService.class);
	}

	public VpnApiDefinition() {
		super(2);
	}
}
