/*
 * Abstract f1 subclass bounded to Job types; it only hands the job on to f1.
 */
package p.a;

public abstract class d1<J extends Job> extends f1<J> {
    public d1(J job) {
        super(job);
    }
}
