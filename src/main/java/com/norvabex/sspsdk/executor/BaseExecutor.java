/*
 * Builds a ThreadPoolExecutor from protected settings: the constructor fills in defaults, lets the
 * subclass's configure() overwrite any of them, then creates the pool once with the final values.
 * Callers submit work through execute(), which catches and drops any exception the pool throws, or
 * reach the pool through getExecutor().
 */
package com.norvabex.sspsdk.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 通用的线程池执行器
 */
public abstract class BaseExecutor {

    protected final static int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    protected int corePoolSize;
    protected int maximumPoolSize;
    protected long keepAliveTime;
    protected TimeUnit unit;
    protected BlockingQueue<Runnable> workQueue;
    protected RejectedExecutionHandler rejectedHandler;  //拒绝策略
    protected ThreadFactory threadFactory;
    protected boolean allowCoreThreadTimeout;

    private final ThreadPoolExecutor executor;

    public ThreadPoolExecutor getExecutor() {
        return executor;
    }

    public abstract void configure();

    public void execute(@NonNull Runnable runnable) {
        try {
            executor.execute(runnable);
        } catch (Exception e) {

        }
    }

    public BaseExecutor() {
        // With 8 processors, core = max(2, min(7, 4)) = 4 and max = 8 * 2 + 1 = 17; threads beyond
        // the core start only once the 10-slot queue is full, and CallerRunsPolicy then runs
        // overflow on the submitting thread.
        corePoolSize = Math.max(2, Math.min(CPU_COUNT - 1, 4)); // 核心数量, cpu数减一, 范围在[2，4]
        maximumPoolSize = CPU_COUNT * 2 + 1; // 最大线程数 2*CPU_COUNT + 1
        keepAliveTime = 30L;
        unit = TimeUnit.SECONDS;
        workQueue = new LinkedBlockingQueue<>(10); // 缓存队列
        rejectedHandler = new ThreadPoolExecutor.CallerRunsPolicy();
        threadFactory = new NamedThreadFactory("base Scheduler");
        allowCoreThreadTimeout = true;

        // Runs inside super construction, before any subclass field initializers, so overrides
        // should only assign these fields.
        configure();

        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                corePoolSize, maximumPoolSize, keepAliveTime, unit,
                workQueue, threadFactory, rejectedHandler
        );

        executor.allowCoreThreadTimeOut(allowCoreThreadTimeout);

        this.executor = executor;
    }
}
