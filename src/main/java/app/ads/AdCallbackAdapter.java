package app.ads;

import e.j.b.e.a.p_2;

public final class AdCallbackAdapter extends p_2.a {
	/**
	 * Empty override, so this callback has no effect here.
	 */
	@Override
	public void a() {
	}

}
