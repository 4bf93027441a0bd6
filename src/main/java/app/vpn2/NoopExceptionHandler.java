/*
 * Supplies a coroutine exception handler whose handleException does nothing, so every exception
 * routed to it is dropped without a log or rethrow.
 */
package app.vpn2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class NoopExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * The coroutine runtime finds a handler by CoroutineExceptionHandler.Key, so it takes effect
     * only when given that key.
     */
    public NoopExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {

    }
}
