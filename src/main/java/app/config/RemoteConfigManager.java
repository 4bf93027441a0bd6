/*
 * Singleton that exposes the global Koin container and a shared CompositeDisposable where the
 * config consumers keep their subscriptions; ConfigCallback receives either the JSON payload or an
 * error string.
 */
package app.config;

import io.reactivex.disposables.CompositeDisposable;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class RemoteConfigManager implements KoinComponent {
	public final static RemoteConfigManager INSTANCE = new RemoteConfigManager();

	public static CompositeDisposable disposables = new CompositeDisposable();

	@Override
	public Koin getKoin() {
		return GlobalContext.INSTANCE.get();
	}

	public interface ConfigCallback {
		void onSuccess(String config);

		void onError(String message);
	}

}
