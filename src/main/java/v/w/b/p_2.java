package v.w.b;

import kotlin.jvm.functions.Function2;

/** The shrunk name of kotlin.jvm.functions.Function2, whose invoke the decompiled code names h. */
public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {

    R h(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return h(p1, p2);
    }
}
