package app.garbage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;

import app.cache.scan.PackageScanner;
import app.cache.scan.PkgCacheMapper;
import app.cache.scan.ValidPkgCacheFilter;

import java.io.File;
import java.util.List;

import p.a.z_2;

import v.b0.d;
import v.o;
import v.r.f;
import v.t.j.a.e_2;
import v.t.j.a.h;
import v.w.b.p_2;
import v.w.c.j;

/**
 * Coroutine body that lists installed apps and keeps the per-package folders under external
 * storage's Android/data that ValidPkgCacheFilter accepts.
 */
@e_2(c = "com.elbelia.master.repository.GarbageRepository$findCacheGarbage$2", f = "GarbageRepository.kt", l = {}, m = "invokeSuspend")
public final class CacheGarbageCoroutine extends h implements p_2 {
    public z_2 p$;
    public final RepoContext repository;

    public CacheGarbageCoroutine(RepoContext repoContext, v.t.d $completion) {
        super(2, $completion);
        this.repository = repoContext;
    }

    // Creates a fresh instance per start, carrying the repository over and storing the scope in
    // p$.
    @Override
    public final v.t.d<o> a(Object value, v.t.d<?> $completion) {
        j.e($completion, "completion");
        CacheGarbageCoroutine cacheGarbageCoroutine = new CacheGarbageCoroutine(this.repository, $completion);
        cacheGarbageCoroutine.p$ = (z_2) value;
        return (v.t.d<o>) (v.t.d) cacheGarbageCoroutine;
    }

    // Repeats the body of g instead of going through a, so any change to the scan must be made in
    // both methods.
    @Override
    public final Object h(Object obj, Object obj2) {
        v.t.d completion = (v.t.d) obj2;
        j.e(completion, "completion");
        RepoContext repository = this.repository;
        completion.getContext();
        z_2 scope = (z_2) obj;
        e.j.b.f.i0.h.r1(o.a);
        Context context = repository.context;
        j.e(context, "context");
        List<ApplicationInfo> installedApps = PackageScanner.getInstalledApplications(context);
        File rootDir = Environment.getExternalStorageDirectory();
        j.d(rootDir, "Environment.getExternalStorageDirectory()");
        // For example, a root of /storage/emulated/0 gives /storage/emulated/0/Android/data, which
        // PkgCacheMapper receives for every app.
        File dataDir = e.j.b.f.i0.h.f(rootDir, "Android/data");
        v.b0.e_2 caches = e.j.b.f.i0.h.M0(e.j.b.f.i0.h.O(f.b(installedApps)), new PkgCacheMapper(dataDir));
        ValidPkgCacheFilter validPkgCacheFilter = ValidPkgCacheFilter.INSTANCE;
        j.e(caches, "$this$filter");
        j.e(validPkgCacheFilter, "predicate");
        return e.j.b.f.i0.h.v1(new d<>(caches, true, validPkgCacheFilter));
    }

    @Override
    public final Object g(Object obj) {
        e.j.b.f.i0.h.r1(obj);
        Context context = this.repository.context;
        j.e(context, "context");
        List<ApplicationInfo> installedApps = PackageScanner.getInstalledApplications(context);
        File rootDir = Environment.getExternalStorageDirectory();
        j.d(rootDir, "Environment.getExternalStorageDirectory()");
        File dataDir = e.j.b.f.i0.h.f(rootDir, "Android/data");
        v.b0.e_2 caches = e.j.b.f.i0.h.M0(e.j.b.f.i0.h.O(f.b(installedApps)), new PkgCacheMapper(dataDir));
        ValidPkgCacheFilter validPkgCacheFilter = ValidPkgCacheFilter.INSTANCE;
        j.e(caches, "$this$filter");
        j.e(validPkgCacheFilter, "predicate");
        return e.j.b.f.i0.h.v1(new d<>(caches, true, validPkgCacheFilter));
    }
}
