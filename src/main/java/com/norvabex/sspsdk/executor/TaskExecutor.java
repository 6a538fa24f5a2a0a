/*
 * On-demand pool that creates a thread per task up to 50, with each thread ending after 30 idle
 * seconds.
 */
package com.norvabex.sspsdk.executor;

import java.util.concurrent.SynchronousQueue;

final class TaskExecutor extends BaseExecutor {

    private TaskExecutor() {
        super();
    }

    @Override
    public void configure() {
        this.corePoolSize = 0; // 核心数量
        this.maximumPoolSize = 50; // 最大线程数
        this.keepAliveTime = 30L;
        this.threadFactory = new NamedThreadFactory("task", Thread.MAX_PRIORITY - 5);
        // The queue stores no tasks, so once 50 threads are busy, the inherited CallerRunsPolicy
        // runs new work on the caller.
        this.workQueue = new SynchronousQueue<>();
    }
}
