package app.config;

public final class RemoteConfigManager implements y.b.b.d.a {
	public final static RemoteConfigManager INSTANCE = new RemoteConfigManager();

	/**
	 * Holds the config request and cache-write subscriptions from every consumer.
	 */
	public static s.a.k.a disposables = new s.a.k.a();

	@Override
	public y.b.b.a e() {
		return e.j.b.f.i0.h.e0();
	}

	public interface ConfigCallback {
		void onSuccess(String config);

		void onError(String message);
	}

}
