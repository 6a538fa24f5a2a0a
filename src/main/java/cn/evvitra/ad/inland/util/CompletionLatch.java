package cn.evvitra.ad.inland.util;

import androidx.annotation.NonNull;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 任务状态监听
 *
 */
public final class CompletionLatch implements TaskListener {
    /**
     * With a count of one, whichever callback comes first releases every waiter. Later callbacks
     * find the count at zero and change nothing.
     */
    public final CountDownLatch latch = new CountDownLatch(1);

    public CompletionLatch() {
    }

    public CompletionLatch(CompletionLatchTag tag) {
    }

    /**
     * 任务取消
     */
    @Override
    public final void onCanceled() {
        latch.countDown();
    }

    /**
     * 任务失败
     *
     * @param e 错误
     */
    @Override
    public final void onFailure(@NonNull Exception e) {
        // The exception is dropped, so waiters cannot tell failure from success or cancellation.
        latch.countDown();
    }

    /**
     * 任务成功
     *
     * @param r 结果
     */
    @Override
    public final void onSuccess(Object r) {
        latch.countDown();
    }

    /**
     * 等待
     *
     * @throws InterruptedException throwable
     */
    public final void await() throws InterruptedException {
        latch.await();
    }

    /**
     * 超时
     *
     * @param timeout 超时时常
     * @param unit    单位
     * @return boolean
     * @throws InterruptedException throwable
     */
    public final boolean awaitTimeout(long timeout, TimeUnit unit) throws InterruptedException {
        // Returns false if the timeout passes before any callback.
        return latch.await(timeout, unit);
    }
}
