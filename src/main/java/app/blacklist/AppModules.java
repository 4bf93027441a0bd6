package app.blacklist;

import y.b.b.j.a;

public final class AppModules {
	/**
	 * The definitions for this module are those in ModuleInit.
	 */
	public final static a module = e.j.b.f.i0.h.R0(false, false, ModuleInit.INSTANCE, 3);
}
