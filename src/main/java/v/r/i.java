package v.r;

import java.util.AbstractList;

import kotlin.reflect.KClass;
import java.util.RandomAccess;

/** The shrunk name of kotlin.collections.EmptyList (internal in Kotlin): e_4 is the empty list. */
public final class i extends AbstractList<KClass<?>> implements RandomAccess {

    public static final i e_4 = new i();

    @Override
    public KClass<?> get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    private i() {
    }
}
