/*
 * Runs fetchLogout on the IO dispatcher and hands back its response.
 */
package com.solrino.coach.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserViewModel.logoutOnIo() = withContext(Dispatchers.IO) {
    fetchLogout()
}
