/*
 * Abstract Function1 from Throwable to Unit that adds an abstract a taking the cause.
 */
package p.a;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class f implements Function1<Throwable, Unit> {
    public abstract void a(Throwable cause);
}
