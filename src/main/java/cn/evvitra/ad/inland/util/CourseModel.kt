/*
 * Holds one page of CarCourse records together with paging counts and search flags.
 */
package cn.evvitra.ad.inland.util

data class CourseModel(
    val current: Int,
    val hitCount: Boolean,
    val orders: List<Any>,
    val pages: Int,
    val records: List<CarCourse>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
