/*
 * Forwards every write to the wrapped stream and counts the bytes for progress reporting. Each
 * count goes to the e0 entry selected by a(...) and to a stream-wide total h. The total triggers
 * g() once it passes the last reported value i by the threshold g or reaches j. g() notifies the
 * s_2.b callbacks, and close() flushes every entry plus a final report.
 */
package e.i;

import android.os.Handler;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public class c0 extends FilterOutputStream implements d0
{
    public final Map<p_2, e0>  e_4;
    public final long          g;
    public final s_2           f;
    public       long          j;
    public       long          h;
    public       long          i;
    public       e0            k_3;


    public c0(
            OutputStream outputStream,
            s_2 request,
            Map<p_2, e0> progressMap,
            long maxProgress) {
        super(outputStream);

        this.f = request;
        this.e_4 = progressMap;
        this.j = maxProgress;
        this.g = k.k();
    }

    @Override
    public void a(p_2 request) {
        k_3 = (request != null) ? e_4.get(request) : null;
    }

    public final void e(long bytes) {
        if (k_3 != null) {
            k_3.d += bytes;
            if (k_3.d >= k_3.e_4 + k_3.c || k_3.d >= k_3.f) {
                k_3.a();
            }
        }

        h += bytes;
        // Example: with g = 100, i = 0 and j = 1000, writes of 60 and then 50 bytes bring h to
        // 110, which calls g() and sets i to 110.
        if (h >= i + g ||
                h >= j) {
            g();
        }
    }

    public final void g() {
        if (h > i) {
            for (s_2.a callback : f.i) {
                if (callback instanceof s_2.b) {
                    Handler callbackHandler = f.e;
                    final s_2.b progressCallback = (s_2.b) callback;
                    if (callbackHandler == null) {
                        progressCallback.b(f, h, j);
                    } else {
                        callbackHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The posted runnable reads h and j only when it runs, so it may
                                // report a later count than the one that triggered it.
                                progressCallback.b(f, h, j);
                            }
                        });
                    }
                }
            }

            i = h;
        }
    }

    @Override
    public void close() throws IOException {
        super.close();
        for (e0 p : e_4.values()) {
            p.a();
        }

        g();
    }

    @Override
    public void write(int oneByte) throws IOException {
        out.write(oneByte);
        e(1L);
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        out.write(buffer);
        e(buffer.length);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        out.write(buffer, offset, length);
        e(length);
    }
}
