/*
 * Job that also yields a T through await, which takes a continuation and returns Object.
 */
package p.a;

public interface Deferred<T> extends Job {
    Object await(v.t.d<? super T> continuation);
}
