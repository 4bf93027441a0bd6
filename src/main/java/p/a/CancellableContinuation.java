/*
 * Extends v.t.d with a method taking an x_2 and a value, and with registration of a Throwable
 * handler for cancellation.
 */
package p.a;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CancellableContinuation<T> extends v.t.d<T> {
    void c(x_2 dispatcher, T value);

    void invokeOnCancellation(Function1<? super Throwable, Unit> handler);
}
