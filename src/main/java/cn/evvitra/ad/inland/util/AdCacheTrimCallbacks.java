/*
 * Reacts to system memory-pressure callbacks by lowering the unshown-ad cache's size limit, using
 * stricter limits for more severe levels, and asking it to trim; any exception is logged and not
 * rethrown.
 */
package cn.evvitra.ad.inland.util;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.zenvero.advista.log.AdLog;
import com.zenvero.advista.mob.ad.AdUnshownLruCache;

public class AdCacheTrimCallbacks implements ComponentCallbacks2 {
    public final AdUnshownLruCache cache;

    public AdCacheTrimCallbacks(AdUnshownLruCache cache) {
        this.cache = cache;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public final void onLowMemory() {
        try {
            // Handled like the most severe trim level: the limit drops to 2 and trim is called
            // with true, the same as the critical branch of onTrimMemory.
            cache.maxSize = 2;
            cache.trim(true);
        } catch (Throwable e) {
            AdLog.error("AdUnshownLruCache", e);
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        try {
            // 内存越紧张，未展示广告缓存的上限越小
            if (level >= TRIM_MEMORY_COMPLETE || level == TRIM_MEMORY_RUNNING_CRITICAL) {
                cache.maxSize = 2;
                cache.trim(true);
            } else if (level >= TRIM_MEMORY_BACKGROUND || level == TRIM_MEMORY_RUNNING_LOW || level == TRIM_MEMORY_RUNNING_MODERATE) {
                // Takes BACKGROUND and above up to COMPLETE, plus RUNNING_LOW and
                // RUNNING_MODERATE; RUNNING_CRITICAL never gets here because the first branch
                // handles it.
                cache.maxSize = 5;
                cache.trim(false);
            } else if (level <= TRIM_MEMORY_UI_HIDDEN) {
                // Reached for UI_HIDDEN and other low values not matched above; only the limit
                // changes and no trim is requested.
                cache.maxSize = 10;
            }
        } catch (Throwable e) {
            AdLog.error("AdUnshownLruCache", e);
        }
    }
}
