/*
 * Runs fetchUpdateNickName with the given nickname on the IO dispatcher and returns its response.
 */
package com.solrino.coach.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserViewModel.updateNickNameOnIo(input: String) = withContext(Dispatchers.IO) {
    fetchUpdateNickName(input)
}
