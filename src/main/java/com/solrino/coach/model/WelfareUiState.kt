/*
 * Points balance and availability flag that decide whether redemption is allowed.
 */
package com.solrino.coach.model

data class WelfareUiState(
    val points: Int? = null,
    val serviceAvailable: Boolean = false
) {
    fun canRedeem(cost: Int): Boolean {
        // Null points become -1, below any positive cost.
        return serviceAvailable && cost > 0 && (points ?: -1) >= cost
    }
}
