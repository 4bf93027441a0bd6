/*
 * Koin factory for Retrofit's ScalarsConverterFactory, which converts String, primitive and boxed
 * primitive bodies as plain text; it ignores the scope and parameters, and ModuleInit registers it
 * as a single.
 */
package app.blacklist;

import retrofit2.converter.scalars.ScalarsConverterFactory;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ScalarsConverterDefinition extends Lambda<ScalarsConverterFactory> implements Function2<Scope, DefinitionParameters, ScalarsConverterFactory> {
	public static final ScalarsConverterDefinition INSTANCE = new ScalarsConverterDefinition();

	@Override
	public ScalarsConverterFactory invoke(Scope scope, DefinitionParameters parameters) {
		return ScalarsConverterFactory.create();
	}

	public ScalarsConverterDefinition() {
		super(2);
	}
}
