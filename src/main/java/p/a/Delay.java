/*
 * Contract for resuming a cancellable continuation with Unit after a given number of milliseconds.
 */
package p.a;


import kotlin.Unit;

public interface Delay {
    void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation);
}
