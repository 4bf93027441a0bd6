package p.a;

public abstract class f implements v.w.b.l<Throwable, v.o> {
    public abstract void a(Throwable cause);
}
