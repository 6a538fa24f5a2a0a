/*
 * Implements a ScheduledExecutorService that hands work to a wrapped Executor and uses an Android
 * Handler only to wait out delays. Immediate and submitted tasks go through execute straight to
 * the executor; delayed ones are registered in futures and posted with Handler.postAtTime, and the
 * callback calls execute again when due. The futures map tracks live HandlerFuture instances so
 * shutdown can wait for them: state moves from 0 to 1 on shutdown and to 2 once futures is empty,
 * which releases the terminated latch. A read-write lock keeps the state checks in execute and
 * scheduleTask from interleaving with those transitions.
 */
package cn.evvitra.ad.inland.util;

import android.os.Handler;
import android.os.SystemClock;

import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class HandlerExecutorService extends AbstractExecutorService implements ScheduledExecutorService {
    public final Executor executor;
    /**
     * Used as a set: each HandlerFuture is stored as both key and value, so put reports whether it
     * was already present.
     */
    public final ConcurrentHashMap futures;
    public final Handler handler;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    // 0: running, 1: shutting down, 2: terminated
    public int state = 0;
    /**
     * Counted down once, when state becomes 2; awaitTermination blocks on it.
     */
    public final CountDownLatch terminated;

    @Override // java.util.concurrent.ScheduledExecutorService
    public final ScheduledFuture schedule(Runnable runnable, long delay, TimeUnit unit) {
        return scheduleTask(new ScheduledHandlerFuture(this, runnable, unit.toMillis(delay)));
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit unit) {
        return scheduleTask(new ScheduledHandlerFuture(this, callable, unit.toMillis(delay)));
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public final ScheduledFuture scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        // scheduleAtFixedRate passes true and scheduleWithFixedDelay passes false; otherwise both
        // build the same future type.
        return scheduleTask(new PeriodicHandlerFuture(this, runnable, unit.toMillis(initialDelay), unit.toMillis(period), true));
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public final ScheduledFuture scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit unit) {
        return scheduleTask(new PeriodicHandlerFuture(this, runnable, unit.toMillis(initialDelay), unit.toMillis(delay), false));
    }

    public HandlerExecutorService(Handler handler, Executor executor) {
        this.handler = (Handler) Preconditions3.checkNotNull(handler);
        this.executor = (Executor) Preconditions3.checkNotNull(executor);
        this.futures = new ConcurrentHashMap();
        this.terminated = new CountDownLatch(1);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) throws RejectedExecutionException {
        HandlerFuture future = command instanceof HandlerFuture ? (HandlerFuture) command : null;
        Lock readLock = this.lock.readLock();
        readLock.lock();
        try {
            // While running, a HandlerFuture is still registered because the put is evaluated
            // before the state test. After shutdown starts, a plain Runnable or a HandlerFuture
            // not yet in futures is rejected, but one already registered (put returns itself) may
            // still run, so delayed tasks queued earlier can fire; once terminated, everything is
            // rejected.
            if ((future == null || this.state == 2 || this.futures.put(future, future) != future) && this.state != 0) {
                if (future != null) {
                    // Undo the registration the put just made so a rejected task does not hold
                    // back termination.
                    this.futures.remove(future);
                }
                throw new RejectedExecutionException();
            }
            this.executor.execute(command);
        } finally {
            readLock.unlock();
        }
    }

    @Override // java.util.concurrent.ExecutorService
    public final void shutdown() {
        shutdownInternal(false);
    }

    @Override // java.util.concurrent.ExecutorService
    public final List shutdownNow() {
        shutdownInternal(true);
        // Tracked futures are cancelled rather than handed back, so the list is always empty.
        return Collections.emptyList();
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isShutdown() {
        // True in both the shutting-down and terminated states.
        return !hasState(0);
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isTerminated() {
        return hasState(2);
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.terminated.await(timeout, unit);
    }

    public final boolean hasState(int state) {
        Lock readLock = this.lock.readLock();
        readLock.lock();
        try {
            return this.state == state;
        } finally {
            readLock.unlock();
        }
    }

    public final ScheduledHandlerFuture scheduleTask(final ScheduledHandlerFuture future) {
        // runtime is compared unsigned against uptime; a task already due skips the Handler and
        // goes through execute at once.
        if (Long.compareUnsigned(future.runtime, SystemClock.uptimeMillis()) <= 0) {
            execute(future);
            return future;
        }
        Runnable record = new Runnable() {
            @Override
            public final void run() {
                try {
                    // The future is in futures by now, so execute accepts it even after shutdown
                    // has begun; a rejection is routed to the future as a failure instead of being
                    // thrown on the Handler's thread.
                    execute(future);
                } catch (Exception e) {
                    future.fail(e);
                }
            }
        };
        Lock readLock = this.lock.readLock();
        readLock.lock();
        boolean result;
        try {
            // Same admission rule as execute, applied when the task is queued rather than when it
            // runs.
            if ((this.state == 2 || this.futures.put(future, future) != future) && this.state != 0) {
                this.futures.remove(future);
                throw new RejectedExecutionException();
            }
            result = this.handler.postAtTime(record, future.runtime);
        } finally {
            readLock.unlock();
        }
        // postAtTime returns false when the Handler cannot accept the message, so the registration
        // is undone and the caller gets a rejection.
        if (!result) {
            removeFuture(future);
            throw new RejectedExecutionException();
        }
        return future;
    }

    public final void removeFuture(HandlerFuture future) {
        this.futures.remove(future);
        // The first empty check runs without the write lock; emptiness is checked again under it
        // because another thread may register a future in between. Only this method and
        // shutdownInternal move state to 2.
        if (this.futures.isEmpty() && hasState(1)) {
            Lock writeLock = this.lock.writeLock();
            writeLock.lock();
            try {
                if (this.futures.isEmpty()) {
                    this.terminated.countDown();
                    this.state = 2;
                }
            } finally {
                writeLock.unlock();
            }
        }
    }

    public final void shutdownInternal(boolean force) {
        Lock writeLock = this.lock.writeLock();
        writeLock.lock();
        try {
            // Repeated shutdown calls leave the state alone; an executor with nothing tracked
            // terminates at once.
            if (this.state == 0) {
                this.state = 1;
                if (this.futures.isEmpty()) {
                    this.terminated.countDown();
                    this.state = 2;
                }
            }
        } finally {
            writeLock.unlock();
        }
        if (force) {
            // Cancellation runs after the write lock is released and reaches only futures in the
            // map; plain Runnables given to execute are never tracked.
            Enumeration keys = this.futures.keys();
            while (keys.hasMoreElements()) {
                ((HandlerFuture) keys.nextElement()).cancel(true);
            }
        }
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final RunnableFuture newTaskFor(Runnable runnable, Object result) {
        // AbstractExecutorService builds the tasks for invokeAll and invokeAny through these
        // methods, so those tasks are tracked in futures too.
        return new HandlerFuture(this, runnable, result);
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final RunnableFuture newTaskFor(Callable callable) {
        return new HandlerFuture(this, callable);
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final Future submit(Runnable runnable) {
        // The HandlerFuture itself goes to execute, so it is registered in futures and must finish
        // before shutdown can terminate.
        HandlerFuture future = new HandlerFuture(this, runnable, null);
        execute(future);
        return future;
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final Future submit(Runnable runnable, Object result) {
        HandlerFuture future = new HandlerFuture(this, runnable, result);
        execute(future);
        return future;
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final Future submit(Callable callable) {
        HandlerFuture future = new HandlerFuture(this, callable);
        execute(future);
        return future;
    }
}
