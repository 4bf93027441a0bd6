/*
 * Job node that passes a completion cause to a stored handler. invoke and p both call the same
 * handler with the same Throwable.
 */
package p.a;

import app.common.util.internal.debug.DebugStrings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvokeOnCompletion extends f1<Job> {
    public final Function1<Throwable, Unit> handler;

    public InvokeOnCompletion(Job job, Function1<? super Throwable, Unit> handler) {
        super(job);
        // The cast only narrows the generic type; no runtime check happens on the function.
        this.handler = (Function1<Throwable, Unit>) handler;
    }

    @Override
    public Object invoke(Object cause) {
        // A non-Throwable cause throws ClassCastException here, while null passes through to the
        // handler.
        Throwable th = (Throwable) cause;
        this.handler.invoke(th);
        return Unit.INSTANCE;
    }

    @Override
    public void p(Throwable th) {
        this.handler.invoke(th);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("InvokeOnCompletion[");
        builder.append(InvokeOnCompletion.class.getSimpleName());
        builder.append('@');
        // Uses an identity-based hex address, so two nodes print differently even with equal
        // handlers.
        builder.append(DebugStrings.hexAddress(this));
        builder.append(']');
        return builder.toString();
    }
}
