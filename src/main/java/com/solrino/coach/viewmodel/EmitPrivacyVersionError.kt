/*
 * Clears privacyVersionModel by emitting null, which is the same result a failed response
 * produces.
 */
package com.solrino.coach.viewmodel

internal suspend fun UserViewModel.emitPrivacyVersionError() {
    privacyVersionModel.emit(null)
}
