/*
 * Emits false to the join-circle flow when joining fails.
 */
package com.solrino.coach.viewmodel

internal class JoinCircleErrorCoroutine(
    private val model: CircleViewModel
) {
    suspend fun run() {
        model.joinCircleModel.emit(false)
    }
}
