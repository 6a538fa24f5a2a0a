package com.solrino.coach

import com.bumptech.glide.Glide

import cn.evvitra.ad.inland.util.CacheCleaner

/**
 * 清理 App 缓存及 Glide 磁盘缓存。
 */
suspend fun clearAppCache() {
    // Switches no dispatcher itself, so callers must invoke it from an IO context.
    CacheCleaner.clearAllCache(App.instance())

    // 清理 Glide 磁盘缓存（需在 IO 线程）
    Glide.get(App.instance()).clearDiskCache()
}
