/*
 * Each call returns a new, empty int-to-fragment HashMap with an initial capacity of 2.
 */
package com.solrino.coach

import com.velviren.core.base.BaseFragment

object FragmentMapFactory : () -> HashMap<Int, BaseFragment<*>> {
    override fun invoke(): HashMap<Int, BaseFragment<*>> {
        return HashMap(2)
    }

}
