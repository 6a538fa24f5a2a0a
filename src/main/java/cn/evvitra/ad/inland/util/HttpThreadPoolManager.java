/*
 * Runs retryable tasks on a bounded thread pool and reports repeated failures to a per-task
 * callback. execute wraps each task in a RetryRunnable and submits it to the pool. When an attempt
 * returns false or throws, the runnable counts a retry, calls onRetry and asks a single-thread
 * scheduler to resubmit it after a backoff delay. When the retries run out, it reports the last
 * error through onFailure. getInstance lazily builds one shared instance with double-checked
 * locking, although the constructor is also public.
 */
package cn.evvitra.ad.inland.util;

import com.zenvero.advista.log.Logger2;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class HttpThreadPoolManager {
    /**
     * Volatile so that the unsynchronized read in getInstance sees a fully constructed instance.
     */
    public static volatile HttpThreadPoolManager instance;

    /**
     * Clamped to 2..3 threads: 8 processors give 3, and 1 processor gives 2.
     */
    public static final int corePoolSize = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors(), 3));
    /**
     * Clamped to 3..6 threads: 8 processors give min(9, 6) = 6, and 1 processor gives max(3, 2) =
     * 3.
     */
    public static final int maxPoolSize = Math.max(
            3,
            Math.min(Runtime.getRuntime().availableProcessors() + 1, 6)
    );
    /**
     * With 6 max threads this gives 48 slots, and with 3 it gives 24; threads beyond the core
     * count are created only once this queue is full.
     */
    public static final int queueCapacity = maxPoolSize * 8;

    public final ThreadPoolExecutor executor;
    public final ScheduledExecutorService retryScheduler;

    public static HttpThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (HttpThreadPoolManager.class) {
                if (instance == null) {
                    instance = new HttpThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public HttpThreadPoolManager() {
        executor = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                60L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(queueCapacity),
                new HttpThreadFactory(),
                new RejectedTaskHandler()
        );
        // Core threads also end after 60 s idle, so an idle pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        // This scheduler only delays resubmission, and its daemon thread does not keep the JVM
        // alive.
        retryScheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "http-retry-scheduler");
            thread.setDaemon(true);
            thread.setPriority(Thread.NORM_PRIORITY);
            return thread;
        });
    }

    public interface RetryTask {
        /**
         * Return true on success; returning false or throwing counts as a failed attempt.
         */
        boolean runTask();
    }

    public interface RetryCallback {
        /**
         * count is the 1-based number of the retry about to be scheduled, and max is the retry
         * limit after clamping.
         */
        void onRetry(int count, int max);
        void onFailure(Exception exception);
    }

    public static class HttpThreadFactory implements ThreadFactory {
        public final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public final Thread newThread(Runnable r) {
            // The counter starts at 1, so threads are named http-pool-1, http-pool-2 and so on.
            Thread thread = new Thread(r, "http-pool-" + threadCounter.getAndIncrement());
            // Non-daemon threads keep the JVM running until they time out idle.
            thread.setDaemon(false);
            thread.setPriority(Thread.NORM_PRIORITY);
            return thread;
        }
    }

    // Runs a rejected task on the submitting thread unless the pool is shut down.
    public class RejectedTaskHandler implements RejectedExecutionHandler {
        @Override
        public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            // After shutdown the rejected task is dropped without notifying any listener.
            if (executor.isShutdown()) {
                return;
            }
            try {
                // Running inline blocks the submitting thread until the task finishes, which slows
                // submission when the pool and queue are full.
                r.run();
            } catch (Throwable throwable) {
                Logger2.error("HttpThreadPoolManager", throwable);
                // Only wrapped retry tasks carry a listener to notify.
                if (r instanceof RetryRunnable) {
                    ((RetryRunnable) r).task.listener.onFailure(toException(throwable));
                }
            }
        }
    }

    /**
     * Exceptions pass through unchanged, and null gets a generic message. Any other Throwable,
     * such as an Error, is wrapped as the cause, with its message or, if that is null, its simple
     * class name.
     */
    public static Exception toException(Throwable throwable) {
        if (throwable instanceof Exception) {
            return (Exception) throwable;
        }
        if (throwable == null) {
            return new Exception("Task failed after retries");
        }

        String message = throwable.getMessage();
        return new Exception(message != null ? message : throwable.getClass().getSimpleName(), throwable);
    }

    public abstract static class RetryTaskBase implements RetryTask {
        public final RetryCallback listener;

        public RetryTaskBase(RetryCallback listener) {
            this.listener = listener;
        }
    }

    public final class RetryRunnable implements Runnable {
        public final RetryTaskBase task;
        public final int maxRetries;
        /**
         * This state carries across resubmissions of the same object; a new run starts only after
         * the scheduled resubmit, which follows the previous run's return.
         */
        public int retryCount = 0;
        public Throwable lastError;

        public RetryRunnable(RetryTaskBase task, int maxRetries) {
            this.task = task;
            this.maxRetries = Math.max(0, maxRetries);
        }

        @Override
        public final void run() {
            try {
                // Success returns without any callback, because the listener has no success
                // method.
                boolean success = task.runTask();
                if (success) {
                    return;
                } else {
                    lastError = new Exception("Task execution returned false");
                }
            } catch (Throwable e) {
                lastError = e;
                Logger2.error("HttpThreadPoolManager", e);
            }

            // With maxRetries 2, the first failure sets retryCount to 1 and the second to 2. The
            // third failure fails 2 < 2, so onFailure fires after 3 attempts in total.
            if (retryCount < maxRetries) {
                retryCount++;
                task.listener.onRetry(retryCount, maxRetries);
                long delay = getRetryDelay(retryCount);
                try {
                    // If scheduling throws, the retry is abandoned and reported as a failure.
                    retryScheduler.schedule(this::resubmit, delay, TimeUnit.MILLISECONDS);
                } catch (Throwable throwable) {
                    Logger2.error("HttpThreadPoolManager", throwable);
                    task.listener.onFailure(toException(throwable));
                }
            } else {
                Throwable cause = lastError;

                task.listener.onFailure(toException(cause));
            }
        }

        public final void resubmit() {
            // Checking here reports failure through the listener instead of reaching the rejection
            // handler, which would drop the task silently.
            if (executor.isShutdown()) {
                Exception exception = new Exception("HttpThreadPoolManager shutdown");
                task.listener.onFailure(toException(exception));
                return;
            }
            try {
                // This re-enqueues the same object, so retryCount and lastError carry over.
                executor.execute(this);
            } catch (Throwable throwable) {
                Logger2.error("HttpThreadPoolManager", throwable);
                task.listener.onFailure(toException(throwable));
            }
        }
    }

    /**
     * A negative maxRetries becomes 0, which means one attempt. A submission failure is reported
     * on the calling thread.
     */
    public final void execute(RetryTaskBase task, int maxRetries) {
        RetryRunnable runnable = new RetryRunnable(task, maxRetries);
        try {
            executor.execute(runnable);
        } catch (Throwable throwable) {
            Logger2.error("HttpThreadPoolManager", throwable);
            task.listener.onFailure(toException(throwable));
        }
    }

    // Exponential backoff capped at 10 seconds, with up to 20% random jitter either way.
    private static long getRetryDelay(int attempt) {
        // Attempt 1 gives 1000 ms, 2 gives 2000, 4 gives 8000, and 5 gives 16000, capped to 10000.
        long delay = Math.min((1L << (attempt - 1)) * 1000L, 10000L);
        // For a 10000 ms delay the jitter falls in -2000..2000, so the result can reach 12000 ms.
        double jitter = (Math.random() * 2.0 - 1.0) * (delay * 0.2);
        return delay + (long) jitter;
    }
}
