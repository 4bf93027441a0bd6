package v.w.c;

import kotlin.jvm.internal.Intrinsics;

/**
 * The shrunk name of kotlin.jvm.internal.Intrinsics that the decompiled code calls; each member
 * forwards to the real one.
 */
public final class j {

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static void f(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static void k() {
        Intrinsics.throwNpe();
    }

    public static void l(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    private j() {
    }
}
