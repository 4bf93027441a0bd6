/*
 * g1 subclass that attaches to a parent Job and records in f whether any ancestor reports r()
 * true. r() returns that flag and u() always returns true.
 */
package p.a;

public class e1 extends g1 implements p_2 {
    public final boolean f;

    public e1(Job parent) {
        super(true);
        boolean handles = true;
        // Runs first because the walk below starts from _parentHandle.
        E(parent);
        // Walks up the parent chain until some parent's r() returns true
        k handle = (k) _parentHandle;
        // A handle that is not an l skips the walk, leaving f false.
        f1 node = (l) (!(handle instanceof l) ? null : handle);
        if (node != null) {
            g1 job = (g1) node.h_3;
            if (job != null) {
                do {
                    // Stops at the first ancestor returning true. For example, a parent with r()
                    // false whose own parent has r() true gives f true.
                    if (job.r()) {
                        this.f = handles;
                        return;
                    }
                    k parentHandle = (k) job._parentHandle;
                    // A handle that is not an l ends the chain.
                    if (!(parentHandle instanceof l)) {
                        parentHandle = null;
                    }
                    f1 parentNode = (l) parentHandle;
                    if (parentNode == null) {
                        break;
                    }
                    job = (g1) parentNode.h_3;
                } while (job != null);
            }
        }
        // No ancestor returned true, or the chain ended.
        handles = false;
        this.f = handles;
    }

    @Override
    public boolean r() {
        return this.f;
    }

    @Override
    public boolean u() {
        return true;
    }
}
