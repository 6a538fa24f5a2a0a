/*
 * Settles one ad request by weighing a cached entry for the slot against the result of a fresh
 * adapter load. requestAd creates a LoadSession, starts the asynchronous database lookup in
 * queryCache, then starts the adapter load and a main-thread timeout in startLoad. The cache
 * arrival, the timeout and the adapter result each set a flag and call tryResolve. resolve runs
 * once the cache answer exists and either the load has answered or the timeout has fired; it asks
 * AdCacheSelector for a source and reports through LoadCallback. Most terminal paths claim the
 * session's finished flag with compareAndSet, so each session reports one hit or error, and
 * onSuccess may follow on its own.
 */
package com.zenvero.advista.mob.ad.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.evvitra.ad.inland.util.fb5;
import cn.evvitra.ad.inland.util.kf4;
import cn.evvitra.ad.inland.util.re1;
import cn.evvitra.ad.inland.util.tk0;

import com.zenvero.advista.database.AdCacheDatabase;
import com.zenvero.advista.log.Logger2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Manages the race-condition logic between cache query and network ad load.
 */
public class AdCacheLoader {

    /**
     * Load result callback.
     */
    public interface LoadCallback {
        /**
         * Ad selected from the given source.
         */
        void onCacheHit(String requestId,
                        AdCacheSelector.Source source,
                        long cachedAtMs,
                        long expireDurationMs);

        /**
         * Ad loaded successfully.
         */
        void onSuccess(String requestId);

        /**
         * Ad loading failed.
         *
         * @param code error code
         * @param reason error description
         */
        void onError(int code, String reason);
    }

    /**
     * Starts the ad load and reports the result to the given listener.
     */
    public interface CacheQueryCallback {
        void onCacheResult(ResultListener listener);
    }

    /**
     * Adapter-provided result listener.
     */
    public interface ResultListener {
        /**
         * Adapter loaded successfully and returned a requestId.
         */
        void onSuccess(String requestId);

        /**
         * Adapter failed to load.
         */
        void onError(int errorCode, String reason);
    }

    /**
     * Holds the application context rather than the caller's, so the loader does not keep a
     * shorter-lived context alive.
     */
    public final Context context;
    public final String slotId;
    /**
     * Null only when there is no application context, and requestAd then fails straight away.
     */
    public final AdCacheDatabase database;
    /**
     * The timeout, the cache arrival and the adapter results are all posted to the main looper, so
     * resolution normally runs on one thread.
     */
    public final Handler handler;

    public AdCacheLoader(Context context, String slotId) {
        Context app = context.getApplicationContext();
        this.slotId = slotId;
        this.context = app;
        this.database = app == null ? null :  AdCacheDatabase.getInstance(app);
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Request an ad by racing cache retrieval and network load.
     */
    public final void requestAd(final CacheQueryCallback queryCallback, final LoadCallback callback) {
        // Bad input is reported at once as error code 0 with an empty reason, and no session is
        // created.
        boolean invalidInput = (queryCallback == null || database == null || TextUtils.isEmpty(slotId));
        if (invalidInput) {
            notifyError(callback, 0, "");
        } else {
            LoadSession session = null;
            try {
                session = new LoadSession(callback);
                // The cache query starts first, but its answer comes back asynchronously, so
                // either the cache or the load result may arrive first.
                queryCache(session);
                startLoad(session, queryCallback);
            } catch (Throwable t) {
                Logger2.error("AdLoadCacheStrategy", t);
                // Claiming the session and cancelling the timeout makes late results take the
                // finished path in onResult, which forwards only a successful requestId.
                if (session != null) {
                    session.finished.set(true);
                    try {
                        if (session.timeoutTask != null) {
                            handler.removeCallbacks(session.timeoutTask);
                        }
                    } catch (Throwable ignore) {
                        Logger2.error("AdLoadCacheStrategy", ignore);
                    }
                }
                notifyError(callback, 0, "");
            }
        }
    }

    public final void startLoad(final LoadSession session, CacheQueryCallback queryCallback) {
        session.timeoutTask = new Runnable() {
            @Override
            public void run() {
                if (session.finished.get()) {
                    return;
                }
                try {
                    // Setting timedOut lets resolve go ahead without a load result, but only once
                    // the cache answer is also in.
                    session.timedOut.set(true);
                    session.tryResolve();
                } catch (Throwable t) {
                    Logger2.error("AdLoadCacheStrategy", t);
                }
            }
        };
        long configuredDelay = tk0.B;
        // A non-positive value from tk0.B falls back to 1000 ms; for example 0 gives 1000 and 3000
        // stays 3000.
        long delay = configuredDelay <= 0 ? 1000L : configuredDelay;
        handler.postDelayed(session.timeoutTask, delay);
        // --- Network load ---
        try {
            queryCallback.onCacheResult(new CacheResultAdapter(AdCacheLoader.this, session));
        } catch (Throwable t2) {
            Logger2.error("AdLoadCacheStrategy", t2);
            // A synchronous throw from the adapter is recorded as a failed load with code 0.
            onResult(session, null, true, 0, "");
        }
    }

    public final void onResult(LoadSession session, String requestId, boolean isError, int errorCode, String reason) {
        try {
            if (session.finished.get()) {
                // After the session has finished, a successful load is still forwarded through
                // onSuccess, while errors are dropped.
                if (!isError && !TextUtils.isEmpty(requestId)) {
                    notifySuccess(session.callback, requestId);
                }
            } else {
                try {
                    if (session.timeoutTask != null) {
                        handler.removeCallbacks(session.timeoutTask);
                    }
                } catch (Throwable tt) {
                    Logger2.error("AdLoadCacheStrategy", tt);
                }

                // The isError flag goes into the entry's fromCache field, which resolve reads as
                // "the load failed".
                session.networkEntry.set(new CacheEntry(requestId, isError, errorCode, reason));
                session.networkReady.set(true);
                session.tryResolve();
            }
        } catch (Throwable t) {
            Logger2.error("AdLoadCacheStrategy", t);
            // If recording the result fails, the first claimant of finished reports error 0 so the
            // caller is not left waiting.
            if (session.finished.compareAndSet(false, true)) {
                notifyError(session.callback, 0,"");
            }
        }
    }

    /**
     * Per-request state written by the cache callback, the timeout task and onResult; the atomics
     * let these run in any order.
     */
    public final class LoadSession {
        public volatile Runnable timeoutTask;
        public final AtomicReference<com.zenvero.advista.database.AdCacheDatabase.CacheEntry> cachedEntry = new AtomicReference<>();
        public final AtomicReference<CacheEntry> networkEntry = new AtomicReference<>();
        public final AtomicBoolean cacheReady = new AtomicBoolean(false);
        public final AtomicBoolean networkReady = new AtomicBoolean(false);
        public final AtomicBoolean timedOut = new AtomicBoolean(false);
        public final AtomicBoolean finished = new AtomicBoolean(false);
        public final LoadCallback callback;

        public LoadSession(LoadCallback callback) {
            this.callback = callback;
        }

        /**
         * The cache answer is always required, and the timeout can only stand in for the load
         * result. Cache ready plus a timeout resolves; cache ready with neither a load result nor
         * a timeout waits.
         */
        public final void tryResolve() {
            if (finished.get()) {
                return;
            }
            try {
                if (!cacheReady.get()) {
                    return;
                }
                if (!networkReady.get() && !timedOut.get()) {
                    return;
                }
                resolve();
            } catch (Throwable t) {
                Logger2.error("AdLoadCacheStrategy", t);
                if (finished.compareAndSet(false, true)) {
                    AdCacheLoader.notifyError(callback, 0,"");
                }
            }
        }

        /**
         * Picks an outcome from the cached entry and the load result. Afterwards it may pass the
         * load's requestId through onSuccess, and if the cached row was not used it hands that row
         * back with markUndeliveredAsync.
         */
        public final void resolve() {
            com.zenvero.advista.database.AdCacheDatabase.CacheEntry cached = cachedEntry.get();
            boolean cacheAttempted = false;
            boolean cacheConsumed = false;
            String cacheRequestId = null;
            try {
                String networkRequestId = null;
                boolean networkFromCache = false;
                // netEntry.fromCache carries the load's error flag, so networkRequestId is set
                // only for a successful load and networkFromCache means the load failed.
                CacheEntry netEntry = networkReady.get() ? networkEntry.get() : null;
                if (netEntry != null && !netEntry.fromCache) {
                    networkRequestId = netEntry.requestId;
                }
                if (netEntry != null && netEntry.fromCache) {
                    networkFromCache = true;
                }

                // Build validated cached entry (clear invalid ones)
                long now = System.currentTimeMillis();
                // An expired entry is treated as missing for the selection, but cached is still
                // kept so its claim can be rolled back below.
                com.zenvero.advista.database.AdCacheDatabase.CacheEntry validCached = (cached != null && !cached.isValidAt(now)) ? null : cached;

                // Use shared selector to decide source and chosen requestId
                AdCacheSelector.SelectionResult selection =
                        AdCacheSelector.selectSource(
                                networkRequestId,
                                validCached,
                                now);

                if (selection.source == AdCacheSelector.Source.NONE || TextUtils.isEmpty(selection.url)) {
                    // 已超时但网络结果未到：保留缓存领取，等待网络结果
                    if (timedOut.get() && !networkReady.get()) {
                        return;
                    }
                    if (networkFromCache) {
                        if (finished.compareAndSet(false, true)) {
                            // A failed load reports the adapter's own code and message.
                            AdCacheLoader.notifyError(callback, netEntry.errorCode, netEntry.errorMessage);
                        }
                    } else if (TextUtils.isEmpty(networkRequestId)) {
                        if (finished.compareAndSet(false, true)) {
                            notifyError(callback, 0, "");
                        }
                    } else if (finished.compareAndSet(false, true)) {
                        // A load requestId that the selector did not accept is still reported as a
                        // NETWORK hit, with zero cache timestamps.
                        notifyCacheHit(callback, networkRequestId, AdCacheSelector.Source.NETWORK, 0L, 0L);
                    }
                } else if (selection.source == AdCacheSelector.Source.CACHE
                        && (!fb5.h(context) || networkFromCache)) {
                    // 不采用缓存，直接返回错误
                    if (finished.compareAndSet(false, true)) {
                        // When fb5.h(context) is false the error is 60014; otherwise the load's
                        // own error is reported, and 60014 is the fallback if there is no load
                        // entry.
                        if (!fb5.h(context)) {
                            AdCacheLoader.notifyError(callback, 60014, (String) re1.b.get(60014));
                        } else if (netEntry != null) {
                            AdCacheLoader.notifyError(callback, netEntry.errorCode, netEntry.errorMessage);
                        } else {
                            AdCacheLoader.notifyError(callback, 60014, (String) re1.b.get(60014));
                        }
                    }
                } else {
                    cacheAttempted = selection.source == AdCacheSelector.Source.CACHE;
                    if (cacheAttempted) {
                        // When the cache wins, the load's requestId is kept so it can still go to
                        // onSuccess after the cache hit; it is null if only the timeout fired.
                        cacheRequestId = networkRequestId;
                    }
                    if (finished.compareAndSet(false, true)) {
                        AdCacheSelector.Source source = selection.source;
                        long cachedAt = 0L;
                        long expiration = 0L;
                        // cacheConsumed is set only when the cache hit is actually reported, and
                        // only then is the rollback below skipped.
                        if (source == AdCacheSelector.Source.CACHE && validCached != null) {
                            cacheConsumed = true;
                            cachedAt = validCached.cachedAtMs;
                            expiration = validCached.expireDurationMs;
                        }
                        notifyCacheHit(callback, selection.url, source, cachedAt, expiration);
                    }
                }
            } catch (Throwable t) {
                // Even after an error, the finally block still runs the onSuccess hand-off and the
                // rollback.
                try {
                    Logger2.error("AdLoadCacheStrategy", t);
                    if (finished.compareAndSet(false, true)) {
                        notifyError(callback, 0,"");
                    }
                } finally {
                    // 采用缓存时，把网络结果交给回调
                    if (cacheAttempted) {
                        notifySuccess(callback, cacheRequestId);
                    }
                    // 缓存未被采用：回滚领取标记
                    if (!cacheConsumed && cached != null && !TextUtils.isEmpty(cached.requestId)) {
                        // This also covers NETWORK wins and the error outcomes, so an unused
                        // cached row does not stay claimed.
                        database.markUndeliveredAsync(context, cached.requestId);
                    }
                }
                return;
            }
            // 采用缓存时，把网络结果交给回调
            if (cacheAttempted) {
                notifySuccess(callback, cacheRequestId);
            }
            // 缓存未被采用：回滚领取标记
            if (!cacheConsumed && cached != null && !TextUtils.isEmpty(cached.requestId)) {
                database.markUndeliveredAsync(context, cached.requestId);
            }
        }
    }

    private static void notifyCacheHit(LoadCallback callback,
                                       String requestId,
                                       AdCacheSelector.Source source,
                                       long cachedAtMs,
                                       long expireDurationMs) {
        // An empty id means there is nothing to show, so the hit is dropped silently.
        if (callback == null || TextUtils.isEmpty(requestId)) {
            return;
        }
        try {
            // Exceptions from the listener are logged here so they do not escape into resolve and
            // set off its error path.
            callback.onCacheHit(requestId, source, cachedAtMs, expireDurationMs);
        } catch (Throwable t) {
            Logger2.error("AdLoadCacheStrategy", t);
        }
    }

    public static void notifySuccess(LoadCallback callback, String requestId) {
        if (callback == null || TextUtils.isEmpty(requestId)) {
            return;
        }
        try {
            callback.onSuccess(requestId);
        } catch (Throwable t) {
            Logger2.error("AdLoadCacheStrategy", t);
        }
    }

    public static void notifyError(LoadCallback callback, int code, String reason) {
        if (callback == null) {
            return;
        }
        try {
            // A null or empty reason is passed on as an empty string.
            String safeReason = TextUtils.isEmpty(reason) ? "" : reason;
            callback.onError(code, safeReason);
        } catch (Throwable t) {
            Logger2.error("AdLoadCacheStrategy", t);
        }
    }

    public final void queryCache(LoadSession session) {
        try {
            // Every path, whether the lookup answers, its callback fails or the call throws, sets
            // cacheReady and posts tryResolve, so a session never waits on the cache forever.
            database.getEntryAsync(slotId, entry -> {
                try {
                    session.cachedEntry.set(entry);
                    session.cacheReady.set(true);
                    handler.post(() -> kf4.b("AdLoadCacheStrategy", session::tryResolve));
                } catch (Throwable t) {
                    Logger2.error("AdLoadCacheStrategy", t);
                    session.cacheReady.set(true);
                    handler.post(() -> kf4.b("AdLoadCacheStrategy", session::tryResolve));
                }
            });
        } catch (Throwable t) {
            Logger2.error("AdLoadCacheStrategy", t);
            session.cacheReady.set(true);
            handler.post(() -> kf4.b("AdLoadCacheStrategy", session::tryResolve));
        }
    }

    /**
     * Result of the adapter load; fromCache is filled with the load's error flag, and requestId is
     * null on failure.
     */
    public static final class CacheEntry {
        public final String requestId;
        public final boolean fromCache;
        public final int errorCode;
        public final String errorMessage;

        public CacheEntry(String requestId, boolean fromCache, int errorCode, String errorMessage) {
            this.requestId = requestId;
            this.fromCache = fromCache;
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }
    }
}
