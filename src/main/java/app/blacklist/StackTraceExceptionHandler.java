/*
 * Coroutine exception handler that only prints each uncaught throwable's stack trace to standard
 * error; the caller supplies the context key it is stored under.
 */
package app.blacklist;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class StackTraceExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
	public StackTraceExceptionHandler(CoroutineContext.Key<?> key) {
		super(key);
	}

	@Override
	public void handleException(CoroutineContext coroutineContext, Throwable throwable) {
		throwable.printStackTrace();
	}
}
