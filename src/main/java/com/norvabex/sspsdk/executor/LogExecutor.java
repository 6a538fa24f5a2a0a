/*
 * Single-thread logging executor whose one thread may exit after 30 idle seconds.
 */
package com.norvabex.sspsdk.executor;

class LogExecutor extends SingleExecutor {

    private LogExecutor() {
        super();
    }

    @Override
    public void configure() {
        super.configure();

        // A core timeout needs a keep-alive above zero; the inherited zero would make the pool
        // constructor throw.
        this.keepAliveTime = 30L;
        this.threadFactory = new NamedThreadFactory("log", Thread.MAX_PRIORITY - 5);
        this.allowCoreThreadTimeout = true;
    }
}
