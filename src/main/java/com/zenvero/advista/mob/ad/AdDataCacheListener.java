/*
 * Routes cache-loader results for one AdDataModel request back into that model and its
 * AdRequestCallback. A successful load maps the model's cacheKey to the loaded key in
 * CacheKeyStore and, when ad reuse is on, in AdCacheDatabase as well. A cache hit records load
 * timing and then passes the key to handleResponse, and a load error goes to dispatchError. Each
 * callback catches every Throwable, and the hit and error paths report code 60010 through
 * notifyError when their own handling throws.
 */
package com.zenvero.advista.mob.ad;

import android.content.Context;
import android.text.TextUtils;

import cn.evvitra.ad.inland.util.ADConfig;
import cn.evvitra.ad.inland.util.AdErrorCodes;
import cn.evvitra.ad.inland.util.CacheKeyStore;

import com.zenvero.advista.database.AdCacheDatabase;
import com.zenvero.advista.log.Logger2;
import com.zenvero.advista.mob.ad.cache.AdCacheLoader;
import com.zenvero.advista.mob.ad.cache.AdCacheSelector;

/**
 * 广告缓存加载结果回调，转交给 AdDataModel 处理
 */
public class AdDataCacheListener implements AdCacheLoader.LoadCallback {

    public final AdDataModel adModel;

    public final AdDataModel.AdRequestCallback callback;

    public AdDataCacheListener(AdDataModel adModel, AdDataModel.AdRequestCallback callback) {
        this.adModel = adModel;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String cacheKey) {
        try {
            // The model holds its Context through a reference that may be cleared. A cleared
            // reference, or an empty key on either side, ends the call with nothing stored.
            Context context = adModel.contextRef != null ? adModel.contextRef.get() : null;
            if (context == null || TextUtils.isEmpty(cacheKey)
                    || TextUtils.isEmpty(adModel.cacheKey)) {
                return;
            }
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                return;
            }
            // 开启缓存复用时持久化缓存
            try {
                // The inner try keeps a database failure from skipping CacheKeyStore.save below.
                // realCacheKey is the model's key, cacheKey is the loaded one, and requestId is
                // stored as the placement id.
                String realCacheKey = adModel.cacheKey;
                String placementId = adModel.requestId;
                if (ADConfig.ad_re_use && !TextUtils.isEmpty(realCacheKey)
                        && !TextUtils.isEmpty(cacheKey)) {
                    Context cachedContext = applicationContext.getApplicationContext();
                    if (cachedContext != null) {
                        AdCacheDatabase.getInstance(cachedContext)
                                .saveAsync(cachedContext, realCacheKey, cacheKey, placementId, false);
                    }
                }
            } catch (Throwable e) {
                Logger2.error("AdCachePersistHelper", e);
            }
            // Runs whether or not reuse is enabled, so the key mapping is stored on every
            // successful load that has a live context.
            CacheKeyStore.save(applicationContext, adModel.cacheKey, cacheKey);
        } catch (Throwable e) {
            Logger2.error("AdDataModel", e);
        }
    }

    @Override
    public final void onCacheHit(String cacheKey, AdCacheSelector.Source source, long loadStartTime, long loadEndTime) {
        try {
            // 仅在命中缓存且时间有效时记录加载时间，否则清零
            if (source == AdCacheSelector.Source.CACHE && loadStartTime > 0L && loadEndTime > 0L) {
                adModel.cacheLoadStartTime = loadStartTime;
                adModel.cacheLoadEndTime = loadEndTime;
            } else {
                // Zeroing stops timings from an earlier cache hit from being reported with this
                // response.
                adModel.cacheLoadStartTime = 0L;
                adModel.cacheLoadEndTime = 0L;
            }
            if (adModel.getContext(callback) != null) {
                adModel.handleResponse(cacheKey, callback, source, true);
            }
        } catch (Throwable e) {
            Logger2.error("AdDataModel", e);
            // Falls back to error 60010 with its AdErrorCodes message, so the caller still gets a
            // result when handling throws.
            AdDataModel.notifyError(callback,
                    60010,
                    AdErrorCodes.messages.get(60010));
        }
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        try {
            // No error is dispatched once getContext returns null for this callback.
            if (adModel.getContext(callback) != null) {
                adModel.dispatchError(callback, errorCode, errorMessage);
            }
        } catch (Throwable e) {
            Logger2.error("AdDataModel", e);
            AdDataModel.notifyError(callback,
                    60010,
                    AdErrorCodes.messages.get(60010));
        }
    }
}
