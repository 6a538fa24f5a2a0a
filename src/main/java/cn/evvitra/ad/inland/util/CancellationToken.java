package cn.evvitra.ad.inland.util;

import androidx.annotation.NonNull;

/**
 * 用于取消对异步操作的请求。
 */
public abstract class CancellationToken {
    /**
     * 注册一个监听器，以便在取消此令牌时得到通知。
     * @param callback 当令牌取消时将调用的回调。
     * @return CancellationToken实例
     */
    @NonNull
    public abstract CancellationToken onCanceledRequested(@NonNull CancellationListener callback);

    /**
     * 获取一个值，指示是否取消此任务。
     * @return True表示已取消。
     */
    public abstract boolean isCancellationRequested();
}
