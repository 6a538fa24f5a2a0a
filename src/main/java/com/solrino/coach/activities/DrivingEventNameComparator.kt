/*
 * Orders driving events by name in ascending order, and compareValues puts a null name first.
 */
package com.solrino.coach.activities

import com.gyf.cactus.core.algorithm.pro.DrivingEvent

class DrivingEventNameComparator : Comparator<DrivingEvent> {
    override fun compare(left: DrivingEvent, right: DrivingEvent): Int = compareValues(left.name, right.name)
}
