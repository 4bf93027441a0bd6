/*
 * Four start modes for a coroutine, carrying no data beyond their names.
 */
package p.a;

public enum CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    private CoroutineStart() {
    }
}
