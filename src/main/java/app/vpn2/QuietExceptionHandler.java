/*
 * Provides a coroutine exception handler that silently discards whatever exception the coroutine
 * runtime passes to it.
 */
package app.vpn2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class QuietExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   @Override
   public void handleException(CoroutineContext context, Throwable exception) {
   }

   /**
    * Takes effect in a coroutine context only when constructed with CoroutineExceptionHandler.Key.
    */
   public QuietExceptionHandler(CoroutineContext.Key key) {
      super(key);
   }
}
