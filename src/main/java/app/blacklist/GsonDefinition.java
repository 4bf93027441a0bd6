/*
 * Koin factory for the Gson shared through the container; ModuleInit registers it as a single, and
 * GsonConverterDefinition passes it to Retrofit, so its settings govern JSON conversion there.
 * Scope and parameters go unused.
 */
package app.blacklist;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class GsonDefinition extends Lambda<Gson> implements Function2<Scope, DefinitionParameters, Gson> {

	public static final GsonDefinition INSTANCE = new GsonDefinition();

	@Override
	public Gson invoke(Scope scope, DefinitionParameters parameters) {

		// GsonBuilder's default settings, lenient parsing on.
		return new GsonBuilder().setLenient().create();
	}

	public GsonDefinition() {
		super(2);
	}
}
