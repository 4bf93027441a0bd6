package app.blacklist;

import a0.j0.a.GsonConverterFactory;

import com.google.gson.Gson;

import v.w.b.Function2;
import v.w.c.Lambda;
import v.w.c.Reflection;

import y.b.b.n.a;

public final class GsonConverterDefinition extends Lambda implements Function2<a, y.b.b.k.a, GsonConverterFactory> {
	public static final GsonConverterDefinition INSTANCE = new GsonConverterDefinition();

	@Override
	public GsonConverterFactory invoke(a scope, y.b.b.k.a parameters) {
		Gson gson = (Gson) scope.a(Reflection.a(Gson.class), null, null);
		// Fails with a named NullPointerException if the scope returns no Gson, so GsonDefinition
		// must be registered.
		if (gson == null) {
			throw new NullPointerException("gson == null");
		}
		return new GsonConverterFactory(gson);
	}

	public GsonConverterDefinition() {
		super(2);
	}
}
