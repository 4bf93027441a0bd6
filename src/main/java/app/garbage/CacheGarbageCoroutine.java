/*
 * Collects cache entries for installed apps under external storage's Android/data directory. It
 * runs as a Kotlin suspend lambda. The body gets the installed application list from
 * PackageScanner and maps each entry lazily through PkgCacheMapper, which is bound to the
 * Android/data directory. It keeps what ValidPkgCacheFilter accepts and gathers the result into a
 * List. The only state is the RepoContext that supplies the Context, and the body never suspends,
 * so one call to invokeSuspend or invoke produces the final list.
 */
package app.garbage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;

import app.cache.scan.PackageScanner;
import app.cache.scan.PkgCacheMapper;
import app.cache.scan.ValidPkgCacheFilter;

import java.io.File;
import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CacheGarbageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope p$;
    /**
     * Passed unchanged to every instance made by create, so each run reads the same Context.
     */
    public final RepoContext repository;

    public CacheGarbageCoroutine(RepoContext repository, Continuation $completion) {
        super(2, $completion);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> $completion) {
        Intrinsics.checkNotNullParameter($completion, "completion");
        CacheGarbageCoroutine cacheGarbageCoroutine = new CacheGarbageCoroutine(this.repository, $completion);
        cacheGarbageCoroutine.p$ = (CoroutineScope) value;
        return (Continuation) cacheGarbageCoroutine;
    }

    // Repeats the body of scan instead of going through create, so any change to the scan must be
    // made in both methods.
    @Override
    public final Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        RepoContext repository = this.repository;
        completion.getContext();
        // Unit is not a failure result, so this check cannot throw here; it matches the first step
        // of scan.
        ResultKt.throwOnFailure(Unit.INSTANCE);
        Context context = repository.context;
        Intrinsics.checkNotNullParameter(context, "context");
        List<ApplicationInfo> installedApps = PackageScanner.getInstalledApplications(context);
        File rootDir = Environment.getExternalStorageDirectory();
        Intrinsics.checkNotNullExpressionValue(rootDir, "Environment.getExternalStorageDirectory()");
        // Resolved against the storage root, e.g. /storage/emulated/0 becomes
        // /storage/emulated/0/Android/data.
        File dataDir = FilesKt.resolve(rootDir, "Android/data");
        // The sequence is lazy: nothing is mapped until toList pulls each item through map and
        // then filter in one pass.
        Sequence caches = SequencesKt.map(CollectionsKt.asSequence(installedApps), new PkgCacheMapper(dataDir));
        ValidPkgCacheFilter validPkgCacheFilter = ValidPkgCacheFilter.INSTANCE;
        Intrinsics.checkNotNullParameter(caches, "$this$filter");
        Intrinsics.checkNotNullParameter(validPkgCacheFilter, "predicate");
        return SequencesKt.toList(SequencesKt.filter(caches, validPkgCacheFilter));
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Resumption entry point; because scan has no suspension point, the first resume returns
        // the final list.
        return scan(result);
    }

    public final Object scan(Object obj) {
        // Rethrows when the coroutine was resumed with a failure result; otherwise the scan runs
        // to completion.
        ResultKt.throwOnFailure(obj);
        Context context = this.repository.context;
        Intrinsics.checkNotNullParameter(context, "context");
        List<ApplicationInfo> installedApps = PackageScanner.getInstalledApplications(context);
        File rootDir = Environment.getExternalStorageDirectory();
        Intrinsics.checkNotNullExpressionValue(rootDir, "Environment.getExternalStorageDirectory()");
        File dataDir = FilesKt.resolve(rootDir, "Android/data");
        Sequence caches = SequencesKt.map(CollectionsKt.asSequence(installedApps), new PkgCacheMapper(dataDir));
        ValidPkgCacheFilter validPkgCacheFilter = ValidPkgCacheFilter.INSTANCE;
        Intrinsics.checkNotNullParameter(caches, "$this$filter");
        Intrinsics.checkNotNullParameter(validPkgCacheFilter, "predicate");
        return SequencesKt.toList(SequencesKt.filter(caches, validPkgCacheFilter));
    }
}
