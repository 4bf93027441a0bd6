/*
 * Cancellable unit of work in a coroutine context. Children attach through attachChild, completion
 * handlers register through invokeOnCompletion, and cancel, start and getCancellationException
 * control and inspect it. Key is the one shared context key for looking up a Job.
 */
package p.a;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineExceptionHandler;

public interface Job extends v.t.f.a {
    public static final Key Key = Job.Key.INSTANCE;

    k attachChild(m child);

    boolean a();

    void cancel(CancellationException cancellationException);

    CancellationException getCancellationException();

    m0 invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, Unit> handler);

    boolean start();

    public static final class Key implements v.t.f.b<Job> {
        /**
         * Single shared key instance, so lookups compare against the same object.
         */
        public static final Key INSTANCE = new Key();

        static {
            // Triggers initialization of CoroutineExceptionHandler
            CoroutineExceptionHandler.a handlerKey = CoroutineExceptionHandler.c;
        }
    }
}
