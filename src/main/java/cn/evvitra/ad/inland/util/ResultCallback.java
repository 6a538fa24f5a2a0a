package cn.evvitra.ad.inland.util;

import org.jetbrains.annotations.Nullable;

/**
 * Receives the outcome of an operation.
 */
public interface ResultCallback {

    /**
     * Cancel.
     */
    void cancel(@Nullable String id, @Nullable String orderId);

    /**
     * To be confirmed.
     */
    void waitConfirm(@Nullable String id, @Nullable String orderId);

    /**
     * Success.
     */
    void success(@Nullable String id, @Nullable String orderId);

    /**
     * Failed.
     *
     * @param failCode Fail code.
     */
    void failed(int failCode, @Nullable String id, @Nullable String orderId);

}
