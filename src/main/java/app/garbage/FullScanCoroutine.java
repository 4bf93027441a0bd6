package app.garbage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;

import app.cache.scan.CacheDirFilter;
import app.cache.scan.GarbageInfo;
import app.cache.scan.GarbageType;
import app.cache.scan.PackageScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import p.a.z_2;

import v.b0.d;
import v.b0.d$a;
import v.c0.f;
import v.o;
import v.r.n;
import v.t.j.a.e_2;
import v.t.j.a.h;
import v.w.b.l;
import v.w.b.p_2;
import v.w.c.j;

/**
 * Walks all of external storage and sorts matching files into garbageMap by GarbageType; the same
 * map passed in is filled and returned.
 */
@e_2(c = "com.elbelia.master.repository.GarbageRepository$fullScan$2", f = "GarbageRepository.kt", l = {}, m = "invokeSuspend")
public final class FullScanCoroutine extends h implements p_2 {
    public z_2 p$;
    public final RepoContext repository;
    public final Map garbageMap;
    public final l filter;
    public final l predicate;

    // filter and predicate may be null; garbageMap must already hold an ArrayList for every type
    // this scan can produce.
    public FullScanCoroutine(RepoContext repoContext, Map map, l $filter, l $predicate, v.t.d $completion) {
        super(2, $completion);
        this.repository = repoContext;
        this.garbageMap = map;

        this.filter = $filter;

        this.predicate = $predicate;

    }

    @Override
    public final v.t.d<o> a(Object value, v.t.d<?> $completion) {
        j.e($completion, "completion");
        FullScanCoroutine fullScanCoroutine = new FullScanCoroutine(this.repository, this.garbageMap, this.filter, this.predicate, $completion);
        fullScanCoroutine.p$ = (z_2) value;
        return (v.t.d<o>) (v.t.d) fullScanCoroutine;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // Builds a new instance through a so p$ is set before g runs.
        return ((FullScanCoroutine) (Object) a(obj, (v.t.d) obj2)).g(o.a);
    }

    @Override
    public final Object g(Object obj) {
        e.j.b.f.i0.h.r1(obj);
        Context context = this.repository.context;
        Map map = this.garbageMap;
        l lVar = this.filter;
        l lVar2 = this.predicate;
        j.e(context, "context");
        j.e(map, "garbageMap");
        File rootDir = Environment.getExternalStorageDirectory();
        j.d(rootDir, "rootDir");
        File dataDir = e.j.b.f.i0.h.f(rootDir, "Android/data");
        List<ApplicationInfo> installedApps = PackageScanner.getInstalledApplications(context);
        // The top-down walk starts at the storage root, while CacheDirFilter is built with the
        // Android/data directory.
        v.v.c direction = v.v.c.TOP_DOWN;
        j.e(rootDir, "$this$walk");
        j.e(direction, "direction");
        j.e(rootDir, "start");
        j.e(direction, "direction");
        v.v.b walk = new v.v.b(rootDir, direction, null, null, null, 5);
        CacheDirFilter cacheDirFilter = new CacheDirFilter(dataDir);
        j.e(walk, "$this$filter");
        j.e(cacheDirFilter, "predicate");
        d files = new d<>(walk, true, cacheDirFilter);
        d$a fileIterator = new d$a(files);
        while (fileIterator.hasNext()) {
            File file = (File) fileIterator.next();
            // Called for every file the filter passes, before classification, including files that
            // end up not counted.
            if (lVar != null) {
                lVar.j(file);
            }
            // Checks run in the order log, apk, size, so a large file matching "log" is typed Log,
            // never BigFile.
            boolean isLog = f.f(e.j.b.f.i0.h.W(file), "log", true);
            GarbageInfo garbageInfo = null;
            if (isLog) {
                garbageInfo = new GarbageInfo(file, file.length(), GarbageType.Log);
            } else if (f.f(e.j.b.f.i0.h.W(file), "apk", true)) {
                // An installed APK yields no entry and skips the size check entirely.
                PackageInfo packageArchiveInfo = context.getPackageManager()
                        .getPackageArchiveInfo(file.getAbsolutePath(), 1);
                // An APK counts as garbage when its package is not installed
                Iterator<ApplicationInfo> appIterator = installedApps.iterator();
                ApplicationInfo installedApp;
                do {
                    if (!appIterator.hasNext()) {
                        installedApp = null;
                        break;
                    }
                    installedApp = appIterator.next();
                } while (!j.a(installedApp.packageName,
                        packageArchiveInfo != null ? packageArchiveInfo.packageName : null));
                if (installedApp == null) {
                    garbageInfo = new GarbageInfo(file, file.length(), GarbageType.Apk);
                }
            } else if (file.length() > e.j.b.f.i0.h.j0(50)) {
                garbageInfo = new GarbageInfo(file, file.length(), GarbageType.BigFile);
            }
            // A null predicate accepts every candidate.
            if (garbageInfo != null && (lVar2 == null || ((Boolean) lVar2.j(garbageInfo)).booleanValue())) {
                GarbageType garbageType = garbageInfo.type;
                j.e(map, "$this$getValue");
                j.e(map, "$this$getOrImplicitDefault");
                Object garbageList;
                // A plain map without the type key throws NoSuchElementException, and the stored
                // value must cast to ArrayList.
                if (map instanceof n) {
                    garbageList = ((n) map).c(garbageType);
                } else {
                    garbageList = map.get(garbageType);
                    if (garbageList == null && !map.containsKey(garbageType)) {
                        throw new NoSuchElementException("Key " + garbageType + " is missing in the map.");
                    }
                }
                ((ArrayList) garbageList).add(garbageInfo);
            }
        }
        return map;
    }
}
