/*
 * Holds one static Delay taken from c0.l.
 */
package p.a;

public final class d0 {
    public static final Delay a = c0.l;
}
