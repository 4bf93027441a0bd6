/*
 * Koin factory for the RxJava2CallAdapterFactory that ModuleInit registers as a single; it needs
 * nothing from the scope, and because it uses create(), adapted calls run synchronously on the
 * thread that subscribes.
 */
package app.blacklist;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RxCallAdapterDefinition extends Lambda<RxJava2CallAdapterFactory> implements Function2<Scope, DefinitionParameters, RxJava2CallAdapterFactory> {
	public static final RxCallAdapterDefinition INSTANCE = new RxCallAdapterDefinition();

	@Override
	public RxJava2CallAdapterFactory invoke(Scope scope, DefinitionParameters parameters) {
		return RxJava2CallAdapterFactory.create();
	}

	public RxCallAdapterDefinition() {
		super(2);
	}
}
