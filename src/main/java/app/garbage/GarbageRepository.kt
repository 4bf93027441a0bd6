package app.garbage

import app.cache.scan.GarbageInfo
import app.cache.scan.GarbageType
import app.cache.scan.PkgCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The garbage repository's scans; RepoContext holds its context and the two coroutine classes hold
 * the bodies, run here on the IO dispatcher.
 */
@Suppress("UNCHECKED_CAST")
suspend fun RepoContext.findCacheGarbage(): List<PkgCache> = withContext(Dispatchers.IO) {
    CacheGarbageCoroutine(this@findCacheGarbage, null).scan(Unit) as List<PkgCache>
}

@Suppress("UNCHECKED_CAST")
suspend fun RepoContext.fullScan(
    garbageInfos: LinkedHashMap<GarbageType, ArrayList<GarbageInfo>>,
    onScanPath: ((File) -> Unit)?,
    onChecked: ((GarbageInfo) -> Boolean)?
): Map<GarbageType, List<GarbageInfo>> = withContext(Dispatchers.IO) {
    FullScanCoroutine(
        this@fullScan,
        garbageInfos,
        onScanPath,
        onChecked,
        null
    ).scan(Unit) as Map<GarbageType, List<GarbageInfo>>
}
