package v.w.b;

import kotlin.jvm.functions.Function0;

/** The shrunk name of kotlin.jvm.functions.Function0, whose invoke the decompiled code names b. */
public interface a<R> extends Function0<R> {

    R b();

    @Override
    default R invoke() {
        return b();
    }
}
