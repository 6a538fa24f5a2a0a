/*
 * Serial executor: one thread that never times out runs tasks in submission order.
 */
package com.norvabex.sspsdk.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

class SingleExecutor extends BaseExecutor {

    SingleExecutor() {
        super();
    }

    @Override
    public void configure() {
        this.corePoolSize = 1; // 核心数量
        this.maximumPoolSize = 1; // 最大线程数
        this.keepAliveTime = 0L;
        this.threadFactory = new NamedThreadFactory("single", Thread.MAX_PRIORITY - 5);

        this.allowCoreThreadTimeout = false;

        // Holds 128 waiting tasks; one more evicts the oldest queued task.
        this.workQueue = new LinkedBlockingQueue<>((int) Math.pow(2, 7)); // 缓存队列
        this.rejectedHandler = new ThreadPoolExecutor.DiscardOldestPolicy();
    }
}
