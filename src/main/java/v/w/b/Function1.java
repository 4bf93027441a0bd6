package v.w.b;

/** kotlin.jvm.functions.Function1 under its shrunk package; its invoke keeps the real name. */
public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
