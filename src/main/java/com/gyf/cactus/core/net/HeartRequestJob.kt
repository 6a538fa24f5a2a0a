/*
 * Sends a heartbeat for currentCity and returns the response data, if any.
 */
package com.gyf.cactus.core.net

internal suspend fun CactusViewModel.heartRequestJob(currentCity:String) =
    userApi.requestHeart(currentCity)?.data
