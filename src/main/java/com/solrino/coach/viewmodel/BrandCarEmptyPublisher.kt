/*
 * Publishes null as the brand list, meaning no data.
 */
package com.solrino.coach.viewmodel

internal class BrandCarEmptyPublisher(
    private val model: UserViewModel
) {
    suspend fun publish() {
        model.carBrandListMode.emit(null)
    }
}
