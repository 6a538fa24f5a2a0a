/*
 * Re-emits the user info held by MainManager to userInfo collectors.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.manager.MainManager

internal suspend fun UserViewModel.emitCachedUserInfo() {
    userInfo.emit(MainManager.getUserInfo())
}
