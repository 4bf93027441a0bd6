package app.blacklist;

import retrofit2.Retrofit;

import app.network.api.BlacklistService;

import v.w.b.Function2;
import v.w.c.Lambda;
import v.w.c.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds BlacklistService from the unqualified Retrofit in the scope; the "vpn" Retrofit is not
 * used here.
 */
public final class ConfigApiDefinition extends Lambda implements Function2<Scope, DefinitionParameters, BlacklistService> {
	public static final ConfigApiDefinition INSTANCE = new ConfigApiDefinition();

	@Override
	public BlacklistService invoke(Scope scope, DefinitionParameters parameters) {
		//noinspection ConstantConditions
		return (BlacklistService) ((Retrofit) scope.get(Reflection.a(Retrofit.class), null, null))
				.create(BlacklistService.class);
	}

	public ConfigApiDefinition() {
		super(2);
	}
}
