package p.a;

public interface CancellableContinuation<T> extends v.t.d<T> {
    void c(x_2 dispatcher, T value);

    void invokeOnCancellation(v.w.b.l<? super Throwable, v.o> handler);
}
