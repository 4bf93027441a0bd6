package app.blacklist;

import a0.Retrofit;

import app.network.api.BlacklistService;

import v.w.b.Function2;
import v.w.c.Lambda;
import v.w.c.Reflection;

import y.b.b.n.a;

/**
 * Builds BlacklistService from the unqualified Retrofit in the scope; the "vpn" Retrofit is not
 * used here.
 */
public final class ConfigApiDefinition extends Lambda implements Function2<a, y.b.b.k.a, BlacklistService> {
	public static final ConfigApiDefinition INSTANCE = new ConfigApiDefinition();

	@Override
	public BlacklistService invoke(a scope, y.b.b.k.a parameters) {
		//noinspection ConstantConditions
		return (BlacklistService) ((Retrofit) scope.a(Reflection.a(Retrofit.class), null, null))
				.create(BlacklistService.class);
	}

	public ConfigApiDefinition() {
		super(2);
	}
}
