package v.r;

import java.util.List;

/** kotlin.collections.EmptyList (internal in Kotlin) under its shrunk package. */
public final class EmptyList {

    public static final List INSTANCE = i.e_4;

    private EmptyList() {
    }
}
