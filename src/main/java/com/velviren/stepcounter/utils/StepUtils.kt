/*
 * Keeps a shared step-status list and speed flag, and checks whether all statuses mean movement.
 */
package com.velviren.stepcounter.utils

import java.util.LinkedList

object StepUtils {
    val stepStatus = LinkedList<Int>()//0, 保持静止 1低速移动, 2 高速移动, 3: 其他
    var isLowSpeed = true

    fun isStep(list:List<Int>):Boolean{
        // An empty list also passes, since all() is true when there are no elements.
        return list.all { it == 1 || it == 2 }
    }
}
