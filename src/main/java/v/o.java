package v;

/** The shrunk name of kotlin.Unit: {@code o.a} is Unit.INSTANCE. */
public final class o {

    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private o() {
    }
}
