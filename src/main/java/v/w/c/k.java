package v.w.c;

/**
 * The other shrunk name of kotlin.jvm.internal.Lambda (see {@link Lambda}), the base of the
 * decompiled lambda classes; they take their function type from the Function interface they
 * implement.
 */
public abstract class k extends Lambda {

    public k(int arity) {
        super(arity);
    }
}
