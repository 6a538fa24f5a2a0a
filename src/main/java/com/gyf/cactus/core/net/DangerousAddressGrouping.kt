/*
 * Adapts DangerousAddress items to Kotlin's Grouping, keyed by dangerousBehavior, with every null
 * behavior falling into the -1 group.
 */
package com.gyf.cactus.core.net

import com.gyf.cactus.core.bean.DangerousAddress

internal class DangerousAddressGrouping(private val addresses: Iterable<DangerousAddress>):Grouping<Any?, Any>{
    override fun sourceIterator(): Iterator<DangerousAddress> = addresses.iterator()

    override fun keyOf(element: Any?): Any = (element as DangerousAddress).dangerousBehavior ?: -1
}
