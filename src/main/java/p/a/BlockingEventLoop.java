/*
 * q0 subclass that holds one thread, given at construction, and returns it from e0().
 */
package p.a;

public final class BlockingEventLoop extends q0 {
    public final Thread thread;

    public BlockingEventLoop(Thread thread) {
        this.thread = thread;
    }

    @Override
    public Thread e0() {
        return this.thread;
    }
}
