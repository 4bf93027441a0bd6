package app.blacklist;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import timber.log.Timber;

/**
 * Handler for uncaught coroutine failures; it hands each throwable to Timber.e only.
 */
public final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
	public LoggingExceptionHandler(CoroutineContext.Key<?> key) {
		super(key);
	}

	@Override
	public void handleException(CoroutineContext coroutineContext, Throwable throwable) {
		Timber.e(throwable);
	}
}
