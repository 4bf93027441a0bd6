package app.blacklist;

import a0.j0.b.ScalarsConverterFactory;

import v.w.b.Function2;
import v.w.c.Lambda;

import y.b.b.n.a;

/**
 * Converter factory for plain scalar bodies such as String; it needs nothing from the scope.
 */
public final class ScalarsConverterDefinition extends Lambda implements Function2<a, y.b.b.k.a, ScalarsConverterFactory> {
	public static final ScalarsConverterDefinition INSTANCE = new ScalarsConverterDefinition();

	@Override
	public ScalarsConverterFactory invoke(a scope, y.b.b.k.a parameters) {
		return new ScalarsConverterFactory();
	}

	public ScalarsConverterDefinition() {
		super(2);
	}
}
