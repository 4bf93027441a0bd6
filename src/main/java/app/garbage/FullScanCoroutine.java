/*
 * Walks the whole external storage tree and sorts matching files into garbage categories, filling
 * the caller's map from GarbageType to ArrayList. A file reaches the loop only if CacheDirFilter,
 * built around the Android/data path, accepts it. A file is classed as Log by a .log extension, as
 * Apk when its archive's package name matches no installed app, or as BigFile when it is over 50
 * MB. An optional filter callback sees each such file first, and an optional predicate can veto
 * each GarbageInfo before it is appended. The map is changed in place and returned.
 */
package app.garbage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

import kotlin.ResultKt;
import kotlin.io.FilesKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FullScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope p$;
    public final RepoContext repository;
    /**
     * Owned by the caller and changed in place; every GarbageType that can be produced needs an
     * ArrayList value already present, or the add step throws NoSuchElementException.
     */
    public final Map garbageMap;
    /**
     * Called with each file that passes CacheDirFilter, before classification; its return value is
     * ignored, and null skips the call.
     */
    public final Function1 filter;
    /**
     * Must return a Boolean; false drops that GarbageInfo, and null accepts every one.
     */
    public final Function1 predicate;

    public FullScanCoroutine(RepoContext repository, Map garbageMap, Function1 filter, Function1 predicate, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.garbageMap = garbageMap;

        this.filter = filter;

        this.predicate = predicate;

    }

    @Override
    public final Continuation create(Object value, Continuation<?> $completion) {
        Intrinsics.checkNotNullParameter($completion, "completion");
        // Carries the same map and callbacks into the new instance, so results from any run land
        // in the caller's map.
        FullScanCoroutine fullScanCoroutine = new FullScanCoroutine(this.repository, this.garbageMap, this.filter, this.predicate, $completion);
        fullScanCoroutine.p$ = (CoroutineScope) value;
        return (Continuation) fullScanCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance through create so p$ is set before scan runs.
        return ((FullScanCoroutine) (Object) create(obj, (Continuation) obj2)).scan(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return scan(result);
    }

    public final Object scan(Object obj) {
        ResultKt.throwOnFailure(obj);
        Context context = this.repository.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(garbageMap, "garbageMap");
        File rootDir = Environment.getExternalStorageDirectory();
        Intrinsics.checkNotNullExpressionValue(rootDir, "rootDir");
        File dataDir = FilesKt.resolve(rootDir, "Android/data");
        List<ApplicationInfo> installedApps = PackageScanner.getInstalledApplications(context);
        kotlin.io.FileWalkDirection direction = kotlin.io.FileWalkDirection.TOP_DOWN;
        Intrinsics.checkNotNullParameter(rootDir, "$this$walk");
        Intrinsics.checkNotNullParameter(direction, "direction");
        Intrinsics.checkNotNullParameter(rootDir, "start");
        Intrinsics.checkNotNullParameter(direction, "direction");
        // Top-down walk from the storage root; directories are read only as the loop below
        // iterates the sequence.
        kotlin.io.FileTreeWalk walk = kotlin.io.FilesKt.walk(rootDir, direction);
        CacheDirFilter cacheDirFilter = new CacheDirFilter(dataDir);
        Intrinsics.checkNotNullParameter(walk, "$this$filter");
        Intrinsics.checkNotNullParameter(cacheDirFilter, "predicate");
        Sequence files = SequencesKt.filter(walk, cacheDirFilter);
        Iterator fileIterator = files.iterator();
        while (fileIterator.hasNext()) {
            File file = (File) fileIterator.next();
            if (filter != null) {
                filter.invoke(file);
            }
            // The comparison ignores case, so error.LOG and app.Log both count as logs.
            boolean isLog = StringsKt.equals(FilesKt.getExtension(file), "log", true);
            GarbageInfo garbageInfo = null;
            // Checks run in the order Log, Apk, BigFile, so a 60 MB .log file is recorded as Log
            // and never as BigFile.
            if (isLog) {
                garbageInfo = new GarbageInfo(file, file.length(), GarbageType.Log);
            } else if (StringsKt.equals(FilesKt.getExtension(file), "apk", true)) {
                // getPackageArchiveInfo returns null for a file it cannot parse; the search below
                // then compares installed package names against null.
                PackageInfo packageArchiveInfo = context.getPackageManager()
                        .getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                // An APK counts as garbage when its package is not installed
                Iterator<ApplicationInfo> appIterator = installedApps.iterator();
                ApplicationInfo installedApp;
                // Linear search: installedApp ends as the first app whose packageName equals the
                // archive's, or null once the iterator runs out.
                do {
                    if (!appIterator.hasNext()) {
                        installedApp = null;
                        break;
                    }
                    installedApp = appIterator.next();
                } while (!Intrinsics.areEqual(installedApp.packageName,
                        packageArchiveInfo != null ? packageArchiveInfo.packageName : null));
                // Only archives of packages that are not installed are reported; an APK of an
                // installed app yields no GarbageInfo.
                if (installedApp == null) {
                    garbageInfo = new GarbageInfo(file, file.length(), GarbageType.Apk);
                }
            } else if (file.length() > app.util.SizeUtils.mb(50)) {
                garbageInfo = new GarbageInfo(file, file.length(), GarbageType.BigFile);
            }
            // A file that matched no category leaves garbageInfo null and is skipped before the
            // predicate is ever called.
            if (garbageInfo != null && (predicate == null || ((Boolean) predicate.invoke(garbageInfo)).booleanValue())) {
                GarbageType garbageType = garbageInfo.type;
                Intrinsics.checkNotNullParameter(garbageMap, "$this$getValue");
                Intrinsics.checkNotNullParameter(garbageMap, "$this$getOrImplicitDefault");
                Object garbageList;
                // Both branches fetch the list for the type and throw NoSuchElementException when
                // the key is absent from the map.
                if (garbageMap instanceof kotlin.jvm.internal.markers.KMappedMarker) {
                    garbageList = MapsKt.getValue(garbageMap, garbageType);
                } else {
                    garbageList = garbageMap.get(garbageType);
                    if (garbageList == null && !garbageMap.containsKey(garbageType)) {
                        throw new NoSuchElementException("Key " + garbageType + " is missing in the map.");
                    }
                }
                ((ArrayList) garbageList).add(garbageInfo);
            }
        }
        // Returns the same map object that was passed in, now holding the appended entries.
        return garbageMap;
    }
}
