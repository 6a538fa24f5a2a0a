/*
 * Owns one settable token, created with the source; cancel() cancels it and getToken() returns
 * that same instance as a CancellationToken.
 */
package cn.evvitra.ad.inland.util;

import androidx.annotation.NonNull;

/** 取消令牌源 */
public class CancellationTokenSource {

    public final SettableCancellationToken token = new SettableCancellationToken();

    /** 取消源 */
    public void cancel() {
        token.cancel();
    }

    /** 获取取消令牌 */
    @NonNull
    public CancellationToken getToken() {
        return token;
    }
}
