package p.a;

public interface Delay {
    void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super v.o> continuation);
}
