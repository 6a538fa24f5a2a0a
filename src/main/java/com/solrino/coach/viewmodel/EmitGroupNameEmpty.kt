/*
 * Clears the group-name result by emitting null into meItemInfoModel.
 */
package com.solrino.coach.viewmodel

internal suspend fun UserViewModel.emitGroupNameEmpty() {
    meItemInfoModel.emit(null)
}
