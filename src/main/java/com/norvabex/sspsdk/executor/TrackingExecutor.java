/*
 * Tracking pool at maximum priority: 4 core threads, growing up to 10 once the inherited 10-slot
 * queue fills, after which callers run the overflow.
 */
package com.norvabex.sspsdk.executor;

final class TrackingExecutor extends BaseExecutor {
    private TrackingExecutor() {
        super();
    }

    @Override
    public void configure() {
        this.corePoolSize = 4; // 核心数量
        this.maximumPoolSize = 10; // 最大线程数
        this.threadFactory = new NamedThreadFactory("tracking", Thread.MAX_PRIORITY);
    }
}
