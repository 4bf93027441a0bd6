package e.f.c.a;

/** R8's string-building outlines that the decompiled toString methods call. */
public final class a {

    public static StringBuilder q(String start) {
        return new StringBuilder(start);
    }

    public static String l(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }

    private a() {
    }
}
