package e.j.b.f.i0;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * R8 merged many unrelated static functions into this one class name. These are the Kotlin library
 * ones that the decompiled code still calls through it; each forwards to the real function.
 */
public final class h {

    public static <T> ArrayList<T> i(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static int z(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static <T> List<T> H0(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> w1(T[] elements) {
        return ArraysKt.toList(elements);
    }

    public static void w1() {
        CollectionsKt.throwIndexOverflow();
    }

    public static int N0(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static <T> Lazy<T> G0(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> K0(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static int b1(float value) {
        return MathKt.roundToInt(value);
    }

    public static int e1(float value) {
        return MathKt.roundToInt(value);
    }

    public static long c1(float value) {
        return MathKt.roundToLong(value);
    }

    public static void r1(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static File f(File file, String relative) {
        return FilesKt.resolve(file, relative);
    }

    public static String W(File file) {
        return FilesKt.getExtension(file);
    }

    public static boolean K(File file) {
        return FilesKt.deleteRecursively(file);
    }

    public static <T, R> Sequence<R> M0(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
        return SequencesKt.map(sequence, transform);
    }

    public static <T> List<T> v1(Sequence<? extends T> sequence) {
        return SequencesKt.toList(sequence);
    }

    public static <T> Sequence<T> O(Iterable<? extends T> iterable) {
        return CollectionsKt.asSequence(iterable);
    }

    /** SupervisorJob(parent); the int is Kotlin's default-argument mask. */
    public static CompletableJob a(Job parent, int mask) {
        return SupervisorKt.SupervisorJob(parent);
    }

    /** launch(context, start, block) on the scope; start null (mask 2) is the default start. */
    public static Job E0(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                         Function2 block, int mask, Object marker) {
        return BuildersKt.launch(scope, context, start == null ? CoroutineStart.DEFAULT : start, block);
    }

    private h() {
    }
}
