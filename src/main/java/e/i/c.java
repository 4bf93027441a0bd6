/*
 * Runnable that hands the stored result to the dispatcher's b method when it runs.
 */
package e.i;

public class c implements Runnable {
    public final a.b e;
    public final d f;
    public c(d callbackDispatcher, a.b result) {
        this.f = callbackDispatcher;
        this.e = result;
    }

    @Override
    public void run() {
        f.b(e);
    }
}
