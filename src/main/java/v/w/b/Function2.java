package v.w.b;

/** kotlin.jvm.functions.Function2 under its shrunk package; its invoke keeps the real name. */
public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
