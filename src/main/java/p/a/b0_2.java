/*
 * Error subclass that passes its message and cause straight to Error.
 */
package p.a;

public final class b0_2 extends Error {
    public b0_2(String message, Throwable cause) {
        super(message, cause);
    }
}
