package cn.evvitra.ad.inland.util

object StatsMath {
    /** The largest value less the smallest; 0 for an empty list. */
    fun calculateMaxMinDifference(values: List<Float>): Float {
        if (values.isEmpty()) return 0f
        return values.max() - values.min()
    }
}
