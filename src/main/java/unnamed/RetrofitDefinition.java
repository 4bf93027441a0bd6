package unnamed;

import a0.d0;
import a0.e_2;

import java.util.Objects;

import v.w.b.p_2;
import v.w.c.t_2;

/**
 * Two shared instances use this class: kind 0 builds the api client and kind 1 the auth client.
 * Any other kind throws.
 */
public final class RetrofitDefinition extends v.w.c.k implements p_2 {
    public static final RetrofitDefinition apiDefinition = new RetrofitDefinition(0);
    public static final RetrofitDefinition authDefinition = new RetrofitDefinition(1);
    public final int kind;

    public RetrofitDefinition(int i) {
        super(2);
        this.kind = i;
    }

    @Override // v.w.b.p_2
    public final Object h(Object o, Object o1) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            y.b.b.n.a scope = (y.b.b.n.a) o;
            d0.b builder = new d0.b();
            builder.a("https://auth.service.example/");
            // Both definitions take the w.d0 instance from scope as the call factory. A null
            // result fails with the message given.
            builder.b = Objects.requireNonNull((w.f.a) Objects.requireNonNull((w.d0) scope.a(t_2.a(w.d0.class), null, null),
                    "client == null"), "factory == null");
            // Converter factories are kept in the order they are added, with the k factory ahead
            // of the a.a one. Keep that order when adding more.
            a0.h.a firstConverterFactory = (a0.h.a) scope.a(t_2.a(a0.j0.b.k.class), null, null);
            builder.d.add(Objects.requireNonNull(firstConverterFactory, "factory == null"));
            a0.h.a secondConverterFactory = (a0.h.a) scope.a(t_2.a(a0.j0.a.a.class), null, null);
            builder.d.add(Objects.requireNonNull(secondConverterFactory, "factory == null"));
            return builder.b();
        }
        y.b.b.n.a scope2 = (y.b.b.n.a) o;
        d0.b builder2 = new d0.b();
        builder2.a("https://api.service.example/");
        builder2.b = Objects.requireNonNull((w.f.a) Objects.requireNonNull((w.d0) scope2.a(t_2.a(w.d0.class), null, null),
                "client == null"), "factory == null");
        // Only the api definition registers a call adapter factory.
        e_2.a callAdapterFactory = (e_2.a) scope2.a(t_2.a(a0.i0.a.h.class), null, null);
        builder2.e.add(Objects.requireNonNull(callAdapterFactory, "factory == null"));
        a0.h.a converterFactory = (a0.h.a) scope2.a(t_2.a(a0.j0.a.a.class), null, null);
        builder2.d.add(Objects.requireNonNull(converterFactory, "factory == null"));
        return builder2.b();
    }
}
