/*
 * Filters point history by the sign of points and checks share links.
 */
package com.solrino.coach.model

import java.net.URI

object WelfareDetails {
    fun filter(entries: List<WelfarePointEntry>, filter: WelfarePointsFilter): List<WelfarePointEntry> =
        entries.filter { entry ->
            when (filter) {
                WelfarePointsFilter.ALL -> true
                // Zero-point entries match only ALL.
                WelfarePointsFilter.EARNED -> entry.points > 0
                WelfarePointsFilter.REDEEMED -> entry.points < 0
            }
        }

    fun validShareLink(value: String): Boolean = try {
        val uri = URI(value.trim())
        val schemes = setOf("http", "https")
        // Needs http or https in any letter case, a non-blank host and no user info; parse errors
        // yield false.
        uri.scheme?.lowercase() in schemes && !uri.host.isNullOrBlank() && uri.userInfo == null
    } catch (e: Exception) {
        false
    }
}
