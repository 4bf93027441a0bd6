/*
 * Keeps cached values as files in one directory, each named after its key's hash, and holds the
 * directory within a byte total and a file count by deleting the files with the oldest use stamps.
 * Each put first takes any existing file off the totals with forgetFile, then writes, then calls
 * recordFile, which evicts to make room, adds the new length and stamps the file. Reads go through
 * prepareFile, which refreshes the stamp so that reading counts as use, and through DatedValue,
 * which strips a save-time prefix and deletes values whose lifetime has passed. The totals start
 * at zero and are filled by a background scan that starts when the manager is built, so early puts
 * and that scan can both change them.
 */
package app.cache;

import android.content.Context;
import android.os.Process;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.RandomAccessFile;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Java简易文件缓存，可设置总空间大小及文件个数上限，超过这两个条件，缓存会自动删除最久没使用过的文件
 */
public class FileCache {

    /**
     * 获取文件缓存
     * @param context Context
     * @param cacheName name of cache file directory
     * @return FileCache object
     */
    public static FileCache getInstance(Context context, String cacheName) {
        // 最大50000000字节，文件个数不限
        File dir = new File(context.getCacheDir(), cacheName);
        // The key joins the absolute path and the process id, so each process keeps its own
        // instance per directory. The lookup uses the File's string form, which is the same
        // absolute path that the put side stores.
        FileCache cache = instances.get(dir.getAbsoluteFile() + "_" + Process.myPid());
        if (cache == null) {
            cache = new FileCache(dir, 50000000, Integer.MAX_VALUE);
            instances.put(dir.getAbsolutePath() + "_" + Process.myPid(), cache);
        }

        return cache;
    }

    public CacheSizeManager sizeManager; // 总尺寸管理实例
    public static Map<String, FileCache> instances = new HashMap<>();

    /**
     * 直接通过<code>sizeManager</code>对象来管理
     * @param dir 缓存目录
     */
    public FileCache(File dir, long maxSize, int maxCount) {
        // mkdirs also returns false when the directory already exists, so it is only tried when
        // the directory is absent.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + dir.getAbsolutePath());
        }
        // The manager's constructor starts the directory scan on another thread, so the totals may
        // still read zero right after this returns.
        sizeManager = new CacheSizeManager(dir, maxSize, maxCount);
    }

    /**
     * 存放字节数组
     * @param key String
     * @param value 字节数组
     */
    public void putBytes(String key, byte[] value) {
        FileOutputStream fos = null;
        File file = sizeManager.getFileForKey(key);
        // The old file is subtracted before the stream truncates it, because recordFile later adds
        // the new length. Without this step an overwrite would be counted twice.
        CacheSizeManager.forgetFile(sizeManager, file);
        try {
            fos = new FileOutputStream(file);
            fos.write(value);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Because this runs in finally, the file is recorded even when the write failed, and
            // it is counted with whatever length it has then.
            CacheSizeManager.recordFile(sizeManager, file);
        }
    }

    /**
     * 存放字符串
     * @param key String
     * @param value String
     */
    public void putString(String key, String value) {
        BufferedWriter writer = null;
        File file = sizeManager.getFileForKey(key);
        CacheSizeManager.forgetFile(sizeManager, file);
        try {
            // FileWriter encodes with the platform default charset, which is the same one
            // getString's FileReader decodes with.
            writer = new BufferedWriter(new FileWriter(file), 1024);
            writer.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            CacheSizeManager.recordFile(sizeManager, file);
        }
    }

    /**
     * 获取对象
     * @param key String
     * @return Object
     */
    public Object getObject(String key) {

        byte[] data = null;
        // prepareFile stamps the key even when no file exists, which leaves a timestamp entry that
        // eviction later clears.
        File file = sizeManager.prepareFile(key);
        if (file.exists()) {
            RandomAccessFile raf = null;
            try {
                raf = new RandomAccessFile(file, "r");
                data = new byte[(int) raf.length()];
                raf.read(data);
                // If the value is due, the file is closed before it is deleted and null is
                // returned.
                if (DatedValue.isDue(data)) {
                    try {
                        raf.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The file is deleted by path after its handle is closed, and prepareFile
                    // stamps the key again on the way.
                    sizeManager.prepareFile(key).delete();
                    data = null;
                } else if (DatedValue.hasDateInfo(data)) {
                    // The first space ends the prefix. For example, a stored "<13 digits>-60
                    // payload" keeps the bytes from index 17 on, which is where "payload" starts.
                    int offset = DatedValue.indexOf(data, ' ') + 1;
                    data = DatedValue.copyOfRange(data, offset, data.length);
                }
            } catch (Exception e) {
                // A malformed numeric prefix makes isDue's parseLong throw, which lands here and
                // makes the method return null.
                e.printStackTrace();
                data = null; // 确保是null
            } finally {
                if (raf != null) {
                    try {
                        raf.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (data != null) {
            ByteArrayInputStream byin = null;
            ObjectInputStream oin = null;
            try {
                byin = new ByteArrayInputStream(data);
                oin = new ObjectInputStream(byin);
                // The bytes must form a Java serialization stream. Other bytes, such as arbitrary
                // ones stored by putBytes, make readObject throw, and the method returns null.
                return oin.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (byin != null) {
                    try {
                        byin.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (oin != null) {
                    try {
                        oin.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // This is reached when the file is missing, past its lifetime, unreadable or not
        // deserializable.
        return null;
    }

    /**
     * 获取字符串
     * @param key String
     * @return String
     */
    public String getString(String key) {
        File file = sizeManager.prepareFile(key);
        if (file.exists()) {
            String value = "";
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader(file));
                char[] buffer = new char[1024];
                int read;
                // Read in blocks, so line breaks come back as stored.
                while ((read = br.read(buffer)) != -1) {
                    // Each block is appended to the string, so the whole value is held in memory.
                    value += new String(buffer, 0, read);
                }
                // The check runs on the string's bytes in the default charset. Only IOException is
                // caught below, so a NumberFormatException from a malformed prefix propagates out
                // of this method.
                if (DatedValue.isDue(value.getBytes())) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    sizeManager.prepareFile(key).delete();
                    return null;
                } else if (DatedValue.hasDateInfo(value.getBytes())) {
                    // This cuts at the first space, which matches the byte index hasDateInfo used
                    // when the prefix is ASCII.
                    value = value.substring(value.indexOf(' ') + 1, value.length());
                }
                return value;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // This is also reached when reading fails with an IOException, after the finally block has
        // closed the reader.
        return null;
    }

    /**
     * The small ACache helpers the reads above call: a value saved with a lifetime starts with
     * "<13-digit save time>-<seconds> ", and it is due once that many seconds have passed.
     */
    static final class DatedValue {
        /**
         * The lifetime is read from index 14 up to the first space. For example, save time T with
         * "-60" is due once the clock passes T + 60 × 1000 ms.
         */
        static boolean isDue(byte[] data) {
            if (hasDateInfo(data)) {
                String saveTime = new String(copyOfRange(data, 0, 13));
                String deleteAfter = new String(copyOfRange(data, 14, indexOf(data, ' ')));
                return System.currentTimeMillis() > Long.parseLong(saveTime) + Long.parseLong(deleteAfter) * 1000;
            }
            return false;
        }

        static boolean hasDateInfo(byte[] data) {
            // A length above 15 and a space beyond index 14 ensure at least one lifetime digit at
            // index 14. For example, "<13 digits>-5 x" has its space at 15 and passes, while "<13
            // digits>- x" has it at 14 and fails.
            return data != null && data.length > 15 && data[13] == '-' && indexOf(data, ' ') > 14;
        }

        /**
         * Returns the first matching index, or -1. Each byte is compared to the char's value, so
         * only single-byte characters can match.
         */
        static int indexOf(byte[] data, char c) {
            for (int i = 0; i < data.length; i++) {
                if (data[i] == c) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Delegates to Arrays.copyOfRange, where from is inclusive and to is exclusive.
         */
        static byte[] copyOfRange(byte[] original, int from, int to) {
            return java.util.Arrays.copyOfRange(original, from, to);
        }
    }

    /**
     * Tracks the byte total, the file count and the per-file use stamps for one directory. The put
     * paths, the read paths and the startup scan all share this state.
     */
    public static class CacheSizeManager {
        public File directory;             // 管理的目录
        public final long maxSize;         // 总最大容量
        public final int maxCount;         // 最大的文件个数
        public final AtomicLong totalSize; // 总的文件尺寸
        public final AtomicInteger fileCount; // 文件个数计数
        // 保存的文件及对应的时间戳
        public final Map<File, Long> timestamps = Collections.synchronizedMap(new HashMap<File, Long>());

        /**
         * 构造方法，会启动一个后台线程计算<code>directory</code>目录中已有文件的尺寸
         * @param directory 管理的目录
         * @param maxSize 最大的尺寸，单位：byte
         * @param maxCount 最多的文件个数
         */
        private CacheSizeManager(File directory, long maxSize, int maxCount) {
            this.directory = directory;
            this.maxSize = maxSize;
            this.maxCount = maxCount;
            totalSize = new AtomicLong();
            fileCount = new AtomicInteger();
            // The fields are assigned before the thread starts, so the scan sees them. When the
            // scan finishes it replaces both counters with its own totals.
            new Thread(new CacheCleanupTask(this)).start();
        }

        /**
         * 添加文件并清理空间
         * @param manager CacheSizeManager
         * @param file File
         */
        public static void recordFile(CacheSizeManager manager, File file) {
            // 1、判断文件个数是否超出
            int count = manager.fileCount.get();
            // Each pass evicts one file and lowers the count by one. For example, with maxCount 3
            // and count 3, one pass leaves 2 and the increment below brings it back to 3. With no
            // stamps left, evictOldest returns 0 and the count still drops, so the loop ends.
            while (count + 1 > manager.maxCount) {
                manager.totalSize.addAndGet(-manager.evictOldest());
                count = manager.fileCount.addAndGet(-1);
            }

            manager.fileCount.addAndGet(1);

            // 2、判断尺寸是否超出
            long fileLength = file.length();
            long size = manager.totalSize.get();
            // Evicts until the new length fits or nothing is left to evict. A total of
            // 49,999,000 plus 2,000 passes 50,000,000, so at least one file goes.
            while (size + fileLength > manager.maxSize && !manager.timestamps.isEmpty()) {
                // size is refreshed from the counter after each eviction, so the loop condition
                // sees each removal.
                size = manager.totalSize.addAndGet(-manager.evictOldest());
                manager.fileCount.addAndGet(-1);
            }

            // The new length is added only after the loop, so eviction weighs the old total plus
            // this length against maxSize.
            manager.totalSize.addAndGet(fileLength);

            // 3、记录时间戳
            long now = System.currentTimeMillis();
            // The file on disk and the map entry get the same stamp, so a later startup scan of
            // the directory sees the same order.
            file.setLastModified(now);
            manager.timestamps.put(file, now);
        }

        /**
         * Takes a file about to be written again off the totals, so that recordFile counts it once.
         */
        public static void forgetFile(CacheSizeManager manager, File file) {
            // A missing file adds nothing to the totals, so nothing is subtracted. Its stamp entry
            // is left for recordFile to overwrite.
            if (file.exists()) {
                manager.fileCount.addAndGet(-1);
                manager.totalSize.addAndGet(-file.length());
            }
        }

        /**
         * 删除时间最旧的文件
         * @return 文件的大小
         */
        public final long evictOldest() {
            // Returning 0 lets callers subtract the result without checking whether the map was
            // empty.
            if (timestamps.isEmpty()) {
                return 0;
            }

            // 通过时间戳寻找最旧的文件
            File eldestFile = null;
            Long eldestTimestamp = null;
            Set<Map.Entry<File, Long>> entries = timestamps.entrySet();
            // Iterating a synchronizedMap requires holding its lock, and the delete and removal
            // below run after the lock is released.
            synchronized (timestamps) {
                for (Map.Entry<File, Long> entry : entries) {
                    if (eldestFile == null) {
                        eldestFile = entry.getKey();
                        eldestTimestamp = entry.getValue();
                        continue;
                    }
                    Long stamp = entry.getValue();
                    // The strict less-than keeps the first entry seen among equal stamps, and the
                    // order among those follows HashMap iteration.
                    if (stamp < eldestTimestamp) {
                        eldestFile = entry.getKey();
                        eldestTimestamp = stamp;
                    }
                }
            }
            // The length is read before deleting because a deleted file reports 0. The entry is
            // removed even when there was no file to delete, such as a stamp left by reading a
            // missing key, so it is not picked again.
            long size = eldestFile.length();
            eldestFile.delete();
            timestamps.remove(eldestFile);

            return size;
        }

        // 获取某文件，并更新其时间戳
        public final File prepareFile(String key) {
            File file = getFileForKey(key);
            long now = System.currentTimeMillis();
            // Reads refresh both stamps, so a recently read file is evicted after files that were
            // only written earlier. setLastModified returns false for a missing file, but the map
            // entry is still added.
            file.setLastModified(now);
            timestamps.put(file, now);
            return file;
        }

        public final File getFileForKey(String key) {
            // The name is the decimal hashCode, which may be negative, and keys with equal hash
            // codes share one file.
            return new File(directory, key.hashCode() + "");
        }
    }
}
