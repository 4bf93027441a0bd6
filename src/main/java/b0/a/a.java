package b0.a;

import timber.log.Timber;

/** The shrunk name of timber.log.Timber: a is d (debug), b is e (error). */
public final class a {

    public static void a(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void b(String message, Object... args) {
        Timber.e(message, args);
    }

    /** A planted tree as the inlined debug call iterates them: {@code for (b tree : a.b) tree.d(...)}. */
    public static final class b {
        public void d(String message, Object... args) {
            Timber.d(message, args);
        }
    }

    public static final b[] b = {new b()};

    private a() {
    }
}
