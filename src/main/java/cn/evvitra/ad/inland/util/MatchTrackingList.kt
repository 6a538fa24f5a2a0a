/*
 * Keeps a list of items plus a running count of the ones the predicate accepts, so stats() reports
 * both without rescanning. Every method locks the same instance, so the size and count in a Stats
 * are read together.
 */
package cn.evvitra.ad.inland.util

class MatchTrackingList<T>(
    private val matches: (T) -> Boolean
) {
    private val items = ArrayList<T>()
    private var matchCount = 0  // 内部记录命中数

    // 添加新元素
    @Synchronized
    fun add(item: T) {
        items.add(item)
        // The predicate runs once, when the item is added, so the count does not change if the
        // predicate would later answer differently.
        if (matches(item)) matchCount++
    }

    // 清空并重置计数
    @Synchronized
    fun clear() {
        items.clear()
        matchCount = 0
    }

    // 安全获取最后元素
    @Synchronized
    fun lastOrNull(): T? = items.lastOrNull()

    // 获取当前快照
    @Synchronized
    fun snapshot(): ArrayList<T> = ArrayList(items)

    // 获取状态快照
    @Synchronized
    fun stats(): Stats{
        return Stats(items.size, matchCount)
    }

    data class Stats(val size: Int, val matchingCount: Int)
}
