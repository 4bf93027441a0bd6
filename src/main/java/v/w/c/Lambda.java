package v.w.c;

/**
 * kotlin.jvm.internal.Lambda under its shrunk package, the base of the decompiled lambda classes.
 * It keeps only the arity: the real Lambda is generic, and these raw subclasses also implement a
 * parameterized function type.
 */
public abstract class Lambda implements java.io.Serializable {

    private final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
