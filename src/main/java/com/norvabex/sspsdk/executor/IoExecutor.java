/*
 * I/O pool of 4 to 20 threads; once the inherited 10-slot queue is full and all threads are busy,
 * the oldest queued task is dropped to make room.
 */
package com.norvabex.sspsdk.executor;

import java.util.concurrent.ThreadPoolExecutor;

final class IoExecutor extends BaseExecutor {

    private IoExecutor() {
        super();
    }

    @Override
    public void configure() {
        this.corePoolSize = 4;
        this.maximumPoolSize = 20;
        this.threadFactory = new NamedThreadFactory("io", Thread.MAX_PRIORITY - 5);
        this.rejectedHandler = new ThreadPoolExecutor.DiscardOldestPolicy();
    }
}
