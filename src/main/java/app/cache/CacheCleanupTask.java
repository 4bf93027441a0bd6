/*
 * Fills the cache manager's shared totals from files already in its directory by adding up each
 * file's length and count and storing each file's last-modified time as its eviction stamp, then
 * overwrites the manager's two counters.
 */
package app.cache;

import java.io.File;

// 统计目录中已有文件的总尺寸和个数，并记录各文件的时间戳
public class CacheCleanupTask implements Runnable {
    public final FileCache.CacheSizeManager manager;

    @Override
    public void run() {
        File[] files = manager.directory.listFiles();
        // listFiles returns null when the directory can't be listed, and the totals are then left
        // as they were.
        if (files != null) {
            int totalSize = 0;
            int fileCount = 0;

            for (File file : files) {
                totalSize += file.length();
                fileCount++;
                manager.timestamps.put(file, file.lastModified());
            }
            manager.totalSize.set(totalSize);
            manager.fileCount.set(fileCount);
        }
    }

    public CacheCleanupTask(FileCache.CacheSizeManager cacheSizeManager) {
        manager = cacheSizeManager;
    }
}
