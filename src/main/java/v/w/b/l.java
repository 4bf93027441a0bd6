package v.w.b;

import kotlin.jvm.functions.Function1;

/** The shrunk name of kotlin.jvm.functions.Function1, whose invoke the decompiled code names j. */
public interface l<P1, R> extends Function1<P1, R> {

    R j(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return j(p1);
    }
}
