/*
 * Acts as a coroutine exception handler with an empty body, so uncaught coroutine failures passed
 * to it vanish unreported.
 */
package app.vpn2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SilentExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   @Override
   public void handleException(CoroutineContext context, Throwable exception) {
   }

   /**
    * Registered under the key it is given; coroutines consult it only when that key is
    * CoroutineExceptionHandler.Key.
    */
   public SilentExceptionHandler(CoroutineContext.Key key) {
      super((key));
   }
}
