/*
 * Koin factory that builds VpsService from the Retrofit registered under the "vpn" qualifier, so
 * its calls use that instance rather than the unqualified one BlacklistService gets.
 */
package app.blacklist;

import retrofit2.Retrofit;

import app.network.api.VpsService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class VpnApiDefinition extends Lambda<VpsService> implements Function2<Scope, DefinitionParameters, VpsService> {
	public static final VpnApiDefinition INSTANCE = new VpnApiDefinition();

	@Override
	public VpsService invoke(Scope scope, DefinitionParameters parameters) {
		//noinspection ConstantConditions
		return (VpsService) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), QualifierKt.named("vpn"), null))
				.create(VpsService.class);
	}

	public VpnApiDefinition() {
		// Arity 2 matches the scope and parameters invoke receives.
		super(2);
	}
}
