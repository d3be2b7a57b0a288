/*
 * Gives AsyncTasks one process-wide thread pool whose queue holds at most 32 waiting jobs. Every
 * instance, whatever its type argument, submits to the same static executor. executeAsync checks
 * the arguments and then hands the task to that executor.
 */
package org.valnoria.ldstools.task;

import android.os.AsyncTask;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs AsyncTasks on a bounded thread pool that discards the oldest queued work when full.
 */
public class AsyncThumbnailUtil<T> {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int POOL_SIZE = CPU_COUNT;
    /**
     * With 4 processors, the pool keeps 4 core threads and may grow to 9; threads above the core
     * count end after 1 second idle.
     */
    private static final int MAX_POOL_SIZE = POOL_SIZE * 2 + 1;
    private static final int KEEP_ALIVE = 1;

    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "AsyncThumbnailTask #" + count.getAndIncrement());
        }
    };

    private static final int MAX_QUEUE_SIZE = 32;

    private static final BlockingQueue<Runnable> POOL_WORK_QUEUE = new LinkedBlockingQueue<>(MAX_QUEUE_SIZE);
    /**
     * Threads beyond the core count start only once the 32-slot queue is full. When the queue is
     * full and the pool is at its maximum, the oldest waiting job is discarded without notice to
     * make room for the new one.
     */
    private static final RejectedExecutionHandler REJECTED_EXECUTION_HANDLER = new ThreadPoolExecutor.DiscardOldestPolicy();
    public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE,
            TimeUnit.SECONDS, POOL_WORK_QUEUE, THREAD_FACTORY, REJECTED_EXECUTION_HANDLER);

    public void executeAsync(AsyncTask task, T... params) {
        // Calling with no arguments produces an empty array and throws, while an explicit null
        // array passes through to the task.
        if (params != null && params.length == 0)
            throw new IllegalStateException("params must be specified.");

        //noinspection unchecked
        task.executeOnExecutor(THREAD_POOL_EXECUTOR, params);
    }
}
