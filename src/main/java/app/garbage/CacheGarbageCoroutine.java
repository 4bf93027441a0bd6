package app.garbage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;

import app.cache.scan.PackageScanner;
import app.cache.scan.PkgCacheMapper;
import app.cache.scan.ValidPkgCacheFilter;

import java.io.File;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import v.o;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import v.w.b.p_2;
import v.w.c.j;

/**
 * Coroutine body that lists installed apps and keeps the per-package folders under external
 * storage's Android/data that ValidPkgCacheFilter accepts.
 */
// GarbageRepository$findCacheGarbage$2 in GarbageRepository.kt
public final class CacheGarbageCoroutine extends SuspendLambda implements p_2<Object, Object, Object> {
    public CoroutineScope p$;
    public final RepoContext repository;

    public CacheGarbageCoroutine(RepoContext repoContext, Continuation $completion) {
        super(2, $completion);
        this.repository = repoContext;
    }

    // Creates a fresh instance per start, carrying the repository over and storing the scope in
    // p$.
    @Override
    public final Continuation create(Object value, Continuation<?> $completion) {
        j.e($completion, "completion");
        CacheGarbageCoroutine cacheGarbageCoroutine = new CacheGarbageCoroutine(this.repository, $completion);
        cacheGarbageCoroutine.p$ = (CoroutineScope) value;
        return (Continuation) cacheGarbageCoroutine;
    }

    // Repeats the body of g instead of going through a, so any change to the scan must be made in
    // both methods.
    @Override
    public final Object h(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        j.e(completion, "completion");
        RepoContext repository = this.repository;
        completion.getContext();
        CoroutineScope scope = (CoroutineScope) obj;
        e.j.b.f.i0.h.r1(o.a);
        Context context = repository.context;
        j.e(context, "context");
        List<ApplicationInfo> installedApps = PackageScanner.getInstalledApplications(context);
        File rootDir = Environment.getExternalStorageDirectory();
        j.d(rootDir, "Environment.getExternalStorageDirectory()");
        // For example, a root of /storage/emulated/0 gives /storage/emulated/0/Android/data, which
        // PkgCacheMapper receives for every app.
        File dataDir = e.j.b.f.i0.h.f(rootDir, "Android/data");
        Sequence caches = e.j.b.f.i0.h.M0(e.j.b.f.i0.h.O(installedApps), new PkgCacheMapper(dataDir));
        ValidPkgCacheFilter validPkgCacheFilter = ValidPkgCacheFilter.INSTANCE;
        j.e(caches, "$this$filter");
        j.e(validPkgCacheFilter, "predicate");
        return e.j.b.f.i0.h.v1(SequencesKt.filter(caches, validPkgCacheFilter));
    }

    @Override
    public Object invokeSuspend(Object result) {
        return g(result);
    }

    public final Object g(Object obj) {
        e.j.b.f.i0.h.r1(obj);
        Context context = this.repository.context;
        j.e(context, "context");
        List<ApplicationInfo> installedApps = PackageScanner.getInstalledApplications(context);
        File rootDir = Environment.getExternalStorageDirectory();
        j.d(rootDir, "Environment.getExternalStorageDirectory()");
        File dataDir = e.j.b.f.i0.h.f(rootDir, "Android/data");
        Sequence caches = e.j.b.f.i0.h.M0(e.j.b.f.i0.h.O(installedApps), new PkgCacheMapper(dataDir));
        ValidPkgCacheFilter validPkgCacheFilter = ValidPkgCacheFilter.INSTANCE;
        j.e(caches, "$this$filter");
        j.e(validPkgCacheFilter, "predicate");
        return e.j.b.f.i0.h.v1(SequencesKt.filter(caches, validPkgCacheFilter));
    }
}
