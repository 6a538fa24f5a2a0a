/*
 * Extension that clears the privacy content by emitting null into privacyContentModel.
 */
package com.solrino.coach.viewmodel

suspend fun UserViewModel.emitCompanyPrivacy() {
    privacyContentModel.emit(null)
}
