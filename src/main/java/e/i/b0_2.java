/*
 * An OutputStream that stores no data and only counts bytes. Each count is charged to the e0 entry
 * for the request set by a(...), and a running total is kept in i. e(...) creates that entry with
 * the handler on first use and stores it in the map.
 */
package e.i;

import android.os.Handler;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class b0_2 extends OutputStream implements d0
{
    public final Map<p_2, e0>  e;
    public final Handler       f;
    public       p_2           g;
    public       e0            h;
    public       int           i;


    public b0_2(Handler handler) {
        e = new HashMap<>();
        this.f = handler;
    }

    @Override
    public void a(p_2 request) {
        g = request;
        // Passing null clears the current entry, so the next write creates one keyed by null,
        // which HashMap allows.
        h = (request != null) ? e.get(request) : null;
    }

    public void e(long bytes) {
        if (h == null) {
            h = new e0(f, g);
            e.put(g, h);
        }
        h.f += bytes;
        // The long count is narrowed to int here, so totals above Integer.MAX_VALUE wrap.
        i += (int)bytes;
    }

    @Override
    public void write(byte[] buffer) {
        e(buffer.length);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        e(length);
    }

    @Override
    public void write(int oneByte) {
        e(1L);
    }


}
