package app.blacklist;

import a0.i0.a.RxJava2CallAdapterFactory;

import v.w.b.Function2;
import v.w.c.Lambda;

import y.b.b.n.a;

public final class RxCallAdapterDefinition extends Lambda implements Function2<a, y.b.b.k.a, RxJava2CallAdapterFactory> {
	public static final RxCallAdapterDefinition INSTANCE = new RxCallAdapterDefinition();

	@Override
	public RxJava2CallAdapterFactory invoke(a scope, y.b.b.k.a parameters) {
		// Created without reading the scope, so it has no registration dependencies.
		return new RxJava2CallAdapterFactory(null, false);
	}

	public RxCallAdapterDefinition() {
		super(2);
	}
}
