/*
 * Creates non-daemon threads named from a prefix, a process-wide factory counter and a per-factory
 * thread counter, at a priority kept within the legal range.
 */
package com.norvabex.sspsdk.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final String namePrefix;
    private final int priority;

    public NamedThreadFactory(String name) {
        this(name, Thread.MAX_PRIORITY - 5);
    }

    public NamedThreadFactory(String name, int priority) {
        this.priority = priority;
        // Every factory instance takes the next pool number, and the base default factory made
        // before configure() takes one too, so if IoExecutor is the first executor built, its
        // threads are ssp_thread_io_p2t1, ssp_thread_io_p2t2 and so on.
        namePrefix = "ssp_thread_" + name + "_p" + POOL_NUMBER.getAndIncrement() + "t";
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, namePrefix + threadNumber.getAndIncrement());
        if (t.isDaemon()) {
            // A new thread inherits daemon status from its creator, so it is reset here so the
            // thread does not die with the process's last user thread.
            t.setDaemon(false);
        }
        // Out-of-range priorities fall back to NORM_PRIORITY instead of letting setPriority throw.
        boolean outSide = priority > Thread.MAX_PRIORITY || priority < Thread.MIN_PRIORITY;
        t.setPriority(outSide ? Thread.NORM_PRIORITY : priority);
        return t;
    }
}
