package v.r;

import java.util.Collections;
import java.util.List;

/** kotlin.collections.EmptyList (internal in Kotlin) under its shrunk package. */
public final class EmptyList {

    public static final List INSTANCE = Collections.emptyList();

    private EmptyList() {
    }
}
