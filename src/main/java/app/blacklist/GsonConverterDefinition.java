/*
 * Koin factory that wraps the container's Gson, the lenient one GsonDefinition builds, in a
 * GsonConverterFactory so Retrofit converts JSON bodies with those settings.
 */
package app.blacklist;

import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class GsonConverterDefinition extends Lambda<GsonConverterFactory> implements Function2<Scope, DefinitionParameters, GsonConverterFactory> {
	public static final GsonConverterDefinition INSTANCE = new GsonConverterDefinition();

	@Override
	public GsonConverterFactory invoke(Scope scope, DefinitionParameters parameters) {
		Gson gson = (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
		// A missing Gson fails here with a named NullPointerException instead of reaching
		// GsonConverterFactory.create as null.
		if (gson == null) {
			throw new NullPointerException("gson == null");
		}
		return GsonConverterFactory.create(gson);
	}

	public GsonConverterDefinition() {
		super(2);
	}
}
