/*
 * Returns the adapter's load result to the loader on the main thread. Both callbacks post to the
 * loader's handler and, wrapped in kf4.b, call onResult for this session: success passes the
 * requestId with no error, and failure passes the code and message with a null requestId.
 */
package com.zenvero.advista.mob.ad.cache;

import cn.evvitra.ad.inland.util.kf4;

public class CacheResultAdapter implements AdCacheLoader.ResultListener {
    public final AdCacheLoader loader;
    public final AdCacheLoader.LoadSession session;

    public CacheResultAdapter(AdCacheLoader loader, AdCacheLoader.LoadSession session) {
        this.loader = loader;
        this.session = session;
    }

    @Override
    public final void onSuccess(final String requestId) {
        loader.handler.post(new Runnable() {
            @Override
            public void run() {
                kf4.b("AdLoadCacheStrategy", () -> loader.onResult(session, requestId, false, 0, null));
            }
        });
    }

    @Override
    public final void onError(final int errorCode, final String errorMessage) {
        loader.handler.post(new Runnable() {
            @Override
            public void run() {
                kf4.b("AdLoadCacheStrategy", () -> loader.onResult(session, null, true, errorCode, errorMessage));
            }
        });
    }
}
