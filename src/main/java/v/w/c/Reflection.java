package v.w.c;

import kotlin.reflect.KClass;

/** kotlin.jvm.internal.Reflection under its shrunk package: a is getOrCreateKotlinClass. */
public final class Reflection {

    public static KClass a(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }

    private Reflection() {
    }
}
