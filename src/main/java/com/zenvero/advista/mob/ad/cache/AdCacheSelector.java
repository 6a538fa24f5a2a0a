/*
 * Decides whether a fresh load result or a stored cache entry should be used. selectSource builds
 * one candidate from the network ad id and one from the cached entry's responseJson. Each
 * candidate is valid only when the rv returned by r8.b has a equal to 0 and passes i7.i.
 * chooseSource uses whichever candidate is valid; when both are, the higher timestamp wins and a
 * tie goes to the network. Any exception gives Source.NONE with a null url.
 */
package com.zenvero.advista.mob.ad.cache;

import android.text.TextUtils;

import cn.evvitra.ad.inland.util.i7;
import cn.evvitra.ad.inland.util.r8;
import cn.evvitra.ad.inland.util.rv;

import com.zenvero.advista.database.AdCacheDatabase;
import com.zenvero.advista.log.Logger2;

/**
 * 负责网络与缓存数据的选择逻辑。
 */
public final class AdCacheSelector {

    /** 数据来源 */
    public enum Source { NETWORK, CACHE, NONE }

    /** 选择结果 */
    public static final class SelectionResult {
        public final Source source;
        public final String url;

        public SelectionResult(Source source, String url) {
            this.source = source;
            this.url = url;
        }
    }

    /**
     * timestamp holds i7.d of the config for the network candidate and the entry's bidPrice for
     * the cache, so chooseSource compares those two values.
     */
    public static final class CacheCandidate {
        public String cachedUrl;
        public boolean valid;
        public int timestamp;
    }

    public static SelectionResult selectSource(String networkAdId,
                                               AdCacheDatabase.CacheEntry cached,
                                               long nowMs) {
        SelectionResult result;
        try {
            CacheCandidate network = new CacheCandidate();
            if (!TextUtils.isEmpty(networkAdId)) {
                try {
                    rv cfg = r8.b(networkAdId);
                    // A failure while checking the network id leaves that candidate invalid, but
                    // the cache can still win.
                    if (cfg.a == 0 && i7.i(cfg)) {
                        network.valid = true;
                        network.timestamp = i7.d(cfg);
                    }
                } catch (Throwable t) {
                    Logger2.error("AdCacheSelector", t);
                }
            }
            CacheCandidate cache = buildCacheCandidate(cached, nowMs);
            result = chooseSource(network, networkAdId, cache);
        } catch (Throwable t) {
            Logger2.error("AdCacheSelector", t);
            result = new SelectionResult(Source.NONE, null);
        }
        return result;
    }

    public static CacheCandidate buildCacheCandidate(AdCacheDatabase.CacheEntry cached, long nowMs) {
        CacheCandidate cache = new CacheCandidate();
        // Expired entries and entries without responseJson stay invalid without ever being passed
        // to r8.b.
        if (cached != null && cached.isValidAt(nowMs) && !TextUtils.isEmpty(cached.responseJson)) {
            try {
                rv cfg = r8.b(cached.responseJson);
                if (cfg.a == 0 && i7.i(cfg)) {
                    // The url of a cache selection is the stored responseJson, and resolve reports
                    // it as the requestId of the cache hit.
                    cache.cachedUrl = cached.responseJson;
                    cache.valid = true;
                    cache.timestamp = cached.bidPrice;
                }
            } catch (Throwable t) {
                Logger2.error("AdCacheSelector", t);
            }
        }
        return cache;
    }

    public static SelectionResult chooseSource(CacheCandidate network,
                                               String networkUrl,
                                               CacheCandidate cache) {
        SelectionResult result;
        try {
            if (!network.valid && !cache.valid) {
                result = new SelectionResult(Source.NONE, null);
            } else if (network.valid && !cache.valid) {
                result = new SelectionResult(Source.NETWORK, networkUrl);
            } else if (!network.valid) {
                result = new SelectionResult(Source.CACHE, cache.cachedUrl);
            } else {
                // Example: network 5 and cache 5 picks NETWORK; network 5 and cache 6 picks CACHE.
                if (network.timestamp >= cache.timestamp) {
                    result = new SelectionResult(Source.NETWORK, networkUrl);
                } else {
                    result = new SelectionResult(Source.CACHE, cache.cachedUrl);
                }
            }
        } catch (Throwable t) {
            Logger2.error("AdCacheSelector", t);
            result = new SelectionResult(Source.NONE, null);
        }
        return result;
    }
}
