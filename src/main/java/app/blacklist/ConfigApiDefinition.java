/*
 * Koin factory that builds BlacklistService by asking the scope for the Retrofit registered
 * without a qualifier and letting Retrofit generate the interface implementation; the parameters
 * go unused.
 */
package app.blacklist;

import retrofit2.Retrofit;

import app.network.api.BlacklistService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ConfigApiDefinition extends Lambda<BlacklistService> implements Function2<Scope, DefinitionParameters, BlacklistService> {
	public static final ConfigApiDefinition INSTANCE = new ConfigApiDefinition();

	@Override
	public BlacklistService invoke(Scope scope, DefinitionParameters parameters) {
		//noinspection ConstantConditions
		return (BlacklistService) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null))
				.create(BlacklistService.class);
	}

	public ConfigApiDefinition() {
		// Arity 2 matches the scope and parameters that invoke receives.
		super(2);
	}
}
