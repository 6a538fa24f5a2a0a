/*
 * Groups dangerous addresses by their dangerous behavior code, and puts addresses with a null code
 * under the key -1.
 */
package com.gyf.cactus.core.manager

import com.gyf.cactus.core.bean.DangerousAddress

internal class DangerousBehaviorKeySource(
    private val items: Iterable<DangerousAddress>,
) : Grouping<DangerousAddress, Int> {
    override fun keyOf(element: DangerousAddress): Int = element.dangerousBehavior ?: -1
    override fun sourceIterator(): Iterator<DangerousAddress> = items.iterator()
}
