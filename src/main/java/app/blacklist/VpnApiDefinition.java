package app.blacklist;

import retrofit2.Retrofit;

import app.network.api.VpsService;

import v.w.b.Function2;
import v.w.c.Lambda;
import v.w.c.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

/**
 * Builds VpsService from the Retrofit qualified "vpn", which ModuleInit registers with the auth
 * definition.
 */
public final class VpnApiDefinition extends Lambda implements Function2<Scope, DefinitionParameters, VpsService> {
	public static final VpnApiDefinition INSTANCE = new VpnApiDefinition();

	@Override
	public VpsService invoke(Scope scope, DefinitionParameters parameters) {
		//noinspection ConstantConditions
		return (VpsService) ((Retrofit) scope.get(Reflection.a(Retrofit.class), QualifierKt.named("vpn"), null))
				.create(VpsService.class);
	}

	public VpnApiDefinition() {
		super(2);
	}
}
