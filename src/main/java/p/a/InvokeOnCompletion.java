package p.a;

import app.common.util.internal.debug.DebugStrings;

public final class InvokeOnCompletion extends f1<Job> {
    public final v.w.b.l<Throwable, v.o> handler;

    public InvokeOnCompletion(Job job, v.w.b.l<? super Throwable, v.o> handler) {
        super(job);
        this.handler = (v.w.b.l<Throwable, v.o>) handler;
    }

    /**
     * Both entry points pass the cause straight to the handler, and a null cause reaches it
     * unchanged.
     */
    @Override
    public Object j(Object cause) {
        Throwable th = (Throwable) cause;
        this.handler.j(th);
        return v.o.a;
    }

    @Override
    public void p(Throwable th) {
        this.handler.j(th);
    }

    @Override
    public String toString() {
        // Prints only the class name and identity address, not the handler or the job.
        StringBuilder builder = new StringBuilder("InvokeOnCompletion[");
        builder.append(InvokeOnCompletion.class.getSimpleName());
        builder.append('@');
        builder.append(DebugStrings.hexAddress(this));
        builder.append(']');
        return builder.toString();
    }
}
