package v.w.c;

/**
 * The shrunk name of kotlin.jvm.internal.Lambda, the base of the decompiled lambda classes; they
 * take their function type from the Function interface they implement.
 */
public abstract class k {

    public k(int arity) {
    }
}
