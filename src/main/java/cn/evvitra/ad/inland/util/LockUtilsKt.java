/*
 * Runs a Function0 while holding a lock and returns its result: a plain Lock, or the read or write
 * lock of a ReentrantReadWriteLock. Each helper locks before its try block, so a failed lock() is
 * never followed by an unlock, and releases the lock even when the action throws.
 */
package cn.evvitra.ad.inland.util;

import kotlin.jvm.internal.InlineMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.internal.InlineOnly;
import kotlin.jvm.functions.Function0;

public final class LockUtilsKt {
    @InlineOnly
    public static final <T> T withLock(Lock lock, Function0<? extends T> action) {
        Intrinsics.checkNotNullParameter(lock, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        lock.lock();
        try {
            return action.invoke();
        } finally {
            InlineMarker.finallyStart(1);
            lock.unlock();
            InlineMarker.finallyEnd(1);
        }
    }

    @InlineOnly
    public static final <T> T withReadLock(ReentrantReadWriteLock lock, Function0<? extends T> action) {
        Intrinsics.checkNotNullParameter(lock, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        readLock.lock();
        try {
            return action.invoke();
        } finally {
            InlineMarker.finallyStart(1);
            readLock.unlock();
            InlineMarker.finallyEnd(1);
        }
    }

    @InlineOnly
    public static final <T> T withWriteLock(ReentrantReadWriteLock lock, Function0<? extends T> action) {
        Intrinsics.checkNotNullParameter(lock, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        // Read holds have to be released before the write lock can be taken; they are restored afterwards.
        int readCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
        // For example, a thread holding two read holds and no write hold drops both here; with any
        // read hold kept, writeLock.lock() would wait forever.
        for (int i = 0; i < readCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            T result = action.invoke();
            InlineMarker.finallyStart(1);
            // Read holds are taken back while the write lock is still held, which a writer may
            // always do, so the thread returns with the same read holds it came in with.
            for (int i = 0; i < readCount; i++) {
                readLock.lock();
            }
            writeLock.unlock();
            InlineMarker.finallyEnd(1);
            return result;
        } catch (Throwable th) {
            // The failure path restores read holds and unlocks the same way, then rethrows the
            // original throwable.
            InlineMarker.finallyStart(1);
            for (int i = 0; i < readCount; i++) {
                readLock.lock();
            }
            writeLock.unlock();
            InlineMarker.finallyEnd(1);
            throw th;
        }
    }
}
