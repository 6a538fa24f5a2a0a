/*
 * Loads one ad for one slot and reports exposure, click and result tracking URLs for it, plus a
 * static bid-result report. loadAd builds the request body and then either posts it straight to
 * the ad server through onAdResponse or hands it to AdCacheLoader, which calls fetchAd when it
 * needs network data. Network results flow through handleNetworkResponse into handleResponse, and
 * HTTP failures flow through reportLoadError into handleErrorCode. Both notify the weakly held
 * AdListener and the AdRequestCallback. handleResponse sets adInfo and may replace requestId, and
 * reportExposure sets serverTime. reportExposure, trackClick and reportResultTrack read that
 * shared state, so they do nothing useful before a response has been parsed.
 */
package com.zenvero.advista.mob.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.evvitra.ad.inland.util.AdConfig2;
import cn.evvitra.ad.inland.util.AdData2;
import cn.evvitra.ad.inland.util.AdDataUtil;
import cn.evvitra.ad.inland.util.ActivityUtils;
import cn.evvitra.ad.inland.util.AdErrorCodes;
import cn.evvitra.ad.inland.util.HttpClient;
import cn.evvitra.ad.inland.util.AdResponseSaver;
import cn.evvitra.ad.inland.util.AdSwitches;
import cn.evvitra.ad.inland.util.RequestBuilder;
import cn.evvitra.ad.inland.util.ResponseParser;
import cn.evvitra.ad.inland.util.ResponseResult;
import cn.evvitra.ad.inland.util.ThreadPoster;
import cn.evvitra.ad.inland.util.TrackUrlBuilder;

import com.zenvero.advista.database.AdCacheDatabase;
import com.zenvero.advista.database.AdSlotStrategyDatabase;
import com.zenvero.advista.entity.BidRequestEntity;
import com.zenvero.advista.log.AdDebugLog;
import com.zenvero.advista.log.AdLogReporter;
import com.zenvero.advista.mob.ad.cache.AdCacheLoader;
import com.zenvero.advista.mob.ad.cache.AdCacheSelector;
import com.zenvero.advista.mob.ad.listener.AdListener;
import com.zenvero.advista.util.DeviceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AdDataModel {
    public final AdPlaceholder uploadTracker;
    /**
     * Cache identity of this slot. It is passed to AdCacheLoader, AdResponseSaver, the slot
     * strategy lookup and the cache database. Feeds keys carry the ad size, so different sizes of
     * the same slot are cached apart.
     */
    public final String cacheKey;
    public final BidRequestEntity.SpaceScene scene;
    public final int width, height;
    public final int timeoutMs;
    /**
     * Supplies the base, start and success JSON for reports and receives c_request_id whenever the
     * request id changes. If it is null, handleResponse and handleErrorCode return without
     * notifying anyone.
     */
    public LogDataProxy logProxy;
    public final String sposId;
    /**
     * Set by handleResponse for every parsed response, including error responses. While it is
     * null, exposure, click and result tracking do nothing.
     */
    public AdData2 adInfo;
    /**
     * Held weakly so the model does not keep the listener alive. get() may return null at any
     * time, and every use checks for that.
     */
    public WeakReference<AdListener> listenerRef;
    /**
     * Held weakly so the model does not keep the context (often an Activity) alive. loadAd
     * dereferences it without a null check, while the other methods check it.
     */
    public WeakReference<Context> contextRef;

    /**
     * Starts as the caller's id and is replaced by the server-issued id through setRequestId once
     * a response carries one.
     */
    public String requestId;
    /**
     * One handler on the main looper, shared by all instances, used to deliver exposure completion
     * when the context is not an Activity.
     */
    public final static Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Random random = new Random();
    /**
     * Despite the name, this holds the local clock at exposure time. computeExpireTime uses it as
     * the base that delays click uploads.
     */
    public long serverTime;
    /**
     * When this is zero or negative, trackClick derives a deadline from serverTime on each call.
     */
    public long expireTime;
    /**
     * Both load timings are reset to 0 by loadAd and again by handleResponse for any source other
     * than CACHE.
     */
    public long loadStartMs = 0;
    public long loadEndMs = 0;

    /**
     * Keeps the context and listener weakly and derives cacheKey. Any exception during key
     * derivation is logged, and the key falls back to the raw sposId.
     */
    public AdDataModel(Context context,  String requestId,String sposId, BidRequestEntity.SpaceScene scene,
                       int width, int height,
                       LogDataProxy proxy, int timeoutMs,AdListener listener) {
        this.contextRef = new WeakReference<>(context);
        this.requestId = requestId;
        this.sposId = sposId;
        String rawKey = sposId;
        try {
            // Example: sposId "123" at 640x360 in the feeds scene with a listener gives the key
            // "123_640x360". Any other scene, or a null listener, keeps "123".
            boolean isFeeds = (scene == BidRequestEntity.SpaceScene.feeds) && listener != null;
            String slotKey;
            // 信息流按尺寸区分缓存键
            if (!TextUtils.isEmpty(sposId) && scene == BidRequestEntity.SpaceScene.feeds && isFeeds) {
                try {
                    slotKey = sposId + "_" + width + "x" + height;
                } catch (Throwable e) {
                    AdLogReporter.error("AdCacheKeyUtil", e);
                    slotKey = sposId;
                }
            } else {
                slotKey = sposId;
            }
            // An empty derived key leaves rawKey as sposId itself, which can then be empty or
            // null.
            if (!TextUtils.isEmpty(slotKey)) {
                rawKey = slotKey;
            }
        } catch (Throwable e) {
            AdLogReporter.error("AdDataModel", e);
        }
        this.cacheKey = rawKey;
        this.scene = scene;
        this.width = width;
        this.height = height;
        this.logProxy = proxy;
        this.timeoutMs = timeoutMs;
        this.listenerRef = new WeakReference<>(listener);
        this.uploadTracker = new AdPlaceholder();
    }
    /**
     * Prefers a non-empty request id from the ad config over the one passed in. Example: passed
     * "a" with config id "b" stores "b" on the model (which also updates the model's log proxy),
     * or only on proxy when there is no model, and returns "b". If storing throws, the old id is
     * returned.
     */
    public static String resolveRequestId(String requestId, AdData2 adData, AdDataModel model, LogDataProxy proxy) {
        if (adData != null && !TextUtils.isEmpty(AdDataUtil.getRequestId(adData.config))) {
            String newRequestId = AdDataUtil.getRequestId(adData.config);
            if (TextUtils.equals(newRequestId, requestId)) {
                return requestId;
            }
            try {
                if (model != null) {
                    model.setRequestId(newRequestId);
                } else if (proxy != null) {
                    proxy.put("c_request_id", newRequestId);
                }
                return newRequestId;
            } catch (Throwable t) {
                AdLogReporter.error("AdDataModel", t);
                return requestId;
            }
        }
        return requestId;
    }
    /**
     * Empty or unchanged ids are ignored, so c_request_id is rewritten only when a real new id
     * arrives.
     */
    public final void setRequestId(String requestId) {
        try {
            if (!TextUtils.isEmpty(requestId) && !TextUtils.equals(requestId, this.requestId)) {
                this.requestId = requestId;
                if (logProxy != null) {
                    logProxy.put("c_request_id", requestId);
                }
            }
        } catch (Throwable ignore) {
            AdLogReporter.error("AdDataModel", ignore);
        }
    }
    /**
     * Queues one exposure task per track URL and runs complete at most once on the main thread.
     * That happens either right away (no ad, no URLs, or nothing pending from the ad server host)
     * or when an ad-server task reports completion. If contextRef, logProxy or adInfo is null, it
     * returns without ever running complete.
     */
    public final void reportExposure(int width, int height, Runnable complete) {
        if (contextRef == null || logProxy == null || adInfo == null) return;
        // 曝光时间，作为点击上报延迟的基准
        serverTime = System.currentTimeMillis();
        WeakReference<Context> ctxRef = contextRef;
        JSONObject json = logProxy.getBaseJson();
        // A single flag shared by every copy of once, so several finishing tasks still trigger
        // complete a single time through invokeOnce.
        AtomicBoolean finished = new AtomicBoolean(false);
        Runnable once = () -> postToMainThread(ctxRef, finished, json, complete);
        AdData2 data = this.adInfo;
        if (data == null) {
            try {
                once.run();
            } catch (Throwable t) {
                AdLogReporter.error("AdUploadTrackProxy", t);
            }
        } else if (!AdDataUtil.hasAd(data.config)) {
            try {
                once.run();
            } catch (Throwable t) {
                AdLogReporter.error("AdUploadTrackProxy", t);
            }
        } else {
            ArrayList<String> urls = data.getTrackUrls();
            if (urls != null && !urls.isEmpty()) {
                // All tasks in this batch share one absolute expiry: the current time plus the
                // validity read from the config.
                long validity = AdDataUtil.getTrackValidity(data.config);
                long expireAt = System.currentTimeMillis() + validity;
                int pending = 0;
                for (String url : urls) {
                    // The exposure size goes into the URL; the click coordinates, load time and
                    // error code use neutral values (zeros and -1).
                    String trackUrl = TrackUrlBuilder.build(url, width, height, 0, 0, 0, 0, 0L, -1, System.currentTimeMillis());
                    TrackUploader.TrackTask task = new TrackUploader.TrackTask();
                    task.url = trackUrl;
                    data.prepareTrackData();
                    task.trackData = data.getTrackData();
                    task.createTime = System.currentTimeMillis();
                    task.retryCount = 3;
                    task.expireAt = expireAt;
                    // 自有服务器的曝光上报完成后才回调
                    boolean ownServer = !TextUtils.isEmpty(trackUrl) && trackUrl.contains("adserver.example");
                    if (ownServer) {
                        task.onComplete = once;
                    }
                    // The uploader is a process-wide singleton, so its key sets and queue are
                    // shared by all models.
                    TrackUploader uploader = TrackUploader.Holder.INSTANCE;
                    if (TextUtils.isEmpty(task.url)) {
                        continue;
                    }
                    task.type = "exposure";
                    // Falls back to a one-hour expiry (3600000 ms) only when the computed expireAt
                    // is not positive.
                    if (task.expireAt <= 0L) {
                        task.expireAt = System.currentTimeMillis() + 3600000L;
                    }
                    TrackStore store = uploader.store;
                    int retry = task.retryCount;
                    // Clamps retries to the store limit. Example: 3 retries with maxRetry 2 gives
                    // 2, and a non-positive count gets maxRetry.
                    task.retryCount = retry > 0 ? Math.min(retry, store.maxRetry) : store.maxRetry;
                    if (TextUtils.isEmpty(task.dedupKey)) {
                        task.dedupKey = task.url;
                    }
                    // A URL whose key was already added is skipped entirely. It is neither saved
                    // nor queued, and it does not count as pending.
                    if (uploader.exposureKeys.add(!TextUtils.isEmpty(task.dedupKey) ? task.dedupKey : task.url)) {
                        uploader.store.save(task);
                        // Exposure tasks are persisted before being queued, so the store holds
                        // them as well as the queue.
                        uploader.queue.offer(task);
                        if (ownServer) {
                            pending++;
                        }
                    }
                }
                TrackUploader.Holder.INSTANCE.flush();
                // 没有需要等待回调的曝光时直接完成
                if (pending == 0) {
                    try {
                        once.run();
                    } catch (Throwable t) {
                        AdLogReporter.error("AdUploadTrackProxy", t);
                    }
                }
            } else {
                try {
                    once.run();
                } catch (Throwable t) {
                    AdLogReporter.error("AdUploadTrackProxy", t);
                }
            }
        }
    }

    /**
     * For a living Activity, the task runs via runOnUiThread. For a dead Activity, the task is
     * dropped and complete never runs. Any other context, including one already collected, posts
     * to the shared main handler. Exceptions are swallowed.
     */
    public final void postToMainThread(WeakReference<Context> ctxRef, AtomicBoolean flag, JSONObject json, Runnable complete) {
        Context ctx = ctxRef.get();
        Runnable task = () -> invokeOnce(flag, ctxRef, json, complete);
        try {
            if (ctx instanceof Activity) {
                Activity activity = (Activity) ctx;
                if (ActivityUtils.isAlive(activity)) {
                    activity.runOnUiThread(ThreadPoster.wrap(ThreadPoster.createTag("AdDataModel"), task));
                }
            } else {
                ThreadPoster.post(mainHandler, "AdDataModel", task);
            }
        } catch (Throwable ignore) {}
    }

    public final void invokeOnce(AtomicBoolean flag, WeakReference<Context> ctxRef, JSONObject json, Runnable complete) {
        // Only the first caller wins the compareAndSet; later calls return before reporting or
        // completing.
        if (!flag.compareAndSet(false, true)) return;
        Context ctx = ctxRef.get();
        // The exposure report is sent even when complete is null, but only while the context is
        // still reachable.
        if (ctx != null) AdLogReporter.report(json, 7, 1, 0, 0, ctx);
        if (complete != null) {
            // With caching on, the shown ad's cache entry is removed asynchronously before
            // complete runs, so a shown cached ad is not served again.
            if (AdSwitches.cacheEnabled && adInfo != null) {
                try {
                    Context c = (contextRef != null)? contextRef.get() : null;
                    if (c != null) {
                        String rid = AdDataUtil.getRequestId(adInfo.config);
                        if (!TextUtils.isEmpty(rid)) {
                            AdCacheDatabase.getInstance(c).removeAsync(c, rid);
                        }
                    }
                } catch (Throwable t) { AdLogReporter.error("AdDataModel", t); }
            }
            complete.run();
        }
    }
    /**
     * Only with caching on, isEmpty false and an ad present does this mark the current ad's cache
     * entry undelivered. It returns quietly when the context or request id is missing.
     */
    public final void clearCache(boolean isEmpty) {
        if(AdSwitches.cacheEnabled && !isEmpty && adInfo != null){
            try {
                Context c = (contextRef != null)? contextRef.get() : null;
                if (c == null)return;
                String rid = AdDataUtil.getRequestId(adInfo.config);
                if (TextUtils.isEmpty(rid))return;
                deleteCacheIfNeeded(rid, c);
            } catch (Throwable t) {
                AdLogReporter.error("AdDataModel", t);
            }
        }
    }
    /**
     * Entry point for HTTP failures. Should handleErrorCode itself throw, the callback still gets
     * the 60010 error and its message.
     */
    public final void reportLoadError(AdRequestCallback callback, int errCode, String errMsg) {
        try {
            handleErrorCode(callback, errCode, errMsg);
        } catch (Throwable t) {
            AdLogReporter.error("AdDataModel", t);
            notifyError(callback,60010, (String) AdErrorCodes.messages.get(60010));
        }
    }

    /**
     * Precondition: contextRef is non-null, since it is read directly. The feeds scene sends the
     * real size, and other scenes send 0x0. A failure while building the request is reported as
     * 60010.
     */
    public final void loadAd(AdRequestCallback callback) {

        Context ctx = contextRef.get();
        if (ctx == null) {
            notifyError(callback,60010, "Context已销毁");
            return;
        }

        loadStartMs = 0;
        loadEndMs = 0;
        String req = null;
        try {
            if(scene==BidRequestEntity.SpaceScene.feeds){
                req = RequestBuilder.buildRequest(ctx,requestId,sposId, scene, width, height).toString();
            }else{
                req = RequestBuilder.buildRequest(ctx,requestId,sposId, scene,0, 0).toString();
            }
        } catch (Throwable t) {
            AdLogReporter.error("AdDataModel", t);
            notifyError(callback,60010, (String) AdErrorCodes.messages.get(60010));
            return;
        }
        if(!AdSwitches.cacheEnabled){
            // 未开启缓存：直接网络链路
            onAdResponse(callback,false, req);
            return;
        }
        try {
            final String reqBody = req;
            // The loader is keyed by cacheKey. It receives a callback that fetches from the
            // network with this request body, plus a listener that routes results back to this
            // model and callback.
            new AdCacheLoader(ctx, cacheKey).requestAd(
                    buildCacheCallback(reqBody),
                    new AdDataCacheListener(this, callback)
            );
        } catch (Throwable t) {
            AdLogReporter.error("AdDataModel", t);
            // If the cache path cannot be set up, the code falls back to a direct network request
            // that may still be cached.
            onAdResponse(callback,true, req);
        }
    }
    /**
     * Tags the body as a NETWORK result so handleResponse may write it to the cache.
     */
    public final void handleNetworkResponse(AdRequestCallback callback,boolean canCache,String body) {
        try {
            handleResponse(body, callback, AdCacheSelector.Source.NETWORK,canCache);
        } catch (Throwable t) {
            AdLogReporter.error("AdDataModel", t);
            notifyError(callback,60010, (String) AdErrorCodes.messages.get(60010));
        }
    }

    /**
     * A vanished context is reported to the callback here as 60010. Callers then just return, so
     * they add no second error.
     */
    public final Context getContext(AdRequestCallback callback) {
        Context ctx = (contextRef != null) ? contextRef.get() : null;
        if (ctx == null) {
            notifyError(callback,60010, "Context已销毁");
        }
        return ctx;
    }

    /**
     * Example: timeoutMs 0 gives 5000 ms, and 3000 stays 3000. Success goes to
     * handleNetworkResponse and errors go to reportLoadError, both on the same callback.
     */
    public final void onAdResponse(AdRequestCallback callback,boolean isCanCache, String request) {
        try {
            HttpClient.Request httpRequest = new HttpClient.Request("https://adserver.example/adn/v2/getAd");
            httpRequest.body = request != null ? request : "{}";
            int to = (timeoutMs <= 0) ? 5000 : timeoutMs;
            if (to > 0) {
                httpRequest.timeout = to;
            }
            httpRequest.onSuccess = body -> handleNetworkResponse(callback, isCanCache, body);
            httpRequest.onError = (code, msg) -> reportLoadError(callback, code, msg);
            httpRequest.send();
        } catch (Throwable t) {
            AdLogReporter.error("AdDataModel", t);
            notifyError(callback,60010, (String) AdErrorCodes.messages.get(60010));
        }
    }

    /**
     * Passes 60009 and 60014 through and maps every other code to 60010; for example, 404 becomes
     * 60010. The raw errMsg goes to the logs and the report JSON, while the listener and callback
     * get the mapped code and its table message.
     */
    public final void handleErrorCode(AdRequestCallback callback, int code, String errMsg) {
        try {
            if (logProxy == null) return;
            Context context = getContext(callback);
            if (context == null) return;

            int mappedCode;
            switch (code) {
                case 60009:
                    mappedCode = 60009;
                    break;
                case 60014:
                    mappedCode = 60014;
                    break;
                default:
                    mappedCode = 60010;
                    break;
            }
            String mappedMsg = (String) AdErrorCodes.messages.get(mappedCode);
            AdLogReporter.log(context,2,-1,errMsg);
            JSONObject logJson = logProxy.getBaseJson();
            try { logJson.put("errMsg", errMsg); } catch (Throwable t) { AdLogReporter.error("LogDataProxy", t); }
            AdLogReporter.report(logJson, 6, 1, 2, 0, context);

            AdListener l = (listenerRef == null) ? null : listenerRef.get();
            if (l != null) AdErrorCodes.notifyLoadError(mappedCode, l);
            notifyError(callback,mappedCode, mappedMsg);
            AdDebugLog.log("ad request error "+errMsg);

        } catch (Throwable t) {
            AdLogReporter.error("AdDataModel", t);
            notifyError(callback,60010, (String) AdErrorCodes.messages.get(60010));
        }
    }



    /**
     * Drives one parsed response to an outcome. An empty body gives 60010. Error code 0 with an ad
     * calls onAdLoaded, error code 0 without an ad gives 60001, and any other code notifies the
     * listener and callback.
     */
    public final void handleResponse(String rspBody, AdRequestCallback callback,AdCacheSelector.Source source,boolean canCache) {
        try {
            if (logProxy == null) return;
            Context context = getContext(callback);
            if (context == null) return;
            // 非缓存来源时重置耗时字段
            if (source != AdCacheSelector.Source.CACHE) {
                loadStartMs = 0; loadEndMs = 0;
            }
            if (TextUtils.isEmpty(rspBody)) {
                AdLogReporter.report(logProxy.getStartJson(), 6, 0, 0, 0, context);
                AdLogReporter.log(context,2, -1, "AdKit ad response is empty");

                AdLogReporter.reportError(context, 6,1 , 2, AdErrorCodes.getErrorMessage(60010));
                AdListener listener = (listenerRef == null) ? null : listenerRef.get();
                if (listener != null) AdErrorCodes.notifyLoadError(60010, listener);
                notifyError(callback,60010, (String) AdErrorCodes.messages.get(60010));
                AdDebugLog.log("ad request error "+(String) AdErrorCodes.messages.get(60010));
                return;
            }

            AdConfig2 config = ResponseParser.parseAdConfig(rspBody);
            // 网络结果写入缓存，缓存结果套用最新的广告位策略
            if(canCache && AdSwitches.cacheEnabled){
                try {
                    // The raw network body is saved under cacheKey before parsing results are
                    // checked, so error or empty-ad bodies are saved too.
                    if(source == AdCacheSelector.Source.NETWORK){
                        AdResponseSaver.saveResponse(context, cacheKey, rspBody);
                    }else if (!TextUtils.isEmpty(cacheKey)) {
                        try {
                            Context appContext = context.getApplicationContext();
                            if (appContext != null) {
                                AdConfig2.Strategy strategy = AdSlotStrategyDatabase.getInstance(appContext).getStrategy(cacheKey);
                                if (strategy != null) {
                                    config.strategy = strategy;
                                }
                            }
                        } catch (Throwable t) {
                            // If the strategy lookup fails, it is logged and the strategy parsed
                            // from the cached body is kept.
                            AdLogReporter.error("AdSlotStrategyHelper", t);
                        }
                    }
                } catch (Throwable t) { AdLogReporter.error("AdDataModel", t); }
            }
            // Overwritten even for error responses, so later tracking calls see this latest
            // response.
            this.adInfo = new AdData2(context, config);
            // Adopts the server request id when one is present. persistCache below then saves
            // under that new id.
            setRequestId(AdDataUtil.getRequestId(adInfo.config));
            AdLogReporter.report(logProxy.getStartJson(), 6, 0, 0, 0, context);

            if (adInfo.getErrorCode() == 0) {
                if (AdDataUtil.hasAd(adInfo.config)) {
                    if(canCache){
                        // For network data this stores the body in the cache database; for cached
                        // data it marks the entry delivered.
                        persistCache(context, AdDataUtil.getRequestId(adInfo.config), source, rspBody);
                    }
                    AdLogReporter.log(context, 2, 0,"AdKit ad request success c_requestId = "+AdDataUtil.getRequestId(adInfo.config)+" sposId = "+sposId+" adType = "+scene+"aeCpm = "+ AdDataUtil.getBidPrice(adInfo.config));
                    AdData2 loaded = this.adInfo;
                    // A throwing onAdLoaded is logged so the success report below is still sent.
                    if (callback != null) {
                        try {
                            callback.onAdLoaded(loaded);
                        } catch (Throwable t) {
                            AdLogReporter.error("AdDataModel", t);
                        }
                    }
                    if (logProxy != null) {
                        AdLogReporter.report(logProxy.getSuccessJson(), 6, 1, 0, 0, context);
                    }
                    AdDebugLog.log("ad request success requestId: "+ AdDataUtil.getRequestId(adInfo.config));
                } else {// 请求成功但无广告
                    AdListener listener = (listenerRef == null) ? null : listenerRef.get();
                    if (listener != null) AdErrorCodes.notifyLoadError(60001, listener);
                    AdLogReporter.reportError(context,6,1,2,(String) AdErrorCodes.messages.get(60001));
                    notifyError(callback,60001, (String) AdErrorCodes.messages.get(60001));
                    AdDebugLog.log("ad request success but no ad");
                }
            } else {
                AdLogReporter.log(context, 2, -1, (adInfo.config == null ? null : adInfo.config.title)+"");
                // Error code 1 skips logError; every other non-zero code is logged with its
                // message.
                if(adInfo.getErrorCode() != 1){
                    AdLogReporter.logError(context, adInfo.getErrorCode(), AdErrorCodes.getErrorMessage(adInfo.getErrorCode()));
                }
                AdListener listener = (listenerRef == null) ? null : listenerRef.get();
                if (listener != null) {
                    // The listener gets the code mapped by findErrorCode, with an empty string as
                    // the fallback message, while the callback below gets the raw code. The two
                    // can differ.
                    int mappedCode = AdErrorCodes.findErrorCode(adInfo.getErrorCode());
                    String mappedMsg = null;
                    try {
                        mappedMsg = (String) AdErrorCodes.messages.get(mappedCode);
                        if (mappedMsg == null) mappedMsg = "";
                        listener.onLoadError(mappedCode, mappedMsg);
                    } catch (Exception ignore) {}
                }
                notifyError(callback,adInfo.getErrorCode(), AdErrorCodes.getErrorMessage(adInfo.getErrorCode()));
                AdDebugLog.log("ad request error "+AdErrorCodes.getErrorMessage(adInfo.getErrorCode()));
            }
        } catch (Throwable t) {
            AdLogReporter.error("AdDataModel", t);
            notifyError(callback,60010,(String) AdErrorCodes.messages.get(60010));
        }
    }
    /**
     * Marks the entry undelivered rather than deleting it, and only when caching is on and the id
     * is non-empty.
     */
    private void deleteCacheIfNeeded(String requestId, Context ctx) {
        try {
            if (TextUtils.isEmpty(requestId)) return;
            if (AdSwitches.cacheEnabled && !TextUtils.isEmpty(requestId)) {
                try {
                    Context c = ctx.getApplicationContext();
                    if (c != null) AdCacheDatabase.getInstance(c).markUndeliveredAsync(c, requestId);
                } catch (Throwable t) { AdLogReporter.error("AdCachePersistHelper", t); }
            }
        } catch (Throwable t) {
            AdLogReporter.error("AdDataModel", t);
        }
    }
    /**
     * AdCacheLoader invokes this when it decides network data is needed. The raw result goes to
     * the loader's listener, not to handleResponse.
     */
    public final AdCacheLoader.CacheQueryCallback buildCacheCallback(String fallbackReq) {
        return listener -> fetchAd(fallbackReq, listener);
    }
    /**
     * For a NETWORK source, saves the body under cacheKey with the model's current requestId. For
     * a CACHE source, marks that request delivered. Any other source, or an empty requestId, does
     * nothing.
     */
    public final void persistCache(Context ctx, String requestId, AdCacheSelector.Source source, String body) {
        if (AdSwitches.cacheEnabled && !TextUtils.isEmpty(requestId)) {
            try {
                if(source == AdCacheSelector.Source.NETWORK){
                    String key = cacheKey;
                    String currentRequestId = this.requestId;
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(body)) {
                        try {
                            Context appContext = ctx.getApplicationContext();
                            if (appContext != null) {
                                AdCacheDatabase.getInstance(appContext).saveAsync(appContext, key, body, currentRequestId, true);
                            }
                        } catch (Throwable t) {
                            AdLogReporter.error("AdCachePersistHelper", t);
                        }
                    }
                }else if(source == AdCacheSelector.Source.CACHE){
                    try {
                        Context appContext = ctx.getApplicationContext();
                        if (appContext != null) {
                            AdCacheDatabase.getInstance(appContext).markDeliveredAsync(appContext, requestId);
                        }
                    } catch (Throwable t) {
                        AdLogReporter.error("AdCachePersistHelper", t);
                    }
                }
            } catch (Throwable t) {
                AdLogReporter.error("AdDataModel", t);
            }
        }
    }

    /**
     * Uses the same endpoint and the same 5000 ms default timeout as onAdResponse, but passes raw
     * success and error straight to the loader's listener.
     */
    public final void fetchAd(String reqJson, AdCacheLoader.ResultListener listener) {
        HttpClient.Request httpRequest = new HttpClient.Request("https://adserver.example/adn/v2/getAd");
        httpRequest.body = reqJson != null ? reqJson : "{}";
        int to = (timeoutMs <= 0) ? 5000 : timeoutMs;
        if (to > 0) {
            httpRequest.timeout = to;
        }
        httpRequest.onSuccess = resp -> listener.onSuccess(resp);
        httpRequest.onError = (c,r) -> listener.onError(c,r);
        httpRequest.send();
    }

    public interface AdRequestCallback {
        void onAdLoaded(AdData2 adData);
        void onError(int errorCode, String message);
    }
    /**
     * nextInt(2001) yields 0..2000, so the offset is 1000..3000 ms. Example: serverTime 10000 with
     * offset 1500 gives 11500; with no exposure yet, now is the base.
     */
    public final long computeExpireTime(long now) {
        long randomOffset = 1000 + random.nextInt(2001);
        long base = (serverTime > 0) ? serverTime : now;
        return base + randomOffset;
    }
    public static void notifyError(AdRequestCallback cb, int code, String message) {
        if (cb == null) return;
        try {
            cb.onError(code, message);
        } catch (Throwable t) { AdLogReporter.error("AdDataModel", t); }
    }
    /**
     * Queues click tracking for the first ad's click URLs and returns whether this click counts as
     * sampled. Example: exposure at 10000 with deadline 12000 and a click at 11000 gives remainMs
     * 1000, so uploads wait one second; a click after 12000 sends at once.
     */
    public final boolean trackClick(
            int cx, int cy, int dx, int dy) {
        boolean reportNow = false;
        if (adInfo == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        // Without a stored expireTime, every call draws a new random offset.
        long safeExpire = (expireTime > 0L) ? expireTime : computeExpireTime(now);
        long remainMs = Math.max(0L, safeExpire - now);
        AdData2 data = this.adInfo;
        if (data != null) {
            // 开启点击采样时按比例正常上报，其余点击带 tktp=j 标记
            try {
                AdConfig2 config = data.config;
                AdConfig2.Strategy strategy;
                boolean sampleEnabled;
                if (config != null && (strategy = AdDataUtil.getStrategy(config)) != null) {
                    sampleEnabled = strategy.clickSampleEnabled;
                } else {
                    sampleEnabled = false;
                }
                if (sampleEnabled) {
                    double rate;
                    if (config != null && (strategy = AdDataUtil.getStrategy(config)) != null) {
                        rate = strategy.clickSampleRate;
                    } else {
                        rate = 0.0;
                    }
                    if (Double.isNaN(rate)) {
                        rate = 0.0;
                    }
                    // The rate is compared with 0..99, so 30 reports about 30 percent of clicks,
                    // 100 or more reports all of them, and 0 or NaN reports none. With sampling
                    // off, or on any exception, every click is reported normally.
                    if (rate > 0.0 && new Random().nextInt(100) < rate) {
                        reportNow = true;
                    }
                } else {
                    reportNow = true;
                }
            } catch (Throwable t) {
                AdLogReporter.error("AdUploadTrackProxy", t);
                reportNow = true;
            }
            if (AdDataUtil.hasAd(data.config)) {
                AdConfig2 config = data.config;
                AdConfig2.AdItem.Monitor monitor = null;
                ArrayList<String> clickUrls = null;
                // Click URLs come from the first ad's monitor, and the list stays empty when there
                // is no ad or no monitor.
                if (config != null) {
                    try {
                        clickUrls = new ArrayList<>();
                        AdConfig2.AdItem ad = AdDataUtil.getFirstAd(config);
                        if (ad != null) {
                            monitor = ad.monitor;
                        }
                        if (monitor != null) {
                            ArrayList<String> urls = monitor.clickUrls;
                            if (urls != null && !urls.isEmpty()) {
                                clickUrls = new ArrayList<>(urls);
                            } else {
                                clickUrls = new ArrayList<>();
                            }
                        }
                    } catch (Throwable t) {
                        AdLogReporter.error("AdDataUtil.getClickMonitorUrls", t);
                        clickUrls = new ArrayList<>();
                    }
                }
                if (clickUrls != null && !clickUrls.isEmpty()) {
                    ClickTrackQueue queue = ClickTrackQueue.getInstance(data.context);
                    for (String url : clickUrls) {
                        String trackUrl = TrackUrlBuilder.build(url, 0, 0, cx, cy, dx, dy, 0L, -1, System.currentTimeMillis());
                        TrackUploader.TrackTask task = new TrackUploader.TrackTask();
                        // Unsampled clicks to the ad server host get the tktp=j suffix; URLs for
                        // other hosts are left unchanged.
                        if (!reportNow && trackUrl.contains("adserver.example")) {
                            trackUrl = trackUrl.concat("&tktp=j");
                        }
                        task.url = trackUrl;
                        data.prepareTrackData();
                        task.trackData = data.getTrackData();
                        task.retryCount = 3;
                        long createTime = System.currentTimeMillis();
                        task.createTime = createTime;
                        // Each click task expires 24 hours (86400000 ms) after creation.
                        task.expireAt = 86400000L + createTime;
                        // sendAfter is set only while still inside the post-exposure window, so
                        // late clicks go out without delay.
                        if (remainMs > 0L) {
                            task.sendAfter = createTime + remainMs;
                        }
                        task.type = "click";
                        task.extra = "";
                        // Clicks go through ClickTrackQueue instead of TrackUploader and are not
                        // checked against any key set here.
                        queue.enqueue(task, "click");
                    }
                }
            }
        }
        return reportNow;
    }
    /**
     * Sends the same track URLs as exposure, but with the load time and error code in each URL.
     * Duplicates are filtered by resultKeys, separate from exposure, and unlike exposure the tasks
     * are neither persisted nor given an expiry.
     */
    public final void reportResultTrack(long loadTimeMs, int errorCode) {
        AdData2 data = this.adInfo;
        if(data == null){
            return ;
        }
        if (AdDataUtil.hasAd(data.config)) {
            ArrayList<String> urls = data.getTrackUrls();
            if (urls != null && !urls.isEmpty()) {
                for (String url : urls) {
                    TrackUploader.TrackTask task = new TrackUploader.TrackTask();
                    task.url = TrackUrlBuilder.build(url, 0, 0, 0, 0, 0, 0, loadTimeMs, errorCode, System.currentTimeMillis());
                    data.prepareTrackData();
                    task.trackData = data.getTrackData();
                    task.createTime = System.currentTimeMillis();
                    task.retryCount = 3;
                    TrackUploader uploader = TrackUploader.Holder.INSTANCE;
                    if (TextUtils.isEmpty(task.url)) {
                        continue;
                    }
                    if (TextUtils.isEmpty(task.dedupKey)) {
                        task.dedupKey = task.url;
                    }
                    if (uploader.resultKeys.add(!TextUtils.isEmpty(task.dedupKey) ? task.dedupKey : task.url)) {
                        uploader.queue.offer(task);
                    }
                }
                TrackUploader.Holder.INSTANCE.flush();
            }
        }
    }
    public interface AdResponseCallback {
        void onSuccess();
        void onError(int code, String msg);
    }
    /**
     * Posts userId, transId, appId, sposId, price and acPrice (as extraInfo). With a null adInfo
     * it posts "{}". A failure while filling fields is logged, and the partial JSON is still sent.
     */
    public static void reportBid(String userId, String transId,String acPrice,
                                 AdData2 adInfo,
                                 BidReportCallback callback) {
        String url = "https://adserver.example/adn/v2/cb";
        JSONObject jsonObject = new JSONObject();
        String req = null;
        if (adInfo == null) {
            req = jsonObject.toString();
        }else {
            try {
                DeviceUtils.putJson(jsonObject,"userId",userId);
                DeviceUtils.putJson(jsonObject,"transId",transId);
                DeviceUtils.putJson(jsonObject,"appId",(String) DeviceUtils.configs.get("appid"));
                DeviceUtils.putJson(jsonObject,"sposId",adInfo.getSposId());
                DeviceUtils.putJson(jsonObject,"price","" + AdDataUtil.getBidPrice(adInfo.config));
                DeviceUtils.putJson(jsonObject,"extraInfo",acPrice);
            } catch (Throwable ex) {
                AdLogReporter.error("AdRequest", ex);
            }
            req = jsonObject.toString();
        }
        HttpClient.Request httpRequest = new HttpClient.Request(url);
        httpRequest.body = req != null ? req : "{}";
        httpRequest.onSuccess = resp -> dispatchBidResponse(callback, resp);
        httpRequest.onError = (c,m) -> dispatchBidError(callback, c, m);
        httpRequest.send();
    }
    /**
     * An empty body or a parse failure gives code 0 with a fixed message; otherwise the parsed
     * success flag picks onSuccess or onError with the parsed code and message.
     */
    public static void dispatchBidResponse(AdResponseCallback cb, String resp) {
        try {
            if (TextUtils.isEmpty(resp)) {
                invokeSafely(cb, 0, "响应失败");
                return;
            }
            ResponseResult rs = ResponseParser.parseStatus(resp);
            if (rs.success) {
                invokeSafely(cb);
            } else {
                invokeSafely(cb, rs.code, rs.message);
            }
        } catch (Throwable t) {
            AdLogReporter.error("AdDataModel", t);
            invokeSafely(cb, 0, "响应失败");
        }
    }
    /**
     * Transport errors reach the callback as code 0 with the same fixed message used for empty
     * responses.
     */
    public static void dispatchBidError(AdResponseCallback cb, int code, String msg) {
        invokeSafely(cb, 0, "响应失败");
    }
    /**
     * A null callback is ignored, and an exception from the callback is logged instead of
     * propagated.
     */
    private static void invokeSafely(AdResponseCallback cb) {
        if (cb == null) return;
        try { cb.onSuccess(); } catch (Throwable t) { AdLogReporter.error("AdDataModel", t); }
    }
    private static void invokeSafely(AdResponseCallback cb, int code, String msg) {
        if (cb == null) return;
        try { cb.onError(code, msg); } catch (Throwable t) { AdLogReporter.error("AdDataModel", t); }
    }
}
