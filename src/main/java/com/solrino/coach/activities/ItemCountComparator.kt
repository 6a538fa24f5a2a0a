/*
 * A comparator for FilterStat entries that looks only at count.
 */
package com.solrino.coach.activities

import cn.evvitra.ad.inland.util.FilterStat

// Orders by count, highest first.
class ItemCountComparator : Comparator<FilterStat> {
    /**
     * The arguments are swapped, so counts 3 and 7 give compareValues(7, 3) > 0 and 7 sorts first.
     */
    override fun compare(left: FilterStat, right: FilterStat): Int = compareValues(right.count, left.count)
}
