/*
 * Keeps named fixed-rate tasks on one shared pool of five threads, indexed by name in a static
 * map. Scheduling a name that is already in the map cancels the old future first, so the new
 * schedule replaces it. shutdown stops every task and drops the pool, and the next schedule call
 * builds a fresh one.
 */
package app.boost;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {
    public static HashMap<String, ScheduledFuture> futures = new HashMap<>();
    public static ScheduledExecutorService executor;

    public static interface Task extends Runnable {
        public String getName();
    }

    public static void schedule(final Task task, long delay, long interval) {
        // A null name always throws here. A duplicate name has its future cancelled with
        // interruption and is removed. Example: with only "config" scheduled, scheduling it again
        // empties the map, shutdown() discards the pool, and the block below builds a new one.
        if (task.getName() == null || futures.get(task.getName()) != null) {//判断线程队列是否有已经存在对应名称的线程
            if (task.getName() == null) {
                throw new UnsupportedOperationException("停止线程时，线程名不能为空！");
            }
            if (executor != null && !executor.isShutdown()) {//判断线程池是否关闭
                if (futures.size() > 0 && futures.get(task.getName()) != null) {
                    futures.get(task.getName()).cancel(true);//tr 是否线程中断,取消已经存在的任务(线程)
                    futures.remove(task.getName());//并从集合中移除
                }
                if (futures.size() <= 0) {//字典为空，直接关闭线程池
                    shutdown();
                }
            }
        }
        //初始化线程池
        if ((executor == null || executor.isShutdown()) && executor == null) {
            executor = Executors.newScheduledThreadPool(5);
        }
        //执行定时,定周期任务
        ScheduledFuture future = executor.scheduleAtFixedRate(task, delay, interval,
                TimeUnit.MILLISECONDS);//scheduleAtFixedRate(Runnable command,long initialDelay, long period,TimeUnit unit)
        //以,字典形式添加到数组：线程集合
        futures.put(task.getName(), future);
    }

    /**
     * 停止所有线程
     */
    public static void shutdown() {
        if (executor != null && !executor.isShutdown()) {
            futures.clear();
            executor.shutdownNow();
            executor = null;
        }
    }
}
