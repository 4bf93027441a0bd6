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

import kotlinx.coroutines.CoroutineScope;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import v.o;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import v.w.b.l;
import v.w.b.p_2;
import v.w.c.j;

/**
 * Walks all of external storage and sorts matching files into garbageMap by GarbageType; the same
 * map passed in is filled and returned.
 */
// GarbageRepository$fullScan$2 in GarbageRepository.kt
public final class FullScanCoroutine extends SuspendLambda implements p_2<Object, Object, Object> {
    public CoroutineScope p$;
    public final RepoContext repository;
    public final Map garbageMap;
    public final l filter;
    public final l predicate;

    // filter and predicate may be null; garbageMap must already hold an ArrayList for every type
    // this scan can produce.
    public FullScanCoroutine(RepoContext repoContext, Map map, l $filter, l $predicate, Continuation $completion) {
        super(2, $completion);
        this.repository = repoContext;
        this.garbageMap = map;

        this.filter = $filter;

        this.predicate = $predicate;

    }

    @Override
    public final Continuation create(Object value, Continuation<?> $completion) {
        j.e($completion, "completion");
        FullScanCoroutine fullScanCoroutine = new FullScanCoroutine(this.repository, this.garbageMap, this.filter, this.predicate, $completion);
        fullScanCoroutine.p$ = (CoroutineScope) value;
        return (Continuation) fullScanCoroutine;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // Builds a new instance through a so p$ is set before g runs.
        return ((FullScanCoroutine) (Object) create(obj, (Continuation) obj2)).g(o.a);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return g(result);
    }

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
        kotlin.io.FileWalkDirection direction = kotlin.io.FileWalkDirection.TOP_DOWN;
        j.e(rootDir, "$this$walk");
        j.e(direction, "direction");
        j.e(rootDir, "start");
        j.e(direction, "direction");
        kotlin.io.FileTreeWalk walk = kotlin.io.FilesKt.walk(rootDir, direction);
        CacheDirFilter cacheDirFilter = new CacheDirFilter(dataDir);
        j.e(walk, "$this$filter");
        j.e(cacheDirFilter, "predicate");
        Sequence files = SequencesKt.filter(walk, cacheDirFilter);
        Iterator fileIterator = files.iterator();
        while (fileIterator.hasNext()) {
            File file = (File) fileIterator.next();
            // Called for every file the filter passes, before classification, including files that
            // end up not counted.
            if (lVar != null) {
                lVar.j(file);
            }
            // Checks run in the order log, apk, size, so a large file matching "log" is typed Log,
            // never BigFile.
            boolean isLog = StringsKt.equals(e.j.b.f.i0.h.W(file), "log", true);
            GarbageInfo garbageInfo = null;
            if (isLog) {
                garbageInfo = new GarbageInfo(file, file.length(), GarbageType.Log);
            } else if (StringsKt.equals(e.j.b.f.i0.h.W(file), "apk", true)) {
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
            } else if (file.length() > app.util.SizeUtils.mb(50)) {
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
                if (map instanceof kotlin.jvm.internal.markers.KMappedMarker) {
                    garbageList = MapsKt.getValue(map, garbageType);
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
