/*
 * Groups DangerousAddress items by their dangerousBehavior value for Kotlin Grouping operations,
 * and puts a null behavior under key -1.
 */
package com.gyf.cactus.core.manager

import com.gyf.cactus.core.bean.DangerousAddress

class DangerousAddressGrouping(
    private val source: Iterable<DangerousAddress>
) : Grouping<DangerousAddress, Int> {
    override fun sourceIterator(): Iterator<DangerousAddress> = source.iterator()
    override fun keyOf(element: DangerousAddress): Int = element.dangerousBehavior ?: -1
}
