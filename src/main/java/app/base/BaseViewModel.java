package app.base;

import p.a.l0;

import r.q.d0;

import v.w.c.k;

public abstract class BaseViewModel extends d0 {
    /**
     * The constructor hands ContextInitializer to G0 and keeps no reference to it.
     */
    public BaseViewModel() {
        // Lazily builds the view model's coroutine context on the IO dispatcher
        final class ContextInitializer extends k implements v.w.b.a {
            @Override
            public Object b() {
                return q.a.b.a.a.N(BaseViewModel.this).i().plus(l0.b_4);
            }

            public ContextInitializer() {
                // Passes 0 to k's constructor; b() takes no arguments.
                super(0);
            }
        }
        e.j.b.f.i0.h.G0(new ContextInitializer());
    }
}
