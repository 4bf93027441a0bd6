package v.w.c;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** The shrunk name of kotlin.jvm.internal.Reflection. */
public final class t_2 {

    public static KClass a(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    private t_2() {
    }
}
